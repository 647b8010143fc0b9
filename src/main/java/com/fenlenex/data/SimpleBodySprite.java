/*
 * A PixelPerfectSprite that also holds one BodyInfo reference; both constructors only pass their
 * arguments up, so bodyInfo starts null and getBodyInfo returns whatever setBodyInfo last stored.
 */
package com.fenlenex.data;

import com.qwerjk.andengine.entity.sprite.PixelPerfectSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that also carries a BodyInfo, for static items built from a pixel-perfect texture region.
 */
public class SimpleBodySprite 
extends PixelPerfectSprite{
	
	/**
	 * Set by neither constructor, so it is null until setBodyInfo runs; it holds the passed
	 * reference itself, not a copy.
	 */
	private BodyInfo bodyInfo;

	public SimpleBodySprite(float pX, float pY,
			PixelPerfectTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	public SimpleBodySprite(float pX, float pY, float pWidth, float pHeight,
			PixelPerfectTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
	}
	
	public BodyInfo getBodyInfo() {
		return bodyInfo;
	}
	
	public void setBodyInfo(BodyInfo bodyInfo) {
		this.bodyInfo = bodyInfo;
	}

}
