// Stand-in for the pixel-perfect extension: makes its regions from image assets under its own base
// path, by the same asset loading as the engine's region factory.
package com.qwerjk.andengine.opengl.texture.region;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

public class PixelPerfectTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * This stub's region keeps only position and size; the pixel-perfect extension also reads the
	 * image's opaque pixels into a mask for collision.
	 */
	public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = BitmapTextureAtlasTextureRegionFactory.loadImage(pBitmapTextureAtlas, pContext,
				sAssetBasePath + pAssetPath, pTextureX, pTextureY);
		return new PixelPerfectTextureRegion(pTextureX, pTextureY, size[0], size[1]);
	}

	public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = BitmapTextureAtlasTextureRegionFactory.loadImage(pBitmapTextureAtlas, pContext,
				sAssetBasePath + pAssetPath, pTextureX, pTextureY);
		return new PixelPerfectTiledTextureRegion(pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}
}
