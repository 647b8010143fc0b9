// Stand-in for AndEngine (GLES2): holds fonts for the GPU; there is no GPU here.
package org.andengine.opengl.font;

public class FontManager {
}
