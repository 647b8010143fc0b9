// Small working replacement for AndEngine's Box2D extension: fixture definitions, and box, circle and
// polygon bodies made from a shape's scene centre, scaled size and rotation (32 pixels a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.util.math.MathUtils;

public class PhysicsFactory {

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return createBoxBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		final PolygonShape boxPoly = new PolygonShape();
		boxPoly.setAsBox(pAreaShape.getWidthScaled() * 0.5f / pPixelToMeterRatio,
				pAreaShape.getHeightScaled() * 0.5f / pPixelToMeterRatio);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, boxPoly, pPixelToMeterRatio);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY,
			final float pRadius, final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef,
			final float pPixelToMeterRatio) {
		final CircleShape circlePoly = new CircleShape();
		circlePoly.setRadius(pRadius / pPixelToMeterRatio);
		return createBody(pPhysicsWorld, new float[] { pCenterX, pCenterY }, pRotation, pBodyType, pFixtureDef,
				circlePoly, pPixelToMeterRatio);
	}

	/** The vertices are in metres, around the shape's centre. */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, polygon,
				PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape, final float pPixelToMeterRatio) {
		return createBody(pPhysicsWorld, pAreaShape.getSceneCenterCoordinates(), pAreaShape.getRotation(), pBodyType,
				pFixtureDef, pShape, pPixelToMeterRatio);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final float[] pSceneCenter,
			final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape,
			final float pPixelToMeterRatio) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pSceneCenter[0] / pPixelToMeterRatio, pSceneCenter[1] / pPixelToMeterRatio);
		bodyDef.angle = MathUtils.degToRad(pRotation);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
