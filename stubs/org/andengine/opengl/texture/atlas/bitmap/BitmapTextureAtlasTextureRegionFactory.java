// Stand-in for AndEngine (GLES2): makes texture regions from image assets under its base path. It
// reads each image's size from the app's assets (a missing asset fails loudly) and checks that the
// region fits its atlas. Nothing reaches a GPU.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = loadImage(pBitmapTextureAtlas, pContext, sAssetBasePath + pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = loadImage(pBitmapTextureAtlas, pContext, sAssetBasePath + pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** The region is placed when the atlas is built. */
	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath) {
		final int[] size = loadImage(pBuildableBitmapTextureAtlas, pContext, sAssetBasePath + pAssetPath, 0, 0);
		final TextureRegion textureRegion = new TextureRegion(0, 0, size[0], size[1]);
		pBuildableBitmapTextureAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	/** Reads the size of the image asset at pAssetPath and checks that it fits the atlas at the place. */
	public static int[] loadImage(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final float pTextureX, final float pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading image asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		pBitmapTextureAtlas.checkFits(pAssetPath, pTextureX, pTextureY, options.outWidth, options.outHeight);
		return new int[] { options.outWidth, options.outHeight };
	}
}
