/*
 * Runs an AndEngine game inside an Android activity and also holds static ad helpers that other
 * code shares. The engine calls its callbacks in a fixed order: engine options (which also
 * preloads an interstitial ad), then texture and sound loading, then a splash scene with a walled
 * physics box, and finally a 0.25 s timer that builds the menu scene and swaps it in. Lifecycle
 * and back-press handlers stop and start the engine and toggle pause-overlay sprites kept as
 * static fields on PlayGame and GameOver. While the engine is stopped, onTouchEvent maps raw
 * touches to camera coordinates and routes them to those overlay buttons.
 */
package com.fenlenex.crazy.bunny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fenlenex.constants.Utility;
import com.fenlenex.manager.SceneManager;
import com.fenlenex.scene.GameOver;
import com.fenlenex.scene.MyMenu;
import com.fenlenex.scene.PlayGame;
import com.fenlenex.scene.ScreenReceiver;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Registering for acceleration lets the tilt sensor feed onAccelerationChanged, which steers
 * gravity in the shared physics world.
 */
public class SplashScreen extends BaseGameActivity implements IAccelerationListener {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final int CAMERA_WIDTH = 1280;
	public static final int CAMERA_HEIGHT = 768;
	/**
	 * The arguments are density 1, elasticity 0.5 and friction 0.5, shared through a public static
	 * field.
	 */
	public static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
	/**
	 * Created in initSplashScene. onAccelerationChanged uses it with no null check, so it must
	 * exist before the sensor is enabled in onResumeGame.
	 */
	public static PhysicsWorld mPhysicsWorld;

	/**
	 * Captured in onCreateEngineOptions so that onTouchEvent can scale screen pixels to camera
	 * units.
	 */
	static Display display;

	public enum AdStatus {
		SHOW_ON_MY_MENU, SHOW_ON_LOAD, VIEWED
	}

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera camera;

	private Sound startGameSound;

	private Scene mainScene;
	private Scene splashScene;

	private Scene playScene;
	private MyMenu menu;

	private BitmapTextureAtlas mBitmapTextureAtlas;

	private BitmapTextureAtlas splashTextureAtlas;
	private ITextureRegion splashTextureRegion;
	private Sprite splash;

	public static AdStatus mAdStatus = AdStatus.SHOW_ON_MY_MENU;
	/**
	 * Created lazily by loadInstersirtialAd or showInterstitialAd on the UI thread and shared by
	 * every caller of those static helpers.
	 */
	public static InterstitialAd interstitialAd;
	static AdView adView;
	public static final String AD_ID_Banner = "ca-app-pub-0000000000000000/0000000001";
	public static final String AD_ID_FullScreen = "ca-app-pub-0000000000000000/0000000002";

