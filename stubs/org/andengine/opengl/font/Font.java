// Stand-in for AndEngine (GLES2): a font loaded from an asset through Android's Typeface.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;

	Font(final Typeface pTypeface, final float pSize) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	public void load() {
		// Nothing to send to a GPU.
	}
}
