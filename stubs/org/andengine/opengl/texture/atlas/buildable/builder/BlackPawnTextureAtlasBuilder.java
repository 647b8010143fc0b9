// Stand-in for AndEngine (GLES2): places regions in rows, left to right, with the given padding and
// spacing, and fails when they do not all fit the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {

	private final int mBorderSpacing;
	private final int mSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSpacing, final int pPadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSpacing = pSpacing;
		this.mPadding = pPadding;
	}

	@Override
	public void build(final BitmapTextureAtlas pTextureAtlas, final List<TextureRegion> pTextureRegions)
			throws TextureAtlasBuilderException {
		float x = this.mBorderSpacing;
		float y = this.mBorderSpacing;
		float rowHeight = 0;
		// Regions are packed in rows in list order here; AndEngine's builder sorts them by size
		// and packs them into a binary tree, so layouts and what fits can differ.
		for (final TextureRegion textureRegion : pTextureRegions) {
			final float width = textureRegion.getWidth() + 2 * this.mPadding;
			if (x + width > pTextureAtlas.getWidth() - this.mBorderSpacing) {
				x = this.mBorderSpacing;
				y += rowHeight + this.mSpacing;
				rowHeight = 0;
			}
			final float height = textureRegion.getHeight() + 2 * this.mPadding;
			if (x + width > pTextureAtlas.getWidth() - this.mBorderSpacing
					|| y + height > pTextureAtlas.getHeight() - this.mBorderSpacing) {
				throw new TextureAtlasBuilderException("Not all regions fit the " + pTextureAtlas.getWidth() + "x"
						+ pTextureAtlas.getHeight() + " atlas.");
			}
			textureRegion.setTexturePosition(x + this.mPadding, y + this.mPadding);
			x += width + this.mSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
