// Stand-in for AndEngine (GLES2): a scene fixed to the camera, updated and touched before the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
