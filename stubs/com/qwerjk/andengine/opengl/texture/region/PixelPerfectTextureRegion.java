// Stand-in for the pixel-perfect extension: a texture region for pixel-perfect sprites.
package com.qwerjk.andengine.opengl.texture.region;

import org.andengine.opengl.texture.region.TextureRegion;

public class PixelPerfectTextureRegion extends TextureRegion {

	public PixelPerfectTextureRegion(final float pTextureX, final float pTextureY, final float pTextureWidth,
			final float pTextureHeight) {
		super(pTextureX, pTextureY, pTextureWidth, pTextureHeight);
	}
}
