// Stand-in for AndEngine (GLES2): an image cut into columns and rows of equal tiles; its size is a tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final float pTextureX, final float pTextureY, final float pTextureWidth,
			final float pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(pTextureX, pTextureY, pTextureWidth, pTextureHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight / this.mTileRows;
	}
}
