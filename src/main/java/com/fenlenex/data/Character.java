/*
 * Body sprite that attaches a BodyInfo and copies its density, friction, elasticity and sensor
 * flag into a public FixtureDef at construction.
 */
package com.fenlenex.data;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Character 
extends SimpleBodySprite{
	
	public FixtureDef fixtureDef;
	/**
	 * Not assigned in this class; stays null until other code stores a body here.
	 */
	public Body body;
	

	public Character(float pX, float pY,
			PixelPerfectTextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,BodyInfo info) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		
		this.setBodyInfo(info);
		
		
		fixtureDef = new FixtureDef();
		fixtureDef.density = info.getDensity();
		fixtureDef.friction = info.getFriction();
		fixtureDef.restitution = info.getElasticity();
		fixtureDef.isSensor=info.isSensor();
		
	}
	

	/**
	 * Delegates to the inherited getter and returns the BodyInfo set in the constructor.
	 */
	@Override
	public BodyInfo getBodyInfo() {
		

		return super.getBodyInfo();
		
	}
		
		

}
