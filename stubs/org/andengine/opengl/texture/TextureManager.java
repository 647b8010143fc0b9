// Stand-in for AndEngine (GLES2): holds textures for the GPU; there is no GPU here.
package org.andengine.opengl.texture;

public class TextureManager {
}
