/*
 * Links sprites in an AndEngine scene to Box2D kinematic sensor bodies, then tears them down
 * again. The constructor only stores the scene, buffer manager, physics world and velocity.
 * setRightBrick creates box bodies shaped by the fruit and bar1 sprites, attaches bar1 to the
 * scene and ties it to its body. removeBody undoes this work, so it must follow setRightBrick, and
 * fruit and bar1 must be assigned before setRightBrick reads their bounds.
 */
package com.fenlenex.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Fruites {

	Scene scene;
	float x, y;
	Sprite fruit;
	Body bodyLine1, bodyLine2;

	FixtureDef FIXTURE_DEF_Line1;
	Body bodybar1;

	VertexBufferObjectManager vbom;
	PhysicsWorld mPhysicsWorld;
	float velocity;

	PhysicsConnector cbar1;
	PhysicsConnector cline1, cline2;
	public boolean line1Sensor;

	public Fruites(Scene scene2, VertexBufferObjectManager vbom,PhysicsWorld world,float velocity) {
		this.vbom = vbom;
		this.scene = scene2;
		this.mPhysicsWorld = world;
		this.velocity = velocity;
	}

	/**
	 * Pairs a Fruites with a name and is stored as body user data, so code that holds only the
	 * Box2D body can get back to its owner.
	 */
	public static class Data {
		Fruites brick;
		String bodyName;

		Data(Fruites brick, String bodyName) {
			this.brick = brick;
			this.bodyName = bodyName;
		}
	}

	public Sprite bar1;

	public void setRightBrick(float x, float y) {

		// box Mask
		FIXTURE_DEF_Line1 = PhysicsFactory.createFixtureDef(0f, 0, 2f);
		FIXTURE_DEF_Line1.restitution = 0f;
		// Density 0, elasticity 0 and friction 2; as a sensor, both bodies report contacts but
		// never push other bodies.
		FIXTURE_DEF_Line1.isSensor = true;
		bodyLine1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, fruit,
				BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Line1);
		// Yields 1 to 6, and only 2 tags the fruit sprite, so about one call in six sets tag 2.
		int noOfBranch = new Random().nextInt(6) + 1;
		if (noOfBranch == 1) {

		}

		else if (noOfBranch == 2) {
			fruit.setTag(2);
		}

		bodybar1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, bar1,
				BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Line1);
		bodybar1.setUserData(new Data(this, "Fruit"));

		scene.attachChild(bar1);
		// Copies the body's position to bar1 on each physics step but leaves the sprite's rotation
		// alone.
		cbar1 = new PhysicsConnector(bar1, bodybar1, true, false);
		this.mPhysicsWorld.registerPhysicsConnector(cbar1);
		bar1.setCullingEnabled(true);
	}

	public void removeBody() {

		// Connectors are unregistered before their bodies are destroyed, so no later update reads
		// a destroyed body.
		this.mPhysicsWorld.unregisterPhysicsConnector(cbar1);
		this.mPhysicsWorld.unregisterPhysicsConnector(cline1);
		this.mPhysicsWorld.unregisterPhysicsConnector(cline2);

		bodybar1.setActive(false);
		bodyLine1.setActive(false);
		// setRightBrick builds no second line body, so bodyLine2 may be null.
		if (bodyLine2 != null) {
			bodyLine2.setActive(false);
		}
		this.mPhysicsWorld.destroyBody(bodybar1);
		this.mPhysicsWorld.destroyBody(bodyLine1);
		if (bodyLine2 != null) {
			this.mPhysicsWorld.destroyBody(bodyLine2);
		}

		scene.detachChild(bar1);
	}

	boolean isTimerSet = false;

	float destination = 0f;
}
