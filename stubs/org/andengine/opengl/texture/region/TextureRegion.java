// Stand-in for AndEngine (GLES2): a region of an atlas at a place, of an image's size.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {

	protected float mTextureX;
	protected float mTextureY;
	protected final float mTextureWidth;
	protected final float mTextureHeight;

	public TextureRegion(final float pTextureX, final float pTextureY, final float pTextureWidth,
			final float pTextureHeight) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	/** Where an atlas builder placed the region. */
	public void setTexturePosition(final float pTextureX, final float pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight;
	}
}