	@Override
	public EngineOptions onCreateEngineOptions() {

		// Preload the interstitial ad and reload it each time it is closed
		loadInstersirtialAd(this);
		// setAdListener needs interstitialAd to be set already. runOnUiThread runs its task at
		// once only when the caller is already on the UI thread, so this method depends on running
		// there.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Requesting a new ad on close means the next showInterstitialAd call can find a
				// loaded one.
				loadInstersirtialAd(SplashScreen.this);
			}
		});

		display = getWindowManager().getDefaultDisplay();

		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 1280:768 (5:3) shape. For example, a 1920x1080 screen
		// gets a 1800x1080 view, because 1080 × 5/3 = 1800.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		/* Load Splash Textures */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The splash atlas is the size of the camera, so the splash image may be up to 1280x768.
		splashTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.DEFAULT);
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, this,
				"splash_screen.png", 0, 0);
		splashTextureAtlas.load();

		// The four tiled strips below sit at y = 0, 32, 64 and 96 in this 64x128 atlas. Each strip
		// must therefore fit in 64x32, as two 32-pixel tiles side by side.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 128,
				TextureOptions.BILINEAR);

		mBoxFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this,
				"face_box_tiled.png", 0, 0, 2, 1);
		mCircleFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas,
				this, "face_circle_tiled.png", 0, 32, 2, 1);
		mTriangleFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas,
				this, "face_triangle_tiled.png", 0, 64, 2, 1);
		mHexagonFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas,
				this, "face_hexagon_tiled.png", 0, 96, 2, 1);

		this.mBitmapTextureAtlas.load();

		/* Load Game Musics */
		SoundFactory.setAssetBasePath("mfx/");
		// If loading fails, the error is only logged and startGameSound stays null.
		try {
			this.startGameSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,
					"start_music.ogg");
			this.startGameSound.setLoopCount(2);

		} catch (final IOException e) {
			Debug.e(e);
		}

		// The engine waits for this callback before it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		this.menu = MyMenu.getInstance(this, this);

		initSplashScene();
		// The splash scene is the first scene the engine shows.
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {

		// The handler unregisters itself on its first tick, so the menu is built once, 0.25 s
		// after the splash appears.
		mEngine.registerUpdateHandler(new TimerHandler(0.25f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				SplashScreen.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				loadResources();
				loadScenes();
				// The splash texture was unloaded in loadScenes just before this, so the sprite is
				// detached and the scene replaced in the same callback.
				splash.detachSelf();
				mEngine.setScene(mainScene);
				currentScene = SceneType.MAIN;
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public void loadResources() {
		SceneManager.getInstance(this).loadMenuResource();
	}

	/**
	 * Unloading the splash atlas frees its texture memory once the splash is no longer needed.
	 */
	private void loadScenes() {

		splashTextureAtlas.unload();
		mainScene = SceneManager.getInstance(this).createMenuScene();

	}

	private enum SceneType {
		SPLASH, MAIN, OPTIONS, WORLD_SELECTION, LEVEL_SELECTION, CONTROLLER
	}

	private SceneType currentScene = SceneType.SPLASH;

	/**
	 * Builds the first scene. It is a black background with a physics world whose gravity points
	 * down the screen (y grows downward) at Earth strength.
	 */
	private void initSplashScene() {

		this.splashScene = new Scene();
		this.splashScene.setBackground(new Background(0, 0, 0));

		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		// Four 2-pixel rectangles along the camera edges become static boxes with density 0,
		// closing off the whole 1280x768 area.
		final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);
		final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);

		this.splashScene.attachChild(ground);
		this.splashScene.attachChild(roof);
		this.splashScene.attachChild(left);
		this.splashScene.attachChild(right);

		// The world only steps while it is registered as an update handler of the scene being
		// drawn.
		this.splashScene.registerUpdateHandler(mPhysicsWorld);

		// Centres the splash. For an 800x480 image, x = (1280 − 800) / 2 = 240 and y = (768 − 480)
		// / 2 = 144.
		this.splash = new Sprite((CAMERA_WIDTH - this.splashTextureRegion.getWidth()) / 2,
				(CAMERA_HEIGHT - this.splashTextureRegion.getHeight()) / 2, this.splashTextureRegion,
				this.mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering reduces colour banding when the splash is drawn on lower colour-depth
				// surfaces.
				pGLState.enableDither();
			}
		};

		this.splashScene.attachChild(this.splash);

	}

	public static int mFaceCount = 0;

	/**
	 * These are public static so that code outside this activity can read them once
	 * onCreateResources has filled them.
	 */
	public static TiledTextureRegion mBoxFaceTextureRegion;
	public static TiledTextureRegion mCircleFaceTextureRegion;
	public static TiledTextureRegion mTriangleFaceTextureRegion;
	public static TiledTextureRegion mHexagonFaceTextureRegion;

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// The vector comes from a pool, so a new Vector2 is not allocated on every sensor event.
		// The accelerometer's x and y become the world's gravity directly.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	@Override
	public void onBackPressed() {
		// Stopping the engine freezes the game while the exit dialog is open. onStart or the No
		// button restarts it.
		if (mEngine.isRunning()) {
			mEngine.stop();
		}
		// This only shows an ad if one has already loaded. Otherwise it just requests one.
		SplashScreen.showInterstitialAd(this);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Exit Game !!!");

		// set dialog message
		alertDialogBuilder.setMessage("Are you Sure You want to Exit!").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Yes ends the whole process, not just this activity.
						android.os.Process.killProcess(android.os.Process.myPid());
						SplashScreen.this.finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// If the game scene is up, No hides the pause-menu sprites and brings back
						// the pause button before the engine restarts.
						if (PlayGame.isGameSceneVisible) {
							PlayGame.spExit.setVisible(false);
							PlayGame.spResume.setVisible(false);
							PlayGame.spHome.setVisible(false);
							PlayGame.spPlayAgain.setVisible(false);
							PlayGame.game_pause.setVisible(true);
						}
						mEngine.start();
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onPause() {

		// The pause overlay is shown only when the screen was on, the pause was not caused by the
		// share button, and the game scene is visible. The player then sees resume options on
		// return.
		if (ScreenReceiver.wasScreenOn && !MyMenu.isShareButtonClick && PlayGame.isGameSceneVisible) {
			MyMenu.isShareButtonClick = false;
			PlayGame.spExit.setVisible(true);
			PlayGame.spResume.setVisible(true);
			PlayGame.spHome.setVisible(true);
			PlayGame.spPlayAgain.setVisible(true);
		}
		if (GameOver.isGameOverSceneVisible) {
			// The game-over buttons are hidden during the pause. onResumeGame shows them again.
			GameOver.spReplay.setVisible(false);
			GameOver.spHome.setVisible(false);
		}
		// onResumeGame enables the sensor again.
		disableAccelerationSensor();

		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		/* Analytics */
		EasyTracker.getInstance(this).activityStart(this);

		// Restarts an engine that onBackPressed may have stopped.
		if (!mEngine.isRunning()) {
			mEngine.start();
		}

	}

	@Override
	protected void onResume() {
		if (ScreenReceiver.wasScreenOn) {
		}

		// The share flag is cleared on every resume, so a later onPause is treated as an ordinary
		// pause.
		MyMenu.isShareButtonClick = false;
		super.onResume();
	}

	@Override
	public synchronized void onResumeGame() {
		MyMenu.isShareButtonClick = false;

		// This re-enables the sensor that onPause disabled. If the game scene is visible, the
		// engine is stopped again right after the resume so play stays frozen behind the overlay,
		// and onTouchEvent only handles taps while the engine is stopped.
		enableAccelerationSensor(this);
		super.onResumeGame();

		if (PlayGame.isGameSceneVisible) {
			mEngine.stop();
		} else if (GameOver.isGameOverSceneVisible) {
			GameOver.spReplay.setVisible(true);
			GameOver.spHome.setVisible(true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Only finger-down events are handled, and only while the engine is stopped, which is when
		// the pause overlay is in use.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			int actualWidth = display.getWidth();
			int actualHight = display.getHeight();

			// Map screen coordinates to camera coordinates
			float x1 = ((float) CAMERA_WIDTH / actualWidth) * e.getX();
			// Scales raw pixels to camera units. On a 1920x1080 display, a touch at (960, 540)
			// maps to (640, 384).
			float y1 = ((float) CAMERA_HEIGHT / actualHight) * e.getY();

			if (!mEngine.isRunning()) {
				try {
					// Buttons are checked in the order home, resume, play again, so the first one
					// whose bounds hold the point wins.
					if (PlayGame.spHome.contains(x1, y1)) {

						if (PlayGame.isGameSceneVisible) {

							mEngine.start();

							// Game Over
							GameOver.ResetValues();
							PlayGame.spHome.setVisible(false);
							PlayGame.spResume.setVisible(false);
							PlayGame.spExit.setVisible(false);
							PlayGame.spPlayAgain.setVisible(false);

							PlayGame.hud.setVisible(false);
							// Back to menu
							Scene nextScene;
							// The new menu scene is built before the old scene is detached and
							// disposed. The engine then switches to it.
							nextScene = SceneManager.getInstance(this).createMenuScene();
							Scene previousScene;
							previousScene = getEngine().getScene();
							previousScene.detachSelf();
							previousScene.dispose();
							getEngine().setScene(nextScene);
						}
					} else if (PlayGame.spResume.contains(x1, y1)) {

						if (PlayGame.isGameSceneVisible) {
							mEngine.start();
							PlayGame.game_pause.setVisible(true);
							PlayGame.spExit.setVisible(false);
							PlayGame.spHome.setVisible(false);
							PlayGame.spPlayAgain.setVisible(false);
							PlayGame.spResume.setVisible(false);

						}

					} else if (PlayGame.spPlayAgain.contains(x1, y1)) {

						if (PlayGame.isGameSceneVisible) {
							mEngine.start();

							// Game Over
							GameOver.ResetValues();
							// Rebuilds the current level from Utility.currentLevelNo. The old
							// scene is disposed only if it has not been disposed already.
							playScene = SceneManager.getInstance(this).createPlayGameScene(Utility.currentLevelNo);

							Scene scene = mEngine.getScene();
							if (!scene.isDisposed()) {
								scene.detachSelf();
								scene.dispose();
							}
							mEngine.setScene(playScene);
						}

					}
				} catch (Exception e1) {
					// Any exception from these lookups is printed. The touch still goes on to the
					// superclass.
					e1.printStackTrace();
				}
			}
		}

		return super.onTouchEvent(e);
	}

	/**
	 * The first call creates the interstitial with the full-screen unit ID, and later calls only
	 * request a new ad. The Thread object is used only as a Runnable, and runOnUiThread never
	 * starts it.
	 */
	public static void loadInstersirtialAd(final Activity context) {
		context.runOnUiThread(new Thread() {
			public void run() {
				if (interstitialAd != null) {
					AdRequest adReq = new AdRequest.Builder().build();
					interstitialAd.loadAd(adReq);

				} else {
					interstitialAd = new InterstitialAd(context);
					interstitialAd.setAdUnitId(AD_ID_FullScreen);
					AdRequest adReq = new AdRequest.Builder().build();
					interstitialAd.loadAd(adReq);
				}
			}
		});
	}

	/**
	 * There are three cases. With no ad object, one is created and loaded, but nothing is shown. A
	 * loaded ad is shown. An unloaded ad is requested again.
	 */
	public static void showInterstitialAd(final Activity context) {
		context.runOnUiThread(new Thread() {
			public void run() {
				if (interstitialAd == null) {

					interstitialAd = new InterstitialAd(context);
					interstitialAd.setAdUnitId(AD_ID_FullScreen);
					AdRequest adReq = new AdRequest.Builder().build();
					interstitialAd.loadAd(adReq);

				} else {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();

					} else {

						AdRequest adReq = new AdRequest.Builder().build();
						interstitialAd.loadAd(adReq);
					}
				}
			}
		});

	}

	/**
	 * Only the first call adds a banner, because adView stays set after that.
	 */
	public static void loadAds(final Activity context) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				if (adView == null) {
					// Width is w/2 + w/2 in integer maths, so an odd width such as 1281 gives
					// 1280. Height is 2h − 100, so a height of 768 gives 1436.
					LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
							context.getWindowManager().getDefaultDisplay().getWidth() / 2
									+ context.getWindowManager().getDefaultDisplay().getWidth() / 2,
							context.getWindowManager().getDefaultDisplay().getHeight()
									+ context.getWindowManager().getDefaultDisplay().getHeight() - 100);
					adView = new AdView(context);
					adView.setAdSize(AdSize.BANNER);
					adView.setAdUnitId(AD_ID_Banner);
					AdRequest adReq = new AdRequest.Builder().build();
					adView.loadAd(adReq);

					context.addContentView(adView, adParams);
				}
			}
		});
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request code 1000 with RESULT_OK gives the user feedback, a toast. Other results
		// and code 1002 do nothing visible.
		switch (requestCode) {
		case 1000:
			if (resultCode == RESULT_OK) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "Send Successfully", Toast.LENGTH_LONG).show();
					}
				});
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

					}
				});
			}
			break;
		case 1002:
			if (resultCode == RESULT_OK) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			break;
		}
	}
}
