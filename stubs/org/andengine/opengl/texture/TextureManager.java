// Stand-in for AndEngine (GLES2): holds textures for the GPU; there is no GPU here, so it only
// keeps the set of textures that are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

	private final Set<Object> mTexturesLoaded = new HashSet<Object>();

	public boolean loadTexture(final Object pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final Object pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}
}
