// Stand-in for AndEngine (GLES2): a sprite over the tiles of a tiled region that steps its frames by
// time and tells its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrameIndex;
	private int mCurrentTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private long mFrameElapsedMilliseconds;
	private float mSecondsCarried;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager,
			final DrawType pDrawType) {
		// The draw type is unused here, since nothing is drawn.
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Every tile of the region in turn, each shown pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] frameDurations = new long[((TiledTextureRegion) this.getTextureRegion()).getTileCount()];
		java.util.Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, frameDurations.length - 1, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		if (pLastTileIndex - pFirstTileIndex + 1 != pFrameDurations.length) {
			throw new IllegalArgumentException("One frame duration is needed for each tile.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mFrameIndex = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mFrameElapsedMilliseconds = 0;
		this.mSecondsCarried = 0;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationRunning = true;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mSecondsCarried += pSecondsElapsed;
		final long milliseconds = (long) (this.mSecondsCarried * 1000);
		this.mSecondsCarried -= milliseconds / 1000f;
		this.mFrameElapsedMilliseconds += milliseconds;
		while (this.mAnimationRunning && this.mFrameElapsedMilliseconds >= this.mFrameDurations[this.mFrameIndex]) {
			this.mFrameElapsedMilliseconds -= this.mFrameDurations[this.mFrameIndex];
			final IAnimationListener listener = this.mAnimationListener;
			if (this.mFrameIndex + 1 < this.mFrameDurations.length) {
				this.setFrame(this.mFrameIndex + 1);
			} else if (this.mLoop) {
				if (listener != null) {
					listener.onAnimationLoopFinished(this, -1, -1);
				}
				this.setFrame(0);
			} else {
				this.mAnimationRunning = false;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, 0, 1);
					listener.onAnimationFinished(this);
				}
			}
		}
	}

	private void setFrame(final int pFrameIndex) {
		final int oldTileIndex = this.mCurrentTileIndex;
		this.mFrameIndex = pFrameIndex;
		// Only the index is kept here, whereas in AndEngine the sprite's current tile, and so what
		// it draws, changes with it.
		this.mCurrentTileIndex = this.mFirstTileIndex + pFrameIndex;
		if (this.mAnimationListener != null) {
			this.mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, this.mCurrentTileIndex);
		}
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
