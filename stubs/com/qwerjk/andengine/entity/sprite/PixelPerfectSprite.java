// Stand-in for the pixel-perfect extension: a sprite over a pixel-perfect region.
package com.qwerjk.andengine.entity.sprite;

import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Keeps Sprite's bounding-box collidesWith, unlike the extension, which tests opaque pixels.
 */
public class PixelPerfectSprite extends Sprite {

	public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public PixelPerfectSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final PixelPerfectTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}
}
