/*
 * Built the same way as Fruites: an animated sprite sized to its tiled region that keeps a
 * BodyInfo and a FixtureDef copied from it.
 */
package com.fenlenex.data;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class WaterTub 
extends AnimatedBodySprite {
	
	public FixtureDef fixtureDef;
	

	public WaterTub(float pX, float pY,
			PixelPerfectTiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,BodyInfo information) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		 

		this.setBodyInfo(information);
		
		// Elasticity maps to restitution; density, friction and the sensor flag are copied as they
		// read at this moment.
		fixtureDef = new FixtureDef();
		fixtureDef.density = information.getDensity();
		fixtureDef.friction = information.getFriction();
		fixtureDef.restitution = information.getElasticity();
		fixtureDef.isSensor=information.isSensor();
		
		
	}
	

	@Override
	public BodyInfo getBodyInfo() 
	{
		

		return super.getBodyInfo();
	}
		

}
