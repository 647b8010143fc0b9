// Stand-in for AndEngine (GLES2): an entity with a size that can take touches. Nothing is drawn.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class RectangularShape extends Entity implements IAreaShape, ITouchArea {

	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.getScaleX();
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.getScaleY();
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		final float[] scenePosition = this.getScenePosition();
		return new float[] { scenePosition[0] + this.mWidth / 2, scenePosition[1] + this.mHeight / 2 };
	}

	/** Through the scene transform: this entity's and its parents' positions and scales, each about its middle. */
	@Override
	public boolean contains(final float pX, final float pY) {
		float left = 0, top = 0, right = this.mWidth, bottom = this.mHeight;
		for (Entity entity = this; entity != null; entity = entity.getParent()) {
			final float centerX = entity instanceof RectangularShape ? ((RectangularShape) entity).mWidth / 2 : 0;
			final float centerY = entity instanceof RectangularShape ? ((RectangularShape) entity).mHeight / 2 : 0;
			final float offsetX = entity.getX() + centerX * (1 - entity.getScaleX());
			final float offsetY = entity.getY() + centerY * (1 - entity.getScaleY());
			left = offsetX + left * entity.getScaleX();
			right = offsetX + right * entity.getScaleX();
			top = offsetY + top * entity.getScaleY();
			bottom = offsetY + bottom * entity.getScaleY();
		}
		return pX >= left && pX <= right && pY >= top && pY <= bottom;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		// Nothing is drawn, so there is nothing to blend.
	}

	/** Called before drawing; nothing is drawn here, so nothing calls it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
