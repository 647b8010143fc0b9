// Stand-in for AndEngine (GLES2): a part of a texture atlas that sprites show.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
