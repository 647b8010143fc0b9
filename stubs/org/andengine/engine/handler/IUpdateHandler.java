// Stand-in for AndEngine (GLES2): something updated once per engine update.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
