// Stand-in for AndEngine (GLES2): a scene's plain background colour.
package org.andengine.entity.scene.background;

public class Background {

	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
