// Stand-in for AndEngine (GLES2): an atlas whose regions a builder places when it is built.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Queues texture regions, not bitmap sources as AndEngine does, and hands them to the builder when
 * built, then clears them.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final ArrayList<TextureRegion> mTextureRegionsToPlace = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		super(pTextureManager, pWidth, pHeight);
	}

	void addTextureRegion(final TextureRegion pTextureRegion) {
		this.mTextureRegionsToPlace.add(pTextureRegion);
	}

	public BuildableBitmapTextureAtlas build(
			final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this, this.mTextureRegionsToPlace);
		this.mTextureRegionsToPlace.clear();
		return this;
	}
}
