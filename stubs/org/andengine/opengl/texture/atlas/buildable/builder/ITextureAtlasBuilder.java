// Stand-in for AndEngine (GLES2): places the regions of a buildable atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public interface ITextureAtlasBuilder<S, T> {

	/**
	 * Takes texture regions, not AndEngine's atlas sources with location callbacks.
	 */
	void build(BitmapTextureAtlas pTextureAtlas, List<TextureRegion> pTextureRegions)
			throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {

		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
