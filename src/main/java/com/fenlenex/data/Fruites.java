/*
 * Animated body sprite sized to its tiled region. The constructor stores the BodyInfo and builds a
 * FixtureDef from its density, friction, elasticity and sensor flag.
 */
package com.fenlenex.data;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Fruites 
extends AnimatedBodySprite  {
	
	public FixtureDef fixtureDef;
	
	
	public Fruites(float pX, float pY,
			PixelPerfectTiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,BodyInfo information) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		 

		this.setBodyInfo(information);
		
		// Values are copied once, so later edits to the BodyInfo do not reach this fixture
		// definition. A null BodyInfo throws here.
		fixtureDef = new FixtureDef();
		fixtureDef.density = information.getDensity();
		fixtureDef.friction = information.getFriction();
		fixtureDef.restitution = information.getElasticity();
		fixtureDef.isSensor=information.isSensor();
		
		
	}
	

	@Override
	public BodyInfo getBodyInfo() {

		return super.getBodyInfo();
	}
		
		

}
