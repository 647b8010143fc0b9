/*
 * Mutable bag of settings for one game body: physics values (density, friction, elasticity, sensor
 * flag, Box2D body type and world), image and animation frame data, left and right transform
 * values, score, tags, and shape and colour strings. The sprite constructors in this package read
 * density, friction, elasticity and the sensor flag to fill their FixtureDef, so these must be set
 * before a sprite is built from the record. Most members are plain getter and setter pairs with no
 * checks.
 */
package com.fenlenex.data;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class BodyInfo {
	int Tag;
	/**
	 * Animation frame indices and image size, stored as given without range checks.
	 */
	int endAnimation,startAnimation,imageHight,imageWidth;
	boolean isJumpedIntoWater;
	int tag;
	String TagName,imagename,bodytype;
	float LeftsetTransformX,LeftsetTransformY,LeftsetTransformAngle,
	RighttsetTransformX,RighttsetTransformY,RightsetTransformAngle;
	String Name;
	boolean isCutFruit;
	float density,friction,elasticity;
	boolean bodyCreate,animatedSprite,compersory;
	/**
	 * getDensity, getFriction, getElasticity and their setters read and write these capitalized
	 * fields, not the lowercase density, friction and elasticity above.
	 */
	float Density,Friction,Elasticity;
	int score;
	Sprite sprite;
	int xtra;
	int totalShoot;
	String property;
	/**
	 * Defaults to false, so fixtures built from this record are solid unless setSensor(true) is
	 * called first.
	 */
	boolean isSensor=false;
	/**
	 * Set only through the package-private constructor or setmPhysicsWorld; null otherwise.
	 */
	private PhysicsWorld mPhysicsWorld;
	String Shape,Color;
	boolean isFilled;
	/**
	 * Static, so one pair is shared by every BodyInfo: setting velocity on one record changes what
	 * all records return.
	 */
	public static float xVelocity,yVelocity;
	private BodyDef.BodyType mBodyType;
	
	
	
	/**
	 * Package-private, so usable only within com.fenlenex.data. It sets the physics world, body
	 * type and three fixture values and leaves every other field at its default (null, 0 or
	 * false).
	 */
	BodyInfo(PhysicsWorld mPhysicsWorld,BodyDef.BodyType mBodyType,float Density,float Elasticity,float Friction)
	{
		this.mPhysicsWorld=mPhysicsWorld;
		this.mBodyType=mBodyType;
		this.Density=Density;
		this.Elasticity=Elasticity;
		this.Friction=Friction;
	
	}
	/**
	 * Leaves all fields at defaults, so getDensity, getFriction and getElasticity return 0 and
	 * getmBodyType returns null until they are set.
	 */
	public BodyInfo() {
	}
	public int getTotalShoot() {
		return totalShoot;
	}
	public void setTotalShoot(int totalShoot) {
		this.totalShoot = totalShoot;
	}
	public String getTagName() {
		return TagName;
	}
	public void setTagName(String tagName) {
		TagName = tagName;
	}
	public String getBodytype() {
		return bodytype;
	}
	public boolean isAnimatedSprite() {
		return animatedSprite;
	}
	public void setAnimatedSprite(boolean animatedSprite) {
		this.animatedSprite = animatedSprite;
	}
	public int getEndAnimation() {
		return endAnimation;
	}
	public int getImageHight() {
		return imageHight;
	}
	public String getImagename() {
		return imagename;
	}
	public int getImageWidth() {
		return imageWidth;
	}
	public float getLeftsetTransformAngle() {	
		return LeftsetTransformAngle;
	}
	public float getLeftsetTransformX() {
		return LeftsetTransformX;
	}
	public float getLeftsetTransformY() {
		return LeftsetTransformY;
	}
	public float getRightsetTransformAngle() {
		return RightsetTransformAngle;
	}
	public float getRighttsetTransformX() {
		return RighttsetTransformX;
	}
	public float getRighttsetTransformY() {
		return RighttsetTransformY;
	}
	public int getStartAnimation() {
		return startAnimation;
	}
	public boolean isBodyCreate() {
		return bodyCreate;
	}
	public boolean isCompersory() {
		return compersory;
	}
	public void setBodyCreate(boolean bodyCreate) {
		this.bodyCreate = bodyCreate;
	}
	public void setBodytype(String bodytype) {
		this.bodytype = bodytype;
	}
	public void setCompersory(boolean compersory) {
		this.compersory = compersory;
	}
	public void setEndAnimation(int endAnimation) {
		this.endAnimation = endAnimation;
	}
	public void setImageHight(int imageHight) {
		this.imageHight = imageHight;
	}
	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}
	public void setLeftsetTransformAngle(float leftsetTransformAngle) {
		LeftsetTransformAngle = leftsetTransformAngle;
	}
	public void setLeftsetTransformX(float leftsetTransformX) {
		LeftsetTransformX = leftsetTransformX;
	}
	public void setLeftsetTransformY(float leftsetTransformY) {
		LeftsetTransformY = leftsetTransformY;
	}
	public void setRightsetTransformAngle(float rightsetTransformAngle) {
		RightsetTransformAngle = rightsetTransformAngle;
	}
	public void setRighttsetTransformX(float righttsetTransformX) {
		RighttsetTransformX = righttsetTransformX;
	}
	public void setRighttsetTransformY(float righttsetTransformY) {
		RighttsetTransformY = righttsetTransformY;
	}
	public void setStartAnimation(int startAnimation) {
		this.startAnimation = startAnimation;
	}
	/**
	 * Writes the shared static field even though it is called on an instance.
	 */
	public void setxVelocity(float xVelocity) {
		BodyInfo.xVelocity = xVelocity;
	}
	public void setyVelocity(float yVelocity) {
		BodyInfo.yVelocity = yVelocity;
	}
	public float getxVelocity() {
		return xVelocity;
	}
	public float getyVelocity() {
		return yVelocity;
	}
	
	public float getDensity() {
		return Density;
	}
	public float getFriction() {
		return Friction;
	}
	public float getElasticity() {
		return Elasticity;
	}
	
	public void setDensity(float Density) {
		this.Density = Density;
	}
	public void setFriction(float Friction) {
		this.Friction = Friction;
	}
	/**
	 * Sprite constructors copy this value into FixtureDef.restitution.
	 */
	public void setElasticity(float Elasticity)
	{
		this.Elasticity=Elasticity;
	}
	public BodyDef.BodyType getmBodyType() {
		return mBodyType;
	}
	public PhysicsWorld getmPhysicsWorld() {
		return mPhysicsWorld;
	}
	public void setmBodyType(BodyDef.BodyType mBodyType) {
		this.mBodyType = mBodyType;
	}
	public void setmPhysicsWorld(PhysicsWorld mPhysicsWorld) {
		this.mPhysicsWorld = mPhysicsWorld;
	}
	
	public int getScore() {
		return score;
		
	}
	public void setScore(int score) {
		this.score=score;	
	}
	/**
	 * Writes Tag, the same field that getTag returns.
	 */
	public void setTag(int tag) {
		this.Tag=tag;
		
	}
	public boolean isSensor() {
		return isSensor;
	}
	public void setSensor(boolean isSensor) {
		this.isSensor = isSensor;
	}
	
	public void setShape(String Shape)
	{
		this.Shape=Shape;
	}
	
	public void setProperty(String property)
	{
		this.property=property;
	}
	
	public String getColor()
	{
		return Color;
	}
	
	public String getName()
	{
		return Name;
	}
	
	public boolean isFilled()
	{
		return isFilled;
	}
	
	public void setColor(String color)
	{
		this.Color=color;
	}
	
	public void setFilled(boolean shapefilling)
	{
		this.isFilled=shapefilling;
	}
	public String getProperty()
	{
		return property;
	}
	public int getTag()
	{
		return Tag;
	}
	public String getShape()
	{
		return Shape;
	}
	public void setName(String name)
	{
		this.Name=name;
	}
	/**
	 * Keeps the reference as given and does not copy the sprite.
	 */
	public void setSprite(Sprite sprite) 
	{
		this.sprite=sprite;	
	}
	public Sprite getSprite() {
		return sprite;	
	}
	public void setXtra(int xtra) {
		this.xtra =xtra;	
	}
	public int getXtra() {
		return xtra;	
	}
	
	public void setCutFruit(boolean isCutFruit) {
		this.isCutFruit=isCutFruit;
	}
	
	public boolean isCutFruit() {
		return isCutFruit;
	}
	
	public boolean isJumpedIntoWater()
	{
		return isJumpedIntoWater;
	}
	public void setJumpedIntoWater(boolean isJumpedIntoWater) {
		this.isJumpedIntoWater=isJumpedIntoWater;
		
		
	}

}
