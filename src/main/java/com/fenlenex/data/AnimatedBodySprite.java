/*
 * Animated sprite built from a pixel-perfect tiled texture region that can carry one BodyInfo
 * record with its physics and game settings. Fruites and WaterTub extend it and set that record in
 * their constructors.
 */
package com.fenlenex.data;

import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedBodySprite 
extends AnimatedSprite{
	
	/**
	 * Null until setBodyInfo is called.
	 */
	private BodyInfo bodyInfo;

	public AnimatedBodySprite(float pX, float pY,
			PixelPerfectTiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Takes its size from the region's own width and height. The vertex buffer is created with
		// the static draw type.
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
				pVertexBufferObjectManager, DrawType.STATIC);
	}
	
	public AnimatedBodySprite(float pX, float pY, float pWidth, float pHeight,
			PixelPerfectTiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager, DrawType.STATIC);
	}
	
	public BodyInfo getBodyInfo() {
		return bodyInfo;
	}
	
	public void setBodyInfo(BodyInfo bodyInfo) {
		this.bodyInfo = bodyInfo;
	}
	


}
