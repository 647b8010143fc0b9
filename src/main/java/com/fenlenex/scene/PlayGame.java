/*
 * Runs one level of a physics game on AndEngine with a Box2D world. The player drags to turn the
 * bow sprite and lifts the finger to fire a projectile body toward a tub; each hit scores and
 * counts toward the level's task. loadResource loads fonts, fixed textures, sounds and the static
 * lists once. loadScenes then builds a fresh scene, HUD and physics world for a level number, with
 * GameTask setting the shot and task counts and AddWaterTub placing the level's obstacles and tub.
 * The contact listener tags a projectile that hits the tub, and a per-frame update handler removes
 * tagged or off-screen projectiles, updates the counters and opens the level-complete or game-over
 * popup.
 */
package com.fenlenex.scene;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.fenlenex.constants.Utility;
import com.fenlenex.crazy.bunny.SplashScreen;
import com.fenlenex.data.Arrow;
import com.fenlenex.data.BodyInfo;
import com.fenlenex.manager.SceneManager;
import com.qwerjk.andengine.entity.sprite.PixelPerfectSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;

/**
 * Scene subclass that also acts as its own touch listener. The Scene returned by loadScenes is a
 * separate object built there, and the touch listener, update handlers and physics world attach to
 * that object rather than to this instance.
 */
