// Stand-in for AndEngine (GLES2): keeps the camera's ratio; with no GL surface there is nothing to size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
