/*
 * Keeps game-wide static state: the level number, mode and per-round clear flags, an unlock
 * counter and fixed horizontal velocities. Alongside it are helpers that pick a named body out of
 * a pair of BodyInfo objects, and helpers that read and write integers in the app's default
 * SharedPreferences. It also builds Box2D bodies from AndEngine shapes. Every createBoxBody
 * overload ends in the nine-argument one, which fills in rotation 0 and a pixel-to-meter ratio of
 * 32 when they are omitted. The mutable static fields are shared by every caller, and the shown
 * code does no locking.
 */
package com.fenlenex.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.fenlenex.data.BodyInfo;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;

public class Utility {

	public static int currentLevelNo;
	public final static int totalNoOfFilledGlass = 10;
	/**
	 * All four are negative and grow in magnitude: 4, 6, 9, then 14.
	 */
	public final static float velocityX1 = -4.0f;
	public final static float velocityX2 = -6.0f;
	public final static float velocityX3 = -9.0f;
	public final static float velocityX4 = -14.0f;

	public static boolean isClassicMode = false;
	public static boolean isArcadeMode = false;

	/**
	 * Starts at 1, not 0.
	 */
	public static int levelUnlocker=1;
	
	public static boolean isRoundOneClear=false;
	public static boolean isRoundTwoClear=false;
	public static boolean isRoundThreeClear=false;
	public static boolean isRoundFourClear=false;
	public static boolean isRoundFiveClear=false;
	public static boolean isRoundSixClear=false;
	public static boolean isRoundSevenClear=false;
	public static boolean isRoundEightClear=false;
	public static boolean isRoundNineClear=false;
	public static boolean isRoundTenClear=false;
	
	/**
	 * Returns whichever argument is named "Fruit", ignoring case, or null if neither is. b1 is
	 * checked first, so it wins when both match. b2 is only read when b1 does not match, so a null
	 * b1 or a null name on a checked body throws NullPointerException.
	 */
	public static BodyInfo FruitType(BodyInfo b1, BodyInfo b2) {
		BodyInfo fruittype = null;

		if (b1.getName().equalsIgnoreCase("Fruit"))
			fruittype = b1;
		else if (b2.getName().equalsIgnoreCase("Fruit"))
			fruittype = b2;

		return fruittype;

	}

	/**
	 * Same rule as FruitType, but this matches the name "Arrow".
	 */
	public static BodyInfo ArrowType(BodyInfo b1, BodyInfo b2) {
		BodyInfo arrowtype = null;

		if (b1.getName().equalsIgnoreCase("Arrow"))
			arrowtype = b1;
		else if (b2.getName().equalsIgnoreCase("Arrow"))
			arrowtype = b2;
		return arrowtype;

	}
	
	/**
	 * A key that was never saved reads as 0.
	 */
	public static int getPreferences(String preferenceName, Context context) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
	   
	    int value = settings.getInt(preferenceName, 0);
	    return value;
	}
	
	
	/**
	 * commit writes synchronously and returns true only if the value was stored.
	 */
	public static boolean savePreferences(String key, int value,Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	
	    Editor editor = prefs.edit();

	    //write in editor
	   
	    editor.putInt(key, value);
	    return editor.commit();
	}
	
	/**
	 * Unlike getPreferences, a missing key reads as 1 here, not 0.
	 */
	public static int getPreferencesSound(String preferenceName, Context context) {
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
	    int intVal = settings.getInt(preferenceName, 1);
	    return intVal;
	}
	
	
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		float[] sceneCenterCoordinates = pAreaShape.getSceneCenterCoordinates();
		float centerX = sceneCenterCoordinates[0];
		float centerY = sceneCenterCoordinates[1];
		// The radius passed is 0.2 times the scaled width, so a shape 100 px wide gives a 20 px
		// radius around its scene center.
		return PhysicsFactory.createCircleBody(pPhysicsWorld, centerX, centerY,0.2f*pAreaShape.getWidthScaled(), pAreaShape.getRotation(), pBodyType, pFixtureDef, pPixelToMeterRatio);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		// Defaults the pixel-to-meter ratio to 32.
		return Utility.createBoxBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, 32.0f);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		float[] sceneCenterCoordinates = pAreaShape.getSceneCenterCoordinates();
		float centerX = sceneCenterCoordinates[0];
		float centerY = sceneCenterCoordinates[1];
		// Uses the shape's scene center, scaled size and rotation, so a scaled or rotated sprite
		// gets a matching body.
		return Utility.createBoxBody(pPhysicsWorld, centerX, centerY, pAreaShape.getWidthScaled(), pAreaShape.getHeightScaled(), pAreaShape.getRotation(), pBodyType, pFixtureDef, pPixelToMeterRatio);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return Utility.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth, pHeight, 0, pBodyType, pFixtureDef, 32.0f);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return Utility.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth, pHeight, pRotation, pBodyType, pFixtureDef, 32.0f);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		return Utility.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth, pHeight, 0, pBodyType, pFixtureDef, pPixelToMeterRatio);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = pBodyType;
		// Converts pixels to meters, for example 320 / 32 = 10.
		boxBodyDef.position.x = pCenterX / pPixelToMeterRatio;
		boxBodyDef.position.y = pCenterY / pPixelToMeterRatio;

		final Body boxBody = pPhysicsWorld.createBody(boxBodyDef);

		final PolygonShape boxPoly = new PolygonShape();

		// The box is scaled down from the given size
		final float halfWidth = 0.32f * pWidth / pPixelToMeterRatio;
		// setAsBox takes half extents, so the finished box is 0.64 times the given width and 0.32
		// times the given height. For example, width 100 and height 100 at ratio 32 give half
		// extents of 1.0 m and 0.5 m, which is 64 by 32 px.
		final float halfHeight = 0.16f * pHeight / pPixelToMeterRatio;
		boxPoly.setAsBox(halfWidth, halfHeight);

		// This overwrites the shape field of the caller's FixtureDef.
		pFixtureDef.shape = boxPoly;
		boxBody.createFixture(pFixtureDef);

		// Box2D copies the shape into the fixture, so the polygon can be disposed here once
		// createFixture has run.
		boxPoly.dispose();

		// Keeps the body where it is and only sets its angle, converting degrees to radians; 90
		// becomes about 1.571.
		boxBody.setTransform(boxBody.getWorldCenter(), MathUtils.degToRad(pRotation));

		return boxBody;
	}
}