public class PlayGame extends Scene implements IOnSceneTouchListener,
		IAccelerationListener {
	/**
	 * Each live list has a staging list. Only the projectile and target pairs are merged, at the
	 * end of the update handler in loadScenes; the glass pair is only cleared in this class. All
	 * six lists are created by loadResource and stay null until it runs.
	 */
	static Vector targetLL;
	static Vector TargetsToBeAdded;

	static Vector glassLL;
	static Vector glassesToBeAdded;

	static Vector projectileLL;
	static Vector projectilesToBeAdded;

	Context context;
	/**
	 * Set by the first gameOverModifier call of a level and cleared in loadScenes, so at most one
	 * popup animation starts per level scene.
	 */
	private boolean isGameOverPopShow;
	/**
	 * Set at the very start of loadResource, before any asset loads, so it is true even if a later
	 * load step throws.
	 */
	private boolean isResourceLoaded;

	public static boolean isGameSceneVisible = false;
	/**
	 * Running score shared by all level scenes. The contact listener adds each tub hit's score and
	 * level completion adds a bonus; in this class only the three level-complete buttons reset it
	 * to 0.
	 */
	public static int Score = 0;
	static int currentLevel = 1;

	/**
	 * Keeps the activity for asset loading and engine access, and the context for the preference
	 * reads and writes in the update handler.
	 */
	public PlayGame(BaseGameActivity parentActivity, Context con) {
		context = con;
		this.parentActivity = parentActivity;
	}

	public boolean isResourceLoaded() {
		return isResourceLoaded;
	}

	private static PlayGame instance;

	/**
	 * Creates the shared instance on the first call. Later calls return that instance and ignore
	 * their arguments, so the activity and context from the first call stay in use.
	 */
	public static PlayGame getInstance(BaseGameActivity parentActivity,
			Context con) {
		if (instance == null) {
			instance = new PlayGame(parentActivity, con);
		}
		return instance;
	}

	private BaseGameActivity parentActivity;
	private Font mFont;
	private final FPSLogger mFPSLogger = new FPSLogger();
	private Font scoreFont;
	private Font levelFont;
	private Font gFont;
	private PixelPerfectTextureRegion mArrowTextureRegion;
	private ITextureRegion mBowTextureRegion;
	private ITextureRegion mFrontStandTextureRegion;
	private BitmapTextureAtlas mBitmapArrow;
	private BitmapTextureAtlas mBitmapBow;
	private BitmapTextureAtlas mBitmapFrontStand;
	private PixelPerfectTiledTextureRegion mWaterTubTextureRegion;
	private PixelPerfectTiledTextureRegion mSmokeTextureRegion;
	private BitmapTextureAtlas mBitmapTextureAtlasWaterTub;
	private BitmapTextureAtlas mBitmapTextureAtlasSmoke;
	private ITextureRegion mBackGroundTextureRegion;
	private ITextureRegion mGameOverPopUpTextureRegion;
	private ITextureRegion mLevelCompletePopUpTextureRegion;
	private ITextureRegion mLevelCompleteQuitTextureRegion;
	private ITextureRegion mLevelCompleteReplayTextureRegion;
	private ITextureRegion mLevelCompleteNextTextureRegion;
	private ITextureRegion mWoodStoneTextureRegion;
	private ITextureRegion mWoodStoneTextureRegion2;

	private ITextureRegion mCannonBarTextureRegion;
	private ITextureRegion mScoreBarTextureRegion;
	private ITextureRegion mTargetBunnyTextureRegion;
	private ITextureRegion mNormalPausedTextureRegion;
	private ITextureRegion mPressedPausedTextureRegion;
	private ITextureRegion mResumeTextureRegion;
	private ITextureRegion mHomeTextureRegion;
	private ITextureRegion mPlayAgainTextureRegion;
	private BitmapTextureAtlas mBitmapTextureBackground;
	private BitmapTextureAtlas mBitmapAtlasScoreBar;
	private BitmapTextureAtlas mBitmapPlayAgain;
	private BitmapTextureAtlas mBitmapTargetBunny;
	private BitmapTextureAtlas mBitmapAtlasCannonBar;
	private BitmapTextureAtlas mBitmapPausedTextureAtlas;
	private BitmapTextureAtlas mBitmapGameOverPopUp;
	private BitmapTextureAtlas mBitmapLevelCompletePopUp;
	private BitmapTextureAtlas mBitmapLevelCompleteQuit;
	private BitmapTextureAtlas mBitmapLevelCompleteReply;
	private BitmapTextureAtlas mBitmapLevelCompleteNext;
	private BitmapTextureAtlas mBitmapHome;
	private BitmapTextureAtlas mBitmapResume;
	private BitmapTextureAtlas mBitmapAtlasWoodStone;
	private BitmapTextureAtlas mBitmapAtlasWoodStone2;
	private PhysicsWorld mPhysicsWorld;
	private BitmapTextureAtlas manuTextureAtlasExit;
	private ITextureRegion mExitTextureRegionExit;
	private Text mScoreText;
	private Text mHighesLevel;
	private Text mCurrentLevelText;
	private Text mCannonBarText;
	private Text mTargetBunnyText;
	private Text mLevelBarText;
	private Text mBestScoreText;
	private Text mLevelLabel;
	private int levelNumber;
	/**
	 * noOfArrows counts shots not yet resolved (landed in the tub or left the screen) and drives
	 * the game-over test. noOfCannonBunny counts shots the player may still fire and is
	 * decremented in addArrow. Both start at GameTask's value, so firing alone never ends a level;
	 * only resolution does.
	 */
	private int noOfArrows;
	private int noOfCannonBunny;
	/**
	 * Tub hits still needed; reaching 0 in the update handler completes the level.
	 */
	private int noOfBunniesTask;
	/**
	 * The level Scene built by loadScenes. The Quit button and gameOver overwrite it with the
	 * engine's current scene before disposing that scene.
	 */
	private Scene scene, gameOverScene;
	AnimatedSprite spFranticAnim;
	Sprite spGameOverPopUp;
	Sprite spLevelCompletePopUp;
	ButtonSprite spLevelCompleteQuit, spLevelCompleteReply,
			spLevelCompleteNext;
	Sprite gameScene1;
	/**
	 * Cached in loadScenes before AddWaterTub runs, because every layout method reads it to build
	 * its wall rectangles.
	 */
	VertexBufferObjectManager vertexBufferObjectManager;
	private float xVelocity;
	/**
	 * Latest tub sprite; each layout method replaces it with the tub it builds.
	 */
	private com.fenlenex.data.Fruites face;
	SpriteParticleSystem particleSystem;

	private Sound mArrowSound;
	private Sound mfruitCutting;
	private Sound mLevelCompleteSound;
	GameOver gameOver;

	public static Sprite spExit, spHome, spResume, spPlayAgain;
	Sprite spCannonBar, spBow, spTargetBunny, spScoreBar, spFrontStand;
	Sprite spArrow;
	Sprite spClock;
	Sprite hudBar;
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0.01f, 0.2f, 0.2f);
	ContactListener contactListener;
	final FixtureDef wallFixtureDef23 = PhysicsFactory.createFixtureDef(0f,
			0.5f, 0.5f);

	/**
	 * Replaced by each loadScenes call. The Quit button and gameOver hide it when leaving the
	 * level.
	 */
	public static HUD hud;
	public static Sprite spWoodStone, spWoodStone2;
	Camera camera;

	public static ButtonSprite game_pause;
	public Sprite player1;
	float bowX = 0, bowY = 0;
	public int BestLevel = 0;
	int timeForSpawn = 300;
	public int bestScore = 0;
	/**
	 * Set only as a side effect of randomNumber; the value paired with each roll is listed there.
	 */
	int force = 0;
	static int yourScore = 0;

	/**
	 * Must run once before loadScenes. It loads the fonts, fixed textures and sounds that the
	 * level builders read, and it creates the six static lists. Each BitmapTextureAtlas is sized
	 * to hold its image at (0, 0) and is loaded right after its region is made. Level-specific
	 * images (background and obstacles) are not loaded here; GameTask and LevelResources load
	 * those per level.
	 */
	public void loadResource() {
		isResourceLoaded = true;
		FontFactory.setAssetBasePath("font/");
		// Each font is baked into its own 512×512 texture with bilinear filtering and
		// antialiasing. The base path set just above makes the file name relative to the font
		// folder of the assets.
		this.mFont = FontFactory.createFromAsset(
				parentActivity.getFontManager(), parentActivity
						.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"BADABB_.TTF", 30, true, Color.WHITE);
		this.mFont.load();

		this.gFont = FontFactory.createFromAsset(
				parentActivity.getFontManager(), parentActivity
						.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"Kontrapunkt-Light.otf", 70, true, Color.rgb(205, 138, 0));
		this.gFont.load();

		this.scoreFont = FontFactory.createFromAsset(
				parentActivity.getFontManager(), parentActivity
						.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"Kontrapunkt-Light.otf", 50, true, Color.WHITE);
		this.scoreFont.load();

		this.levelFont = FontFactory.createFromAsset(
				parentActivity.getFontManager(), parentActivity
						.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"Kontrapunkt-Light.otf", 30, true, Color.rgb(126, 192, 238));
		this.levelFont.load();

		// The region factories keep their asset base path as global state, so it must be set
		// before the createFromAsset calls below. From here on, names resolve under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/");

		this.manuTextureAtlasExit = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT, TextureOptions.DEFAULT);
		this.mExitTextureRegionExit = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.manuTextureAtlasExit, parentActivity,
						"exit.png", 0, 0);
		this.manuTextureAtlasExit.load();

		this.mBitmapAtlasScoreBar = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 257, 129, TextureOptions.DEFAULT);
		this.mScoreBarTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapAtlasScoreBar, parentActivity,
						"score_bar.png", 0, 0);
		this.mBitmapAtlasScoreBar.load();

		this.mBitmapAtlasCannonBar = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 150, 75, TextureOptions.DEFAULT);
		this.mCannonBarTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapAtlasCannonBar, parentActivity,
						"cannon_bar.png", 0, 0);
		this.mBitmapAtlasCannonBar.load();

		// One 220×200 atlas holds both button states side by side: the normal image at x 0 and the
		// pressed one at x 107. The normal image must fit in the first 107 pixels for the two not
		// to overlap.
		this.mBitmapPausedTextureAtlas = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 220, 200);
		this.mNormalPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapPausedTextureAtlas, parentActivity,
						"btn_pause_normal.png", 0, 0);
		this.mPressedPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapPausedTextureAtlas, parentActivity,
						"btn_pause_pressed.png", 107, 0);
		this.mBitmapPausedTextureAtlas.load();

		this.mBitmapBow = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 164, 141, TextureOptions.DEFAULT);
		this.mBowTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapBow, parentActivity, "cannon.png",
						0, 0);
		this.mBitmapBow.load();

		this.mBitmapFrontStand = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 216, 121, TextureOptions.DEFAULT);
		this.mFrontStandTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapFrontStand, parentActivity,
						"front_stand.png", 0, 0);
		this.mBitmapFrontStand.load();

		this.mBitmapArrow = new BitmapTextureAtlas(
				parentActivity.getTextureManager(), 100, 52);
		this.mArrowTextureRegion = PixelPerfectTextureRegionFactory
				.createFromAsset(this.mBitmapArrow, parentActivity,
						"bunny_toy.png", 0, 0);
		this.mBitmapArrow.load();

		this.mBitmapTextureAtlasSmoke = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 1170, 130, TextureOptions.BILINEAR);
		// If smoke.png fills the 1170-pixel-wide atlas, each of its 9 frames in one row is 1170 /
		// 9 = 130 pixels wide.
		this.mSmokeTextureRegion = PixelPerfectTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlasSmoke,
						parentActivity, "smoke.png", 0, 0, 9, 1);
		this.mBitmapTextureAtlasSmoke.load();

		this.mBitmapTextureAtlasWaterTub = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 1295, 234, TextureOptions.BILINEAR);
		// watertub.png is split into 5 frames in one row, so a 1295-pixel-wide image gives
		// 259-pixel frames. The tub placements use getWidth, which for a tiled region is the width
		// of one frame.
		this.mWaterTubTextureRegion = PixelPerfectTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlasWaterTub,
						parentActivity, "watertub.png", 0, 0, 5, 1);
		this.mBitmapTextureAtlasWaterTub.load();

		this.mBitmapGameOverPopUp = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 557, 505, TextureOptions.DEFAULT);
		this.mGameOverPopUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapGameOverPopUp, parentActivity,
						"gameover_popup.png", 0, 0);
		this.mBitmapGameOverPopUp.load();

		this.mBitmapLevelCompletePopUp = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT, TextureOptions.DEFAULT);
		this.mLevelCompletePopUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapLevelCompletePopUp,
						parentActivity, "level_complete.png", 0, 0);
		this.mBitmapLevelCompletePopUp.load();

		this.mBitmapLevelCompleteQuit = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 336, 117, TextureOptions.DEFAULT);
		this.mLevelCompleteQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapLevelCompleteQuit, parentActivity,
						"lev_complete_quit.png", 0, 0);
		this.mBitmapLevelCompleteQuit.load();

		this.mBitmapLevelCompleteReply = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 336, 117, TextureOptions.DEFAULT);
		this.mLevelCompleteReplayTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapLevelCompleteReply,
						parentActivity, "lev_complete_reply.png", 0, 0);
		this.mBitmapLevelCompleteReply.load();

		this.mBitmapLevelCompleteNext = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 336, 117, TextureOptions.DEFAULT);
		this.mLevelCompleteNextTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapLevelCompleteNext, parentActivity,
						"lev_complete_next.png", 0, 0);
		this.mBitmapLevelCompleteNext.load();

		this.mBitmapHome = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 337, 117, TextureOptions.DEFAULT);
		this.mHomeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapHome, parentActivity, "menu.png",
						0, 0);
		this.mBitmapHome.load();

		this.mBitmapResume = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 337, 117, TextureOptions.DEFAULT);
		this.mResumeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapResume, parentActivity,
						"replay.png", 0, 0);
		this.mBitmapResume.load();

		this.mBitmapTargetBunny = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 145, 78, TextureOptions.DEFAULT);
		this.mTargetBunnyTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTargetBunny, parentActivity,
						"target_bunny.png", 0, 0);
		this.mBitmapTargetBunny.load();

		this.mBitmapPlayAgain = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), 337, 117, TextureOptions.DEFAULT);
		this.mPlayAgainTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapPlayAgain, parentActivity,
						"playagain.png", 0, 0);
		this.mBitmapPlayAgain.load();

		SoundFactory.setAssetBasePath("mfx/");
		// Each sound loads in its own try block. A missing file only logs the IOException and
		// leaves that field unset, while the other sounds still load.
		try {
			this.mArrowSound = SoundFactory.createSoundFromAsset(parentActivity
					.getEngine().getSoundManager(), parentActivity,
					"arrow_sound.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			this.mfruitCutting = SoundFactory.createSoundFromAsset(
					parentActivity.getEngine().getSoundManager(),
					parentActivity, "fruit_cutting.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			this.mLevelCompleteSound = SoundFactory
					.createSoundFromAsset(parentActivity.getEngine()
							.getSoundManager(), parentActivity,
							"level_complete.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// The lists are recreated on every call, which drops whatever earlier level scenes left in
		// them.
		targetLL = new Vector();
		TargetsToBeAdded = new Vector();

		glassLL = new Vector();
		glassesToBeAdded = new Vector();

		projectileLL = new Vector();
		projectilesToBeAdded = new Vector();
		SceneManager.getInstance(parentActivity).loadGameOverResource();

	}

	/**
	 * Builds and returns a new Scene for the given level; the caller sets it on the engine.
	 * GameTask must run first because the background sprite reads the region it loads. The physics
	 * world and vertexBufferObjectManager must exist before AddWaterTub creates bodies and
	 * rectangles. Each call creates a new HUD, physics world and popup sprites, and sets that HUD
	 * on the camera in place of the previous level's.
	 */
	public Scene loadScenes(final int _levelNumber) {
		this.levelNumber = _levelNumber;

		GameTask(levelNumber);
		// Both counters start equal; see their field comment for how they diverge.
		this.noOfCannonBunny = noOfArrows;
		// Marks the game as the visible screen and the menu as not, and clears the popup guard so
		// this level can show one popup.
		MyMenu.isMenuSceneVisible = false;
		PlayGame.isGameSceneVisible = true;
		this.isGameOverPopShow = false;
		
		hud = new HUD();
		SplashScreen.loadAds(this.parentActivity);
		// Unregistering first keeps the FPS logger registered only once on the engine, however
		// many levels are built.
		parentActivity.getEngine().unregisterUpdateHandler(mFPSLogger);
		parentActivity.getEngine().registerUpdateHandler(mFPSLogger);

		scene = new Scene();
		// Centres the background. A camera-sized region gives offset 0; a smaller one leaves an
		// equal margin on each side.
		float gameScene_x = ((SplashScreen.CAMERA_WIDTH - mBackGroundTextureRegion.getWidth()) / 2);
		float gameScene_y = ((SplashScreen.CAMERA_HEIGHT - mBackGroundTextureRegion.getHeight()) / 2);
		gameScene1 = new Sprite(gameScene_x, gameScene_y,
				mBackGroundTextureRegion, parentActivity
						.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		scene.attachChild(gameScene1);
		scene.setOnSceneTouchListener(this);

		// Gravity is +9.81 on y. The Box2D extension keeps screen coordinates with y growing
		// downward, so bodies fall toward the bottom. The contact listener is set before any body
		// is created.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0,
				SensorManager.GRAVITY_EARTH), false);
		createContactListener();
		this.mPhysicsWorld.setContactListener(contactListener);

		vertexBufferObjectManager = parentActivity
				.getVertexBufferObjectManager();

		// Boundary rectangles: a 2-pixel strip at y 918, one at the top-left corner and a 2-pixel
		// column at x 1480. Their fixtures are sensors, so Box2D reports contacts with them but
		// never pushes a body back. Projectiles leave the world through the bounds test in the
		// update handler instead.
		Rectangle ground = new Rectangle(0, 918, SplashScreen.CAMERA_WIDTH, 2,
				vertexBufferObjectManager);
		Rectangle roof = new Rectangle(-5, -5, SplashScreen.CAMERA_WIDTH, 0, vertexBufferObjectManager);
		Rectangle right = new Rectangle(1480, 0, 2, SplashScreen.CAMERA_HEIGHT,
				vertexBufferObjectManager);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.5f);
		wallFixtureDef.isSensor = true;
		final Body groundBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				ground, BodyType.StaticBody, wallFixtureDef);
		final Body roofBody = PhysicsFactory.createBoxBody(mPhysicsWorld, roof,
				BodyType.StaticBody, wallFixtureDef);
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);

		scene.attachChild(ground);
		scene.attachChild(roof);
		scene.attachChild(right);
		// The world steps in the scene's update pass. Because it is registered before the detect
		// handler added later in this method, detect sees the positions and tags of the step just
		// run.
		scene.registerUpdateHandler(mPhysicsWorld);

		this.spScoreBar = new Sprite(20, 10, this.mScoreBarTextureRegion,
				parentActivity.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		scene.attachChild(this.spScoreBar);

		this.spCannonBar = new Sprite(310, 12, this.mCannonBarTextureRegion,
				parentActivity.getVertexBufferObjectManager());
		scene.attachChild(spCannonBar);
		// Each Text is given a capacity of "Score: XXXXX".length() = 12 characters, which is the
		// longest string a later setText call on it can show.
		this.mCannonBarText = new Text(390, 35, this.mFont, ""
				+ noOfArrows,
				"Score: XXXXX".length(),
				parentActivity.getVertexBufferObjectManager());
		// Source-alpha blending lets the glyph edges blend over the bar images behind them.
		this.mCannonBarText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(this.mCannonBarText);

		this.mLevelBarText = new Text(220, 95, this.mFont, ""
				+ levelNumber,
				"Score: XXXXX".length(),
				parentActivity.getVertexBufferObjectManager());
		this.mLevelBarText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(mLevelBarText);

		this.spTargetBunny = new Sprite(490, 12, this.mTargetBunnyTextureRegion,
				parentActivity.getVertexBufferObjectManager());
		scene.attachChild(spTargetBunny);

		this.mTargetBunnyText = new Text(587, 35, this.mFont, ""
				+ noOfBunniesTask, "Score: XXXXX"
				.length(), parentActivity
				.getVertexBufferObjectManager());
		this.mTargetBunnyText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(mTargetBunnyText);

		// Centred on the HUD and hidden until gameOverModifier scales it in.
		spGameOverPopUp = new Sprite(
				(SplashScreen.CAMERA_WIDTH - mGameOverPopUpTextureRegion.getWidth()) / 2, (SplashScreen.CAMERA_HEIGHT - mGameOverPopUpTextureRegion
						.getHeight()) / 2,
				mGameOverPopUpTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		hud.attachChild(spGameOverPopUp);
		spGameOverPopUp.setVisible(false);

		// Acts only while the engine runs. A tap shows the four pause sprites, hides the button
		// and stops the engine, which halts physics and update handlers until something starts the
		// engine again. It then calls SplashScreen.showInterstitialAd.
		game_pause = new ButtonSprite(1170, 40,
				this.mNormalPausedTextureRegion,
				this.mPressedPausedTextureRegion, parentActivity
						.getVertexBufferObjectManager(),
				new OnClickListener() {

					@Override
					public void onClick(final ButtonSprite pButtonSprite,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						if (parentActivity.getEngine().isRunning()) {
							spExit.setVisible(true);
							spHome.setVisible(true);
							spResume.setVisible(true);
							spPlayAgain.setVisible(true);
							game_pause.setVisible(false);
							parentActivity.getEngine().stop();
							
							SplashScreen
									.showInterstitialAd(parentActivity);
						}
					}
				});
		scene.attachChild(game_pause);
		scene.registerTouchArea(game_pause);

		// Adds the level's obstacles and tub. The tub offsets used there must match
		// WaterAnimation's offsets for the same level, or the splash appears away from the tub.
		AddWaterTub(levelNumber);

		// Placed 100 px from the left and 100 px above the bottom edge on the HUD;
		// onSceneTouchEvent rotates it toward the finger.
		spBow = new Sprite(100, SplashScreen.CAMERA_HEIGHT - mBowTextureRegion.getHeight() - 100,
				mBowTextureRegion, parentActivity
						.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		hud.attachChild(spBow);

		this.spFrontStand = new Sprite(60, SplashScreen.CAMERA_HEIGHT
				- this.mFrontStandTextureRegion.getHeight() - 30,
				this.mFrontStandTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		hud.attachChild(spFrontStand);

		spLevelCompletePopUp = new Sprite(
				(SplashScreen.CAMERA_WIDTH - mLevelCompletePopUpTextureRegion.getWidth()) / 2,
				(SplashScreen.CAMERA_HEIGHT - mLevelCompletePopUpTextureRegion.getHeight()) / 2,
				mLevelCompletePopUpTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		hud.attachChild(spLevelCompletePopUp);
		spLevelCompletePopUp.setVisible(false);
		// The level-complete buttons are children of the popup, so they show and scale with it.
		// They only react to taps once the update handler registers their touch areas on level
		// completion.
		spLevelCompleteQuit = new ButtonSprite(100,
				SplashScreen.CAMERA_HEIGHT - mLevelCompleteQuitTextureRegion.getHeight() - 90,
				mLevelCompleteQuitTextureRegion,
				parentActivity.getVertexBufferObjectManager(),
				new OnClickListener() {
					@Override
					public void onClick(
							final ButtonSprite pButtonSprite,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						// Resets the score and hides this level's HUD. It then disposes whatever
						// scene the engine currently shows before switching to the menu scene; the
						// isDisposed check avoids a second dispose.
						PlayGame.Score = 0;
						hud.setVisible(false);
						final Scene mScene = SceneManager.getInstance(
								parentActivity).createMenuScene();
						scene = parentActivity.getEngine().getScene();
						if (!scene.isDisposed()) {
							scene.detachSelf();
							scene.dispose();
						}
						parentActivity.getEngine().setScene(mScene);
					}
				});
		spLevelCompletePopUp.attachChild(spLevelCompleteQuit);

		spLevelCompleteReply = new ButtonSprite(
				(SplashScreen.CAMERA_WIDTH - mLevelCompleteReplayTextureRegion.getWidth()) / 2, SplashScreen.CAMERA_HEIGHT
						- mLevelCompleteReplayTextureRegion.getHeight() - 90,
				mLevelCompleteReplayTextureRegion, parentActivity
						.getVertexBufferObjectManager(),
				new OnClickListener() {
					@Override
					public void onClick(
							final ButtonSprite pButtonSprite,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						// Rebuilds the level stored in Utility.currentLevelNo, with the score
						// reset.
						PlayGame.Score = 0;
						final Scene mScene = SceneManager.getInstance(
								parentActivity).createPlayGameScene(
								Utility.currentLevelNo);
						parentActivity.getEngine().setScene(mScene);
					}
				});
		spLevelCompletePopUp.attachChild(spLevelCompleteReply);

		spLevelCompleteNext = new ButtonSprite(SplashScreen.CAMERA_WIDTH
				- mLevelCompleteNextTextureRegion.getWidth() - 90, SplashScreen.CAMERA_HEIGHT
				- mLevelCompleteNextTextureRegion.getHeight() - 90,
				mLevelCompleteNextTextureRegion, parentActivity
						.getVertexBufferObjectManager(),
				new OnClickListener() {
					@Override
					public void onClick(
							final ButtonSprite pButtonSprite,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						PlayGame.Score = 0;
						SplashScreen
								.showInterstitialAd(parentActivity);
						// The pre-increment stores the next level in Utility.currentLevelNo before
						// building it, so a later Replay rebuilds that new level. Example: from
						// currentLevelNo 4, this builds level 5 and leaves the field at 5.
						final Scene mScene = SceneManager
								.getInstance(parentActivity)
								.createPlayGameScene(++Utility.currentLevelNo);
						parentActivity.getEngine().setScene(mScene);
					}
				});
		spLevelCompletePopUp.attachChild(spLevelCompleteNext);
		ModeSet();

		this.mScoreText = new Text(90, 55, this.mFont, "0",
				"Score: XXXXX".length(), parentActivity
						.getVertexBufferObjectManager());
		this.mScoreText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(this.mScoreText);

		scene.setOnSceneTouchListener(this);

		// Screen off shows these pause sprites and stops the engine; screen on starts it again.
		// The receiver is registered once, with the first level, when the sprites first exist.
		if (spExit == null) {
			final IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
			screenFilter.addAction(Intent.ACTION_SCREEN_ON);
			parentActivity.registerReceiver(new ScreenReceiver(), screenFilter);
		}
		// The four pause sprites are static and replaced on every level build. Each is centred
		// horizontally: exit at the centre, resume 40 px above it, play-again 90 px below it and
		// home 220 px below it. All of them start hidden.
		spExit = new Sprite((SplashScreen.CAMERA_WIDTH - mExitTextureRegionExit.getWidth()) / 2,
				(SplashScreen.CAMERA_HEIGHT - mExitTextureRegionExit.getHeight()) / 2,
				mExitTextureRegionExit, parentActivity
						.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		hud.attachChild(spExit);
		spExit.setVisible(false);
		spHome = new Sprite((SplashScreen.CAMERA_WIDTH - mHomeTextureRegion.getWidth()) / 2,
				((SplashScreen.CAMERA_HEIGHT - mHomeTextureRegion.getHeight()) / 2) + 220,
				mHomeTextureRegion, parentActivity
						.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		hud.attachChild(spHome);
		spHome.setVisible(false);
		spResume = new Sprite((SplashScreen.CAMERA_WIDTH - mResumeTextureRegion.getWidth()) / 2,
				((SplashScreen.CAMERA_HEIGHT - mResumeTextureRegion.getHeight()) / 2) - 40,
				mResumeTextureRegion, parentActivity
						.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		hud.attachChild(spResume);
		spResume.setVisible(false);
		spPlayAgain = new Sprite((SplashScreen.CAMERA_WIDTH - mPlayAgainTextureRegion.getWidth()) / 2,
				((SplashScreen.CAMERA_HEIGHT - mPlayAgainTextureRegion.getHeight()) / 2) + 90,
				mPlayAgainTextureRegion, parentActivity
						.getVertexBufferObjectManager()) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		hud.attachChild(spPlayAgain);
		spPlayAgain.setVisible(false);

		// Setting this level's HUD on the camera makes the bow, stand, popups and pause sprites
		// draw above the scene.
		parentActivity.getEngine().getCamera().setHUD(hud);

		// With binding on action-down, a button keeps receiving the move and up events of a touch
		// that began on it, even after the finger slides off.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		
		TimerHandler glassHandler = new TimerHandler(0.8f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {

					}
				});

		scene.registerUpdateHandler(glassHandler);

		TimerHandler enemyHandler = new TimerHandler(0.4f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {

					}
				});
		if (Utility.isArcadeMode) {
			TimerHandler enemyHandler11 = new TimerHandler(30.0f, true,
					new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {

						}
					});
			scene.registerUpdateHandler(enemyHandler11);
		}

		// Per-frame bookkeeping for projectiles. It walks projectileLL with an iterator so that
		// removeSprite can drop entries through Iterator.remove during the walk.
		IUpdateHandler detect = new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				Iterator<Arrow> targets = projectileLL.iterator();
				while (targets.hasNext()) {
					Arrow _target = targets.next();
					// tag 5 marks a projectile that landed in the tub
					if(_target.getBodyInfo().getTag()==5){
						// The body is destroyed here rather than in beginContact because Box2D
						// does not allow destroying bodies inside a contact callback during the
						// step.
						removeSprite(_target, targets);
						// Both counters drop together; the >= 0 checks keep the labels from
						// showing negative values. Level 1 example: 5 shots and 1 task. The first
						// hit leaves 4 shots and 0 tasks, so the bonus is 4 × 150 + 4 × 100 =
						// 1000, on top of the 100 added at contact.
						noOfBunniesTask--;
						noOfArrows--;
						if (noOfArrows >= 0) {
							mCannonBarText.setText(""+noOfArrows);
						}
						if (noOfBunniesTask >= 0) {
							mTargetBunnyText.setText(""+noOfBunniesTask);
						}
						if (noOfBunniesTask == 0) {
							Score = Score + (noOfArrows * 150) + (noOfArrows * 100);
							// MAX only grows. Completing level 3 with a stored 3 saves 4; with a
							// stored 6, the 6 stays.
							final int lpk = Utility.getPreferences("MAX",context);
							if (lpk < levelNumber+1) {
								Utility.savePreferences("MAX",levelNumber + 1,context);
							}
							scene.registerTouchArea(spLevelCompleteQuit);
							scene.registerTouchArea(spLevelCompleteReply);
							// Next is hidden from level 10 on, so it takes no tap there either.
							if (levelNumber < 10) {
								scene.registerTouchArea(spLevelCompleteNext);
							}
							mLevelCompleteSound.play();
							gameOverModifier(spLevelCompletePopUp, 1);
						} else if (noOfArrows <= 0) {
							gameOverModifier(spGameOverPopUp, 0);
						}
					}
					// A shot is out once it is past the right edge, or below the bottom edge by
					// its full height so it is out of view. Such a shot counts as spent, and
					// reaching 0 shots opens the game-over popup.
					if (_target.getX() >= SplashScreen.CAMERA_WIDTH
							|| _target.getY() >= SplashScreen.CAMERA_HEIGHT + _target.getHeight()) {
						 removeSprite(_target, targets);
						 noOfArrows--;

						if (noOfArrows >= 0) {
							mCannonBarText.setText(""+noOfArrows);
						}
						if (noOfArrows<= 0) {
							gameOverModifier(spGameOverPopUp, 0);
						}
						
					}
				}
				
				// Staged projectiles and targets join the live lists only after the walk, so
				// addArrow never changes projectileLL while the iterator above is in use. A shot
				// fired this frame is first checked on the next one.
				projectileLL.addAll(projectilesToBeAdded);
				projectilesToBeAdded.clear();
				
				targetLL.addAll(TargetsToBeAdded);
				TargetsToBeAdded.clear();
			}
		};
		scene.registerUpdateHandler(detect);
		SplashScreen.loadAds(parentActivity);
		return scene;
	}

	/**
	 * Removes a physics-backed sprite: it finds the sprite's connector, unregisters it, destroys
	 * the body and detaches the sprite from the current scene. A sprite without a connector is
	 * only dropped from the list. Any exception from it1.remove() is swallowed, so a second call
	 * on the same iterator step has no further effect. Must run on the update thread outside the
	 * physics step.
	 */
	public void removeSprite(Sprite _sprite, Iterator it1) {

		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						_sprite);
		if (facePhysicsConnector != null) {
			this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
			this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			scene.detachChild(_sprite);
			System.gc();
		}
		try {
			it1.remove();
		} catch (Exception e) {
		}
	}

	/**
	 * Works like removeSprite, for animated sprites. The connector is always unregistered, but the
	 * body is destroyed and the sprite detached only when the connector has a non-null body.
	 */
	public void removeSprite2(final AnimatedSprite _sprite, Iterator it1) {

		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						_sprite);
		if (facePhysicsConnector != null) {
			this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
			Body body = facePhysicsConnector.getBody();
			if (body != null) {
				this.mPhysicsWorld.destroyBody(body);
				scene.detachChild(_sprite);
				System.gc();
			}
		}

		try {
			it1.remove();
		} catch (Exception e) {
		}
	}

	/**
	 * Queues the whole removal, including it1.remove(), with runOnUpdateThread. The iterator is
	 * used when the runnable runs, not when this method returns.
	 */
	public void removeSprite3(Sprite _sprite, Iterator it1) {
		final Sprite mSprite = _sprite;

		parentActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				final PhysicsConnector facePhysicsConnector = mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(mSprite);
				if (facePhysicsConnector != null) {
					mPhysicsWorld
							.unregisterPhysicsConnector(facePhysicsConnector);
					Body body = facePhysicsConnector.getBody();
					mPhysicsWorld.destroyBody(body);
					scene.detachChild(mSprite);
					System.gc();
				}

				try {
					it1.remove();
				} catch (Exception e) {
				}
			}
		});
	}

	public void removeSpriteArea(Sprite _sprite, Iterator it1) {

    }

	/**
	 * Leaves the level for the game-over scene. It clears the static lists and lets ScoreList
	 * record the score. It builds the game-over scene, disposes the engine's current scene and
	 * hides this level's HUD before switching. It is reached when a scale animation from
	 * gameOverModifier (val 0) or levelCompleterModifier finishes.
	 */
	private void gameOver() {

		TargetsToBeAdded.clear();
		projectilesToBeAdded.clear();
		glassLL.clear();
		glassesToBeAdded.clear();

		ScoreList.UpdateScore(parentActivity);
		gameOverScene = SceneManager.getInstance(parentActivity)
				.createGameOverScene();
		scene = parentActivity.getEngine().getScene();
		if (!scene.isDisposed()) {
			scene.detachSelf();
			scene.dispose();
		}
		targetLL.clear();
		TargetsToBeAdded.clear();
		projectileLL.clear();
		hud.setVisible(false);
		projectilesToBeAdded.clear();
		parentActivity.getEngine().setScene(gameOverScene);
	}

	/**
	 * Empties all six static lists. loadResource must have run first, because the lists are
	 * created there and calling clear on a null reference throws NullPointerException.
	 */
	public static void resetArrayLists() {

		TargetsToBeAdded.clear();
		projectilesToBeAdded.clear();
		glassLL.clear();
		glassesToBeAdded.clear();

		targetLL.clear();
		TargetsToBeAdded.clear();
		projectileLL.clear();
		projectilesToBeAdded.clear();

	}

	/**
	 * Detaches and disposes an entity on the update thread, skipping dispose if the entity is
	 * already disposed. No physics body is touched, so it suits entities that have none.
	 */
	public void removeSprite1(final IEntity _sprite) {

		final IEntity mSprite = _sprite;

		parentActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				scene.detachChild(mSprite);
				if (!mSprite.isDisposed()) {
					mSprite.dispose();
				}
				System.gc();
			}
		});
	}

	/**
	 * A lift fires a shot toward the release point and consumes the event; a move only turns the
	 * bow and returns false, like a down. The y terms cancel: directionY = H − (H − y) − bowY = y
	 * − bowY, so the angle is atan2(touchY − bowY, touchX − bowX) with y down. Example: a touch
	 * 100 px right of and 100 px above the bow's corner gives −45°, which tilts the bow up.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			addArrow(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			
			return true;
		} else if (pSceneTouchEvent.isActionMove()) {
			float pValueX = pSceneTouchEvent.getX(), pValueY = SplashScreen.CAMERA_HEIGHT
					- pSceneTouchEvent.getY();
			float directionX = pValueX - spBow.getX(), rotationInRad;
			float directionY = SplashScreen.CAMERA_HEIGHT - pValueY - spBow.getY();
			rotationInRad = (float) Math.atan2(directionY, directionX);

			spBow.setRotation(MathUtils.radToDeg(rotationInRad));
		}
		return false;
	}

	/**
	 * Fires only while noOfCannonBunny is positive. It plays a one-shot smoke animation near the
	 * launcher and builds an Arrow with a dynamic body at a fixed start point. It then aims the
	 * Arrow at (x, y) with the same math as onSceneTouchEvent and launches it at speed 20.
	 */
	private void addArrow(float x, float y) {
		if (noOfCannonBunny > 0) {
			noOfCannonBunny--;
			final AnimatedSprite spSmoke = new AnimatedSprite(60, SplashScreen.CAMERA_HEIGHT
					- mSmokeTextureRegion.getHeight() - 210,
					this.mSmokeTextureRegion, parentActivity
							.getVertexBufferObjectManager());
			// Each smoke frame lasts 200 ms, and the animation plays once without looping.
			spSmoke.animate(200, false);
			scene.attachChild(spSmoke);
			bowX = x;
			bowY = y;

			// This local sprite shadows the field of the same name. It supplies only the start x
			// and y and is never attached.
			PixelPerfectSprite player1 = new PixelPerfectSprite(130, (SplashScreen.CAMERA_HEIGHT - mArrowTextureRegion
					.getHeight())/2 + 180, mArrowTextureRegion,
					parentActivity.getVertexBufferObjectManager());
			mArrowSound.play();

			// The name Arrow and tag 1 identify a shot in flight. beginContact switches the tag to
			// 5 on a tub hit, which the update handler watches for. The same object becomes the
			// body's user data, so both sides see the change.
			BodyInfo info = new BodyInfo();
			info.setFilled(false);
			info.setName("Arrow");
			info.setTag(1);
			info.setDensity(1.0f);
			info.setElasticity(0.2f);
			info.setFriction(0.2f);
			info.setXtra(0);
			info.setmBodyType(BodyType.DynamicBody);
			info.setmPhysicsWorld(mPhysicsWorld);

			Arrow projectile = new Arrow(player1.getX(), player1.getY(),
					this.mArrowTextureRegion,
					parentActivity.getVertexBufferObjectManager(), info);
			// 32 is the pixel-to-meter ratio, so the box body matches the sprite's size in meters.
			Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, projectile,
					BodyType.DynamicBody, projectile.fixtureDef, 32);
			body.setUserData(info);

			float pValueX = x, pValueY = SplashScreen.CAMERA_HEIGHT - y;
			float directionX = pValueX - projectile.getX(), rotationInRad;
			float directionY = SplashScreen.CAMERA_HEIGHT - pValueY - projectile.getY();
			rotationInRad = (float) Math.atan2(directionY, directionX);
			projectile.setRotation(MathUtils.radToDeg(rotationInRad));
			// Only the angle changes; passing the current world center keeps the body where it was
			// created.
			body.setTransform(body.getWorldCenter(), rotationInRad);

			// Velocity vector of length 20 along the aim. At −45° it is about (14.14, −14.14), up
			// and to the right since y grows downward. The torque adds spin on top.
			final float vx = (float) (20 * Math.cos(rotationInRad));
			final float vy = (float) (20 * Math.sin(rotationInRad));
			body.applyTorque(120, true);
			body.setLinearVelocity(vx, vy);
			// The shot is staged rather than added to projectileLL directly, and the update
			// handler merges it after its walk. With both connector flags true, the sprite follows
			// the body's position and rotation.
			projectilesToBeAdded.add(projectile);//add to global to be attach lists
			scene.attachChild(projectile);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					projectile, body, true, true));
		}
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {

	}

	public void ModeSet() {
	}

	/**
	 * Triangle body built from half extents in meters at 32 px per meter. For a 64×32 shape, x = 1
	 * and y = 0.5, giving vertices (0, −0.5), (1, 0.5) and (−0.5, 0.5). The third vertex takes the
	 * half height for its x, as written.
	 */
	private static Body createAppleBody(final PhysicsWorld pPhysicsWorld,
			final IAreaShape pAreaShape, final BodyType pBodyType,
			final FixtureDef pFixtureDef) {

		final float BOX2D_SCALE = 32.0f;
		final float x = pAreaShape.getWidthScaled() * 0.5f / BOX2D_SCALE;
		final float y = pAreaShape.getHeightScaled() * 0.5f / BOX2D_SCALE;
		Vector2[] mVertices = { new Vector2(0, -y), new Vector2(x, y),
				new Vector2(-y, y) };

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pAreaShape,
				mVertices, pBodyType, pFixtureDef);
	}

	/**
	 * Builds the listener, stores it in contactListener and returns it; loadScenes installs the
	 * field on each new world. Only beginContact changes game state.
	 */
	private ContactListener createContactListener() {
		contactListener = new ContactListener() {
			@Override
			public void beginContact(final Contact contact) {

				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();

				if (x1 != null && x2 != null) {
					final Body body1 = x1.getBody();
					final Body body2 = x2.getBody();

					if (body1 != null && body2 != null) {
						final BodyInfo dataA = (BodyInfo) body1.getUserData();
						final BodyInfo dataB = (BodyInfo) body2.getUserData();

						if (dataA != null && dataB != null) {

							// Each Utility helper gets both BodyInfo objects. The branch goes on
							// only when both return one and the returned pair is named Arrow and
							// Fruit, ignoring case. Bodies without user data, such as the screen
							// bounds, tub walls and obstacles, stop at the null check above.
							final BodyInfo BodyInfoType1 = Utility
									.ArrowType(dataA, dataB);
							final BodyInfo BodyInfoType2 = Utility.FruitType(
									dataB, dataA);

							if (BodyInfoType1 != null && BodyInfoType2 != null) {
								final String FruitName = BodyInfoType2.getName();
								final String ArrowName = BodyInfoType1.getName();
								if (ArrowName
										.equalsIgnoreCase("Arrow")
										&& FruitName.equalsIgnoreCase("Fruit")) {
									// Tag 5 defers the projectile's removal to the update handler.
									// The splash plays at the level's tub position and both infos
									// are marked filled. The tub's score is then added and shown;
									// every tub built in this class has a score of 100.
									BodyInfoType1.setTag(5);
									WaterAnimation(levelNumber);
									BodyInfoType2.setFilled(true);
									BodyInfoType1.setFilled(true);
									mfruitCutting.play();
									Score += BodyInfoType2.getScore();
									mScoreText.setText("" + Score);
									return;
								}

							}
						}
					}
				}
			}

			// Reacts only to a pair named Ball and Area, with exact case in the first test. It
			// marks the Area side filled when that side's tag is 0.
			@Override
			public void endContact(final Contact contact) {
				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();
				if (x1 != null && x2 != null) {

					final Body body1 = x1.getBody();
					final Body body2 = x2.getBody();
					if (body1 != null && body2 != null) {
						final BodyInfo dataA = (BodyInfo) body1.getUserData();
						final BodyInfo dataB = (BodyInfo) body2.getUserData();
						if (dataA != null && dataB != null) {
							final String name1 = dataA.getName();
							final String name2 = dataB.getName();
							if (name1 != null && name2 != null) {
								if ((name2.equals("Ball") && name1
										.equals("Area"))
										|| (name1.equals("Ball") && name2
												.equals("Area"))) {

									if (name2.equalsIgnoreCase("Area")) {
										if (dataB.getTag() == 0) {
											dataB.setFilled(true);
										}

									} else if (name1.equalsIgnoreCase("Area")) {
										if (dataA.getTag() == 0) {
											dataA.setFilled(true);
										}
									}
								}
							}
						}
					}
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
		return contactListener;
	}

	/**
	 * Rolls 1 to 6 with a new Random on each call and maps the roll to a return value and to
	 * force: 1→(1, 20), 2→(2, 18), 3→(3, 16), 4→(4, 17), 5→(−1, 15), 6→(−2, 13). nextInt(6) + 1
	 * covers exactly 1 to 6, so the initial 0 is never returned.
	 */
	public int randomNumber() {

		Random random = new Random();
		final int randomnum = (random.nextInt(6) + 1);
		int nRand = 0;
		if (randomnum == 1) {
			nRand = 1;
			force = 20;
		} else if (randomnum == 2) {
			nRand = 2;
			force = 18;
		} else if (randomnum == 3) {
			nRand = 3;
			force = 16;
		} else if (randomnum == 4) {
			nRand = 4;
			force = 17;
		} else if (randomnum == 5) {
			nRand = -1;
			force = 15;
		} else if (randomnum == 6) {
			nRand = -2;
			force = 13;
		}
		return nRand;
	}

	public void test() {

	}

	/**
	 * Level 1 layout: two invisible static walls near the tub, and the tub as a static body. Its
	 * BodyInfo, named Fruit with score 100, is what beginContact looks for. Each wall body is
	 * moved to its rectangle's pixel position divided by 32: 1180/32 = 36.875, 1010/32 = 31.5625
	 * and 650/32 = 20.3125. The tub sits 50 px from the right and bottom edges, matching
	 * WaterAnimation for level 1.
	 */
	public void AddWaterTub1() {
		
		BodyInfo info = new BodyInfo();
		info.setFilled(false);
		info.setCutFruit(false);
		info.setName("Fruit");
		info.setDensity(1.0f);
		info.setElasticity(0.2f);
		info.setFriction(0.2f);
		info.setScore(100);
		info.setSensor(true);
		info.setmBodyType(BodyType.StaticBody);
		info.setmPhysicsWorld(mPhysicsWorld);

		Rectangle right = new Rectangle(1180, 650, 5, 150,
				vertexBufferObjectManager);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);
		// setTransform places the body's center, so the wall ends up centred on the rectangle's
		// original top-left corner.
		rightBody.setTransform(36.875f, 20.3125f, 63);
		right.setVisible(false);
		scene.attachChild(right);

		Rectangle left = new Rectangle(1010, 650, 8, 150,
				vertexBufferObjectManager);
		final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				left, BodyType.StaticBody, wallFixtureDef);
		leftBody.setTransform(31.5625f, 20.3125f, 270);
		left.setVisible(false);
		scene.attachChild(left);

		face = new com.fenlenex.data.Fruites((SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion
				.getWidth()) - 50, (SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight())
				- 50, this.mWaterTubTextureRegion,
				parentActivity.getVertexBufferObjectManager(), info);
		Body body = Utility.createBoxBody(mPhysicsWorld, face,
				BodyType.StaticBody, face.fixtureDef, 32);
		body.setUserData(info);

		scene.attachChild(face);
		// The connectors keep the tub sprite and the right wall rectangle in step with their
		// bodies. The left wall has none, so its hidden rectangle stays where it was built.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody,
				true, true));
	}

	/**
	 * Layout for levels 2 and 3: an obstacle image in a 233×108 atlas, placed 50 px from the right
	 * and 80 px from the bottom as a static box. Walls go at height y, and the tub is raised by
	 * mhight. Level 2 passes y 570 (570 / 32 = 17.8125) and mhight 130; level 3 passes 509 and
	 * 185. WaterAnimation repeats 130 and 185 as its offsets, so the splash lands on the tub.
	 */
	public void AddWaterTub(String imageName, float y, float mhight) {

		LevelResources(imageName + ".png", 233, 108);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		spWoodStone = new Sprite(
				SplashScreen.CAMERA_WIDTH - mWoodStoneTextureRegion.getWidth() - 50, SplashScreen.CAMERA_HEIGHT
						- mWoodStoneTextureRegion.getHeight() - 80,
				mWoodStoneTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		// A static box the size of the obstacle sprite. Its connector keeps the sprite aligned
		// with the body.
		final Body woodBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				spWoodStone, BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(spWoodStone);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				spWoodStone, woodBody, true, true));

		// >>>>>>>>>>>>>>>>>>>>watertub
		// add>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		BodyInfo info = new BodyInfo();
		info.setFilled(false);
		info.setCutFruit(false);
		info.setName("Fruit");
		info.setDensity(1.0f);
		info.setElasticity(0.2f);
		info.setFriction(0.2f);
		info.setScore(100);
		info.setSensor(true);
		info.setmBodyType(BodyType.StaticBody);
		info.setmPhysicsWorld(mPhysicsWorld);

		Rectangle right = new Rectangle(1180, y, 5, 150,
				vertexBufferObjectManager);
		
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);
		rightBody.setTransform(36.875f, y / 32.0f, 63);
		right.setVisible(false);
		scene.attachChild(right);

		Rectangle left = new Rectangle(1010, y, 8, 150,
				vertexBufferObjectManager);
		
		final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				left, BodyType.StaticBody, wallFixtureDef);
		leftBody.setTransform(31.5625f, y / 32.0f, 270);
		left.setVisible(false);
		scene.attachChild(left);
		
		face = new com.fenlenex.data.Fruites((SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion
				.getWidth()) - 50, (SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight())
				- mhight, this.mWaterTubTextureRegion,
				parentActivity.getVertexBufferObjectManager(), info);
		Body body = Utility.createBoxBody(mPhysicsWorld, face,
				BodyType.StaticBody, face.fixtureDef, 32);
		body.setUserData(info);

		scene.attachChild(face);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody,
				true, true));
	}

	/**
	 * Layout for levels 4 and 5. The obstacle is a static triangle instead of a box: half the
	 * region's width and 0.6 of its height in meters, with xVel as the left vertex's x. For a
	 * 523×207 image, x = 523 × 0.5 / 32 ≈ 8.17 and y = 207 × 0.6 / 32 ≈ 3.88, so level 4's
	 * vertices are (0, −3.88), (8.17, 3.88) and (−7.1, 3.88). xpos and ypos set the tub's margin
	 * from the right and bottom edges.
	 */
	public void AddWaterTubFourFive(String imageName, float xVel, float x1,
			float y1, float x2, float y2, int xpos, int ypos) {

		LevelResources(imageName + ".png", 523, 207);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		spWoodStone = new Sprite(
				SplashScreen.CAMERA_WIDTH - mWoodStoneTextureRegion.getWidth() - 50, SplashScreen.CAMERA_HEIGHT
						- mWoodStoneTextureRegion.getHeight() - 80,
				mWoodStoneTextureRegion, parentActivity
						.getVertexBufferObjectManager());

		final float x = mWoodStoneTextureRegion.getWidth() * 0.5f / 32.0f;
		final float y = mWoodStoneTextureRegion.getHeight() * 0.6f / 32.0f;
		Vector2[] mVertices = { new Vector2(0, -y), new Vector2(x, y),
				new Vector2(-xVel, y) };

		final Body woodBody = PhysicsFactory.createPolygonBody(mPhysicsWorld,
				spWoodStone, mVertices, BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(spWoodStone);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				spWoodStone, woodBody, true, true));

		// >>>>>>>>>>>>>>>>>>>>watertub
		// add>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		BodyInfo info = new BodyInfo();
		info.setFilled(false);
		info.setCutFruit(false);
		info.setName("Fruit");
		info.setDensity(1.0f);
		info.setElasticity(0.2f);
		info.setFriction(0.2f);
		info.setScore(100);
		info.setSensor(true);
		info.setmBodyType(BodyType.StaticBody);
		info.setmPhysicsWorld(mPhysicsWorld);

		Rectangle right = new Rectangle(x1, y1, 5, 150,
				vertexBufferObjectManager);
		final FixtureDef wallFixtureDef2 = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		wallFixtureDef2.isSensor = true;
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);
		// Walls are moved to their pixel positions divided by 32. For level 4: 1140 / 32 = 35.625,
		// 950 / 32 = 29.6875 and 465 / 32 = 14.53125.
		rightBody.setTransform(x1 / 32.0f, y1 / 32.0f, 63);
		right.setVisible(false);
		scene.attachChild(right);

		Rectangle left = new Rectangle(x2, y2, 8, 150,
				vertexBufferObjectManager);
		final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				left, BodyType.StaticBody, wallFixtureDef);
		leftBody.setTransform(x2 / 32.0f, y2 / 32.0f, 270);
		left.setVisible(false);
		scene.attachChild(left);

		face = new com.fenlenex.data.Fruites((SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion
				.getWidth()) - xpos, (SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight())
				- ypos, this.mWaterTubTextureRegion,
				parentActivity.getVertexBufferObjectManager(), info);
		Body body = Utility.createBoxBody(mPhysicsWorld, face,
				BodyType.StaticBody, face.fixtureDef, 32);
		body.setUserData(info);

		scene.attachChild(face);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody,
				true, true));
	}

	public void AddWaterTub5() {

	}

	/**
	 * Level 6 puts the obstacle 300 px from the right and 70 px from the bottom. The tub is
	 * centred vertically, lifted 150 px and placed 245 px from the right, matching WaterAnimation
	 * for level 6. Walls: 1010 / 32 = 31.5625, 810 / 32 = 25.3125 and 275 / 32 = 8.59375.
	 */
	public void AddWaterTub6() {
		LevelResources("lev6.png", 132, 358);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		spWoodStone = new Sprite(
				SplashScreen.CAMERA_WIDTH - mWoodStoneTextureRegion.getWidth() - 300, SplashScreen.CAMERA_HEIGHT
						- mWoodStoneTextureRegion.getHeight() - 70,
				mWoodStoneTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		final Body woodBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				spWoodStone, BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(spWoodStone);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				spWoodStone, woodBody, true, true));

		// >>>>>>>>>>>>>>>>>>>>watertub
		// add>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		BodyInfo info = new BodyInfo();
		info.setFilled(false);
		info.setCutFruit(false);
		info.setName("Fruit");
		info.setDensity(1.0f);
		info.setElasticity(0.2f);
		info.setFriction(0.2f);
		info.setScore(100);
		info.setSensor(true);
		info.setmBodyType(BodyType.StaticBody);
		info.setmPhysicsWorld(mPhysicsWorld);

		Rectangle right = new Rectangle(1010, 275, 5, 150,
				vertexBufferObjectManager);
		final FixtureDef wallFixtureDef2 = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		wallFixtureDef2.isSensor = true;
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);
		rightBody.setTransform(31.5625f, 8.59375f, 63);
		right.setVisible(false);
		scene.attachChild(right);

		Rectangle left = new Rectangle(810, 275, 8, 150,
				vertexBufferObjectManager);
		final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				left, BodyType.StaticBody, wallFixtureDef);
		leftBody.setTransform(25.3125f, 8.59375f, 270);
		left.setVisible(false);
		scene.attachChild(left);

		face = new com.fenlenex.data.Fruites((SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion
				.getWidth()) - 245, ((SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight()) / 2) - 150,
				this.mWaterTubTextureRegion,
				parentActivity.getVertexBufferObjectManager(), info);
		Body body = Utility.createBoxBody(mPhysicsWorld, face,
				BodyType.StaticBody, face.fixtureDef, 32);
		body.setUserData(info);

		scene.attachChild(face);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody,
				true, true));
	}

	/**
	 * Level 7 centres the obstacle, shifts it 100 px right and sets it 50 px above the bottom.
	 * Walls and tub use the level 1 positions.
	 */
	public void AddWaterTub7() {
		LevelResources("lev7.png", 132, 351);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		spWoodStone = new Sprite(
				((SplashScreen.CAMERA_WIDTH - mWoodStoneTextureRegion.getWidth()) / 2) + 100, SplashScreen.CAMERA_HEIGHT
						- mWoodStoneTextureRegion.getHeight() - 50,
				mWoodStoneTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		final Body woodBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				spWoodStone, BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(spWoodStone);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				spWoodStone, woodBody, true, true));

		// >>>>>>>>>>>>>>>>>>>>watertub
		// add>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

		BodyInfo info = new BodyInfo();
		info.setFilled(false);
		info.setCutFruit(false);
		info.setName("Fruit");
		info.setDensity(1.0f);
		info.setElasticity(0.2f);
		info.setFriction(0.2f);
		info.setScore(100);
		info.setSensor(true);
		info.setmBodyType(BodyType.StaticBody);
		info.setmPhysicsWorld(mPhysicsWorld);

		Rectangle right = new Rectangle(1180, 650, 5, 150,
				vertexBufferObjectManager);
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);
		rightBody.setTransform(36.875f, 20.3125f, 63);
		right.setVisible(false);
		scene.attachChild(right);

		Rectangle left = new Rectangle(1010, 650, 8, 150,
				vertexBufferObjectManager);
		final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				left, BodyType.StaticBody, wallFixtureDef);
		leftBody.setTransform(31.5625f, 20.3125f, 270);
		left.setVisible(false);
		scene.attachChild(left);

		face = new com.fenlenex.data.Fruites((SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion
				.getWidth()) - 50, (SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight())
				- 50, this.mWaterTubTextureRegion,
				parentActivity.getVertexBufferObjectManager(), info);
		Body body = Utility.createBoxBody(mPhysicsWorld, face,
				BodyType.StaticBody, face.fixtureDef, 32);
		body.setUserData(info);

		scene.attachChild(face);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody,
				true, true));
	}

	/**
	 * Layout for levels 8 to 10, with two static boxes. The first image is centred horizontally 50
	 * px above the bottom; the second is centred horizontally at height y (60 for level 8, 110 for
	 * levels 9 and 10). Walls and tub use the level 1 positions. LevelResources2 keeps the second
	 * image in its own atlas, so loading it does not unload the first.
	 */
	public void AddWaterTub8(String imageName1, String imageName2, int y) {
		LevelResources(imageName1 + ".png", 241, 359);
		LevelResources2(imageName2 + ".png", 88, 129);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		spWoodStone = new Sprite(((SplashScreen.CAMERA_WIDTH - mWoodStoneTextureRegion.getWidth()) / 2), SplashScreen.CAMERA_HEIGHT
				- mWoodStoneTextureRegion.getHeight() - 50,
				mWoodStoneTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		final Body woodBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				spWoodStone, BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(spWoodStone);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				spWoodStone, woodBody, true, true));
		// >>>>>>>>>>>>>>>>>>>>>Box>>>>>>>>>>>>>>>>
		spWoodStone2 = new Sprite(((SplashScreen.CAMERA_WIDTH - mWoodStoneTextureRegion2.getWidth()) / 2), y,
				mWoodStoneTextureRegion2,parentActivity.getVertexBufferObjectManager());
		final Body woodBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld,
				spWoodStone2, BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(spWoodStone2);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				spWoodStone2, woodBody2, true, true));

		// >>>>>>>>>>>>>>>>>>>>watertub
		// add>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
		BodyInfo info = new BodyInfo();
		info.setFilled(false);
		info.setCutFruit(false);
		info.setName("Fruit");
		info.setDensity(1.0f);
		info.setElasticity(0.2f);
		info.setFriction(0.2f);
		info.setScore(100);
		info.setSensor(true);
		info.setmBodyType(BodyType.StaticBody);
		info.setmPhysicsWorld(mPhysicsWorld);

		Rectangle right = new Rectangle(1180, 650, 5, 150,
				vertexBufferObjectManager);
		final FixtureDef wallFixtureDef2 = PhysicsFactory.createFixtureDef(0,
				0.0f, 0.0f);
		wallFixtureDef2.isSensor = true;
		final Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				right, BodyType.StaticBody, wallFixtureDef);
		rightBody.setTransform(36.875f, 20.3125f, 63);
		right.setVisible(false);
		scene.attachChild(right);

		Rectangle left = new Rectangle(1010, 650, 8, 150,
				vertexBufferObjectManager);
		final Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				left, BodyType.StaticBody, wallFixtureDef);
		leftBody.setTransform(31.5625f, 20.3125f, 270);
		left.setVisible(false);
		scene.attachChild(left);

		face = new com.fenlenex.data.Fruites((SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion
				.getWidth()) - 50, (SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight())
				- 50, this.mWaterTubTextureRegion,
				parentActivity.getVertexBufferObjectManager(), info);
		Body body = Utility.createBoxBody(mPhysicsWorld, face,
				BodyType.StaticBody, face.fixtureDef, 32);
		body.setUserData(info);

		scene.attachChild(face);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rightBody,
				true, true));
	}

	/**
	 * Unloads the previous first-obstacle atlas, then loads imageName into a new imgWidth ×
	 * imgHight atlas and replaces mWoodStoneTextureRegion. The size must be at least the image's,
	 * since the image is placed at (0, 0). Only one first-obstacle texture stays loaded at a time.
	 */
	public void LevelResources(String imageName, int imgWidth, int imgHight) {
		if (this.mBitmapAtlasWoodStone != null) {
			this.mBitmapAtlasWoodStone.unload();
		}
		this.mBitmapAtlasWoodStone = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), imgWidth, imgHight,
				TextureOptions.DEFAULT);
		this.mWoodStoneTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapAtlasWoodStone, parentActivity,
						imageName, 0, 0);
		this.mBitmapAtlasWoodStone.load();
	}

	/**
	 * Same as LevelResources for the second obstacle slot, with its own atlas and region.
	 */
	public void LevelResources2(String imageName, int imgWidth, int imgHight) {
		if (this.mBitmapAtlasWoodStone2 != null) {
			this.mBitmapAtlasWoodStone2.unload();
		}
		this.mBitmapAtlasWoodStone2 = new BitmapTextureAtlas(parentActivity
				.getTextureManager(), imgWidth, imgHight,
				TextureOptions.DEFAULT);
		this.mWoodStoneTextureRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapAtlasWoodStone2, parentActivity,
						imageName, 0, 0);
		this.mBitmapAtlasWoodStone2.load();
	}

	/**
	 * Opens a popup once per level scene: the flag blocks later calls. Setting noOfArrows to 0
	 * also stops the shot label from updating, since later decrements go negative. The sprite
	 * scales from 0.1 to 1.0 over 1.5 s. With val 0 (game over) it then hides and gameOver
	 * switches scenes; with val 1 (level complete) it stays shown for its buttons. From level 10
	 * on, Next is hidden when the animation starts.
	 */
	public void gameOverModifier(final Sprite sp, final int val) {
		if (!isGameOverPopShow) {
			isGameOverPopShow = true;
			noOfArrows = 0;
			ScaleModifier yourModifier = new ScaleModifier(1.5f, 0.1f, 1.0f) {
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
					pItem.setVisible(true);
					if(levelNumber >= 10){
						spLevelCompleteNext.setVisible(false);
					}

				}

				@Override
				protected void onModifierFinished(IEntity pItem) {
					if (val == 0) {
						super.onModifierFinished(pItem);
						pItem.setVisible(false);
						gameOver();
					}
				}
			};
			sp.registerEntityModifier(yourModifier);
		}
	}

	public void levelCompleterModifier(Sprite sp) {
		// The scale stays at 1.0 for 3 s, so the modifier works as a timer: it shows the sprite,
		// waits, hides it and calls gameOver.
		ScaleModifier yourModifier = new ScaleModifier(3f, 1.0f, 1.0f) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				pItem.setVisible(true);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				pItem.setVisible(false);
				gameOver();

			}
		};
		sp.registerEntityModifier(yourModifier);
	}

	/**
	 * Plays a splash at (xPos, yPos) with a fresh sprite on the tub's tiled region. Frames 1 to 4
	 * play at 200 ms each (800 ms in total) once, and frame 0 is skipped. When the animation ends,
	 * removal is queued with runOnUpdateThread rather than done inside the callback, which runs
	 * while the scene updates its children.
	 */
	public void WaterAnimation1(float xPos, float yPos) {

		final AnimatedSprite spWaterTub = new AnimatedSprite(xPos, yPos,
				this.mWaterTubTextureRegion, parentActivity
						.getVertexBufferObjectManager());
		scene.attachChild(spWaterTub);

		spWaterTub.animate(new long[] { 200, 200, 200, 200 }, 1, 4, false,
				new IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {

					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {

					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {

						parentActivity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								scene.detachChild(spWaterTub);
								spWaterTub.dispose();
								System.gc();
							}
						});
					}
				});
	}

	/**
	 * Sets the level's counters and loads its background. Shots and tasks for levels 1 to 10 are
	 * 5/1, 5/3, 6/4, 7/5, 9/7, 12/9, 13/10, 12/10, 15/12 and 20/17. Levels 1 to 5 use
	 * game_scene1.png and 6 to 10 use game_scene2.png, each in a new camera-sized atlas. For any
	 * other number no branch runs: the counters and background keep their previous values, and
	 * nothing is unloaded.
	 */
	public void GameTask(int level) {

		// Kept so that the previous atlas can be unloaded after the new background is loaded,
		// below.
		final BitmapTextureAtlas lastBackground = this.mBitmapTextureBackground;
		if (level == 1) {
			// tasks
			noOfArrows = 5;
			noOfBunniesTask = 1;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene1.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 2) {
			// tasks
			noOfArrows = 5;
			noOfBunniesTask = 3;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene1.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 3) {
			// tasks
			noOfArrows = 6;
			noOfBunniesTask = 4;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene1.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 4) {
			// tasks
			noOfArrows = 7;
			noOfBunniesTask = 5;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene1.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 5) {
			// tasks
			noOfArrows = 9;
			noOfBunniesTask = 7;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene1.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 6) {
			// tasks
			noOfArrows = 12;
			noOfBunniesTask = 9;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene2.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 7) {
			// tasks
			noOfArrows = 13;
			noOfBunniesTask = 10;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene2.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 8) {
			// tasks
			noOfArrows = 12;
			noOfBunniesTask = 10;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene2.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 9) {
			// tasks
			noOfArrows = 15;
			noOfBunniesTask = 12;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene2.png", 0, 0);
			this.mBitmapTextureBackground.load();

		} else if (level == 10) {
			// tasks
			noOfArrows = 20;
			noOfBunniesTask = 17;
			// Images
			this.mBitmapTextureBackground = new BitmapTextureAtlas(
					parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
			this.mBackGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureBackground,
							parentActivity, "game_scene2.png", 0, 0);
			this.mBitmapTextureBackground.load();

		}
		// The last level's background is not shown once this level's scene replaces it.
		if (lastBackground != null && lastBackground != this.mBitmapTextureBackground) {
			lastBackground.unload();
		}
	}
    
	/**
	 * Dispatches the level layout. Each level number matches at most one branch, and numbers
	 * outside 1 to 10 add no obstacles or tub. The tub offsets chosen through these calls must
	 * stay in step with WaterAnimation.
	 */
	public void AddWaterTub(int level) {

		if (level == 1) {
			AddWaterTub1();
		}
		if (level == 2) {
			AddWaterTub("lev2", 570.0f, 130);

		}
		if (level == 3) {
			AddWaterTub("lev3", 509.0f, 185);

		}
		if (level == 4) {
			AddWaterTubFourFive("lev4", 7.1f, 1140.0f, 465.0f, 950.0f, 465.0f,
					110, 225);

		}
		if (level == 5) {
			AddWaterTubFourFive("lev5", 10.1f, 1060.0f, 410.0f, 870.0f, 410.0f,
					190, 280);

		}
		if (level == 6) {
			AddWaterTub6();

		}
		if (level == 7) {
			AddWaterTub7();

		}
		if (level == 8) {
			AddWaterTub8("lev82", "lev81", 60);

		}
		if (level == 9) {
			AddWaterTub8("lev82", "lev81", 110);

		}
		if (level == 10) {
			AddWaterTub8("lev10", "lev81", 110);

		}
	}

	/**
	 * Splash positions per level, as margins from the right and bottom edges: 50/50 for levels 1
	 * and 7 to 10, 50/130 and 50/185 for 2 and 3, and 110/225 and 190/280 for 4 and 5. Level 6
	 * uses 245 px from the right, with the vertically centred position lifted 150. A change to a
	 * tub's placement in the layout methods needs the same change here.
	 */
	public void WaterAnimation(int levelNo) {
		if (levelNo == 1) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 50);
		}
		if (levelNo == 2) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 130);
		}
		if (levelNo == 3) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 185);
		}
		if (levelNo == 4) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 110,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 225);
		}
		if (levelNo == 5) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 190,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 280);
		}
		if (levelNo == 6) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 245,
					((SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight()) / 2) - 150);
		}
		if (levelNo == 7) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 50);
		}
		if (levelNo == 8) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 50);
		}
		if (levelNo == 9) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 50);
		}
		if (levelNo == 10) {
			WaterAnimation1(SplashScreen.CAMERA_WIDTH - mWaterTubTextureRegion.getWidth() - 50,
					SplashScreen.CAMERA_HEIGHT - mWaterTubTextureRegion.getHeight() - 50);
		}
	}
}
