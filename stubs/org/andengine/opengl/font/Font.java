// Stand-in for AndEngine (GLES2): a font loaded from an asset through Android's Typeface.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	/** Nothing draws glyphs, so the loaded typeface itself is not kept. */
	Font(final Typeface pTypeface) {
	}

	public void load() {
		// Nothing to send to a GPU.
	}
}
