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

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] scenePosition = this.getScenePosition();
		return pX >= scenePosition[0] && pX <= scenePosition[0] + this.mWidth && pY >= scenePosition[1]
				&& pY <= scenePosition[1] + this.mHeight;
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
