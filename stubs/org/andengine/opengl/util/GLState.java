// Stand-in for AndEngine (GLES2): the GL state a draw sets. Nothing is drawn here.
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
