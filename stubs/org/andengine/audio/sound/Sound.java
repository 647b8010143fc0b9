// Stand-in for AndEngine (GLES2): a sound. Nothing is heard; play and stop keep its state.
package org.andengine.audio.sound;

public class Sound {

	private boolean mPlaying;

	Sound() {
	}

	public void setLoopCount(final int pLoopCount) {
		// Nothing is heard, so there is nothing to repeat.
	}

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
