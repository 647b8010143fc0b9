// Stand-in for AndEngine (GLES2): scales an entity from one scale to another over its duration. It
// calls onModifierStarted on its first update and onModifierFinished when its time is up.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class ScaleModifier implements IEntityModifier {

	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this.mDuration = pDuration;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		final float percentage = this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration;
		((Entity) pItem).setScale(this.mFromScale + (this.mToScale - this.mFromScale) * percentage);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	/**
	 * Empty here, with no listeners to notify; AndEngine's base modifier calls its registered
	 * modifier listeners from these hooks.
	 */
	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
