// Stand-in for the pixel-perfect extension: a tiled texture region for pixel-perfect sprites.
package com.qwerjk.andengine.opengl.texture.region;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {

	public PixelPerfectTiledTextureRegion(final float pTextureX, final float pTextureY, final float pTextureWidth,
			final float pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(pTextureX, pTextureY, pTextureWidth, pTextureHeight, pTileColumns, pTileRows);
	}
}
