/*
 * Non-animated body sprite whose constructors attach a BodyInfo and build a Box2D fixture
 * definition from it, exposed through the public fixtureDef field.
 */
package com.fenlenex.data;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Arrow 
extends SimpleBodySprite{
	
	/**
	 * Snapshot of the BodyInfo values taken at construction; later changes to the BodyInfo are not
	 * copied into it.
	 */
	public FixtureDef fixtureDef;

	public Arrow(float pX, float pY,
			PixelPerfectTextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,BodyInfo info) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		
		this.setBodyInfo(info);
		// The BodyInfo elasticity becomes the fixture restitution. If info is null, the first
		// getter call throws NullPointerException.
		fixtureDef = new FixtureDef();
		fixtureDef.density = info.getDensity();
		fixtureDef.friction = info.getFriction();
		fixtureDef.restitution = info.getElasticity();
		fixtureDef.isSensor=info.isSensor();
		
	}
	
	public Arrow(float pX, float pY, float pWidth, float pHeight,
			PixelPerfectTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,BodyInfo info) {
		// Works like the other constructor, except that width and height are passed to the
		// superclass.
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		
		this.setBodyInfo(info);
		fixtureDef = new FixtureDef();
		fixtureDef.density = info.getDensity();
		fixtureDef.friction = info.getFriction();
		fixtureDef.restitution = info.getElasticity();
		fixtureDef.isSensor=info.isSensor();
		
		
	}

}
