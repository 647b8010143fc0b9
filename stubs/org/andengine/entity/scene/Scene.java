// Stand-in for AndEngine (GLES2): the root of what is shown. It offers each touch to the touch areas
// that contain it, last registered first, and to its scene touch listener when none handled it.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;

	/**
	 * The background is dropped here, whereas AndEngine's Scene keeps it and draws it behind the
	 * scene.
	 */
	public void setBackground(final Background pBackground) {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** With binding, the area that handled a touch's down gets the rest of that touch. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ITouchArea boundTouchArea = this.mBoundTouchArea;
		if (pSceneTouchEvent.isActionUp()) {
			this.mBoundTouchArea = null;
		}
		if (boundTouchArea != null && this.mTouchAreas.contains(boundTouchArea)
				&& this.onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
			return true;
		}
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null
				&& this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		float localX = pSceneTouchEvent.getX();
		float localY = pSceneTouchEvent.getY();
		// Local coordinates here subtract scene positions only, without undoing scale or rotation
		// as AndEngine's scene-to-local conversion does.
		if (pTouchArea instanceof Entity) {
			final float[] scenePosition = ((Entity) pTouchArea).getScenePosition();
			localX -= scenePosition[0];
			localY -= scenePosition[1];
		}
		return pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY)
				|| (this.mOnAreaTouchListener != null
						&& this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, localX, localY));
	}
}
