// Stand-in for AndEngine (GLES2): a shape with an area, as the physics factories read it.
package org.andengine.entity.shape;

public interface IAreaShape {

	float[] getSceneCenterCoordinates();

	float getWidthScaled();

	float getHeightScaled();

	float getRotation();
}
