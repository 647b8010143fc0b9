// Stand-in for AndEngine (GLES2): the screen orientation an engine asks for (the manifest fixes it).
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
