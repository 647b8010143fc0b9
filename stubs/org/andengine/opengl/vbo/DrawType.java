// Stand-in for AndEngine (GLES2): how often a sprite's vertices change; nothing reaches a GPU here.
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC
}
