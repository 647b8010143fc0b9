/*
 * Builds the game-over screen and routes the player back to the menu or into a replay.
 * loadResource must run first: it loads two fonts, the background, home and replay textures, three
 * sounds, and the menu resources. loadScenes then builds a fresh Scene with the background, both
 * buttons and the score and high-score texts, and it clears the engine's update handlers. On touch
 * release, one of the buttons resets the score and swaps in the menu or the current level's play
 * scene. The static flags PlayGame.isGameSceneVisible and isGameOverSceneVisible record which
 * screen is up.
 */
package com.fenlenex.scene;

import android.content.Context;
import android.graphics.Color;

import com.fenlenex.constants.Utility;
import com.fenlenex.crazy.bunny.SplashScreen;
import com.fenlenex.manager.SceneManager;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class GameOver extends Scene implements ButtonSprite.OnClickListener {

	private MyMenu menu;

	/**
	 * Returns this GameOver object, not the separate Scene that loadScenes builds and returns.
	 */
	public Scene RankScene() {
		return this;
	}

	public static float timer = 0;
	Context context;
	private boolean isResourceLoaded;
	private Sound mGameOverSound,mScreenShotSound,mButtonSound;
	private BaseGameActivity parentActivity;
	private Sprite spBackground;

	private Font mFont;
	private Font levelFont;
	private Text mScoreText;
	private Text mHighScoreText;

	/**
	 * Holds the Scene actually shown; each loadScenes call replaces it.
	 */
	private Scene scene;
	private Scene mainScene;

	/**
	 * Static and reassigned on every loadScenes call; the touch handler compares against whatever
	 * they hold when the touch arrives.
	 */
	public static Sprite spReplay;
	public static Sprite spHome;
	public static Text mSecondsText;

	// Textureregion and Texture declaration
	private ITextureRegion mBackTextureRegion;
	private ITextureRegion mHomeTextureRegion;
	private ITextureRegion mReplayTextureRegion;
	private ITextureRegion mFaceBookTextureRegion;
	private ITextureRegion manuTextureRegionBackGround;
	private ITextureRegion manuTextureRegion1;

	private BitmapTextureAtlas mBitmapBackButton;
	private BitmapTextureAtlas mBitmapHome;
	private BitmapTextureAtlas mBitmapReplay;
	private BitmapTextureAtlas mBitmapFaceBook;
	private BitmapTextureAtlas manuTextureAtlasBackGround;
	private Scene mscene;

	public GameOver(BaseGameActivity parentActivity, Context con) {
		this.context = con;
		this.parentActivity = parentActivity;
	}

	public static boolean isGameOverSceneVisible = false;

	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;

	public boolean isResourceLoaded() {
		return isResourceLoaded;
	}

	static int soundState;

	public void loadResource() {
		// The flag is set before any asset is created.
		isResourceLoaded = true;
		// Font for Text information

		FontFactory.setAssetBasePath("font/");
		// Font For Score/High Score
		this.mFont = FontFactory.createFromAsset(
				this.parentActivity.getFontManager(),
				this.parentActivity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"BADABB_.TTF", 50f, true, Color.WHITE);
		this.mFont.load();

		this.levelFont = FontFactory.createFromAsset(
				this.parentActivity.getFontManager(),
				this.parentActivity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"Kontrapunkt-Bold.otf", 70f, true, Color.rgb(205, 138, 0));
		this.levelFont.load();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sized to the camera so the full-screen image placed at 0,0 fits in the atlas.
		this.manuTextureAtlasBackGround = new BitmapTextureAtlas(
				this.parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT,
				TextureOptions.DEFAULT);
		this.manuTextureRegionBackGround = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.manuTextureAtlasBackGround,
						this.parentActivity, "game_over1.png", 0, 0);
		this.manuTextureAtlasBackGround.load();

		// Texture for Home button
		this.mBitmapHome = new BitmapTextureAtlas(
				this.parentActivity.getTextureManager(), 337, 117,
				TextureOptions.DEFAULT);
		// createFromAsset places the image at 0,0, so menu.png must fit within the 337 by 117
		// atlas.
		mHomeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapHome, parentActivity, "menu.png",
						0, 0);
		this.mBitmapHome.load();

		// Texture for Replay Button
		this.mBitmapReplay = new BitmapTextureAtlas(
				this.parentActivity.getTextureManager(), 297, 103,
				TextureOptions.DEFAULT);
		mReplayTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapReplay, parentActivity,
						"btn_replay_normal.png", 0, 0);
		this.mBitmapReplay.load();
		
		
		SoundFactory.setAssetBasePath("mfx/");
		// A failed load is logged and leaves that Sound field null.
		try {
			mButtonSound = SoundFactory.createSoundFromAsset(
					parentActivity.getEngine().getSoundManager(),
					parentActivity, "button_click.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		
		
		
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mScreenShotSound = SoundFactory.createSoundFromAsset(
					parentActivity.getEngine().getSoundManager(),
					parentActivity, "capture.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		
		
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mGameOverSound = SoundFactory.createSoundFromAsset(
					parentActivity.getEngine().getSoundManager(),
					parentActivity, "game_over.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		
		// Loads menu resources here, so that the Home handler's createMenuScene already has them.
		SceneManager.getInstance(this.parentActivity).loadMenuResource();
	}

	public Scene loadScenes() {

		PlayGame.isGameSceneVisible = false;
		isGameOverSceneVisible = true;
		this.scene = new Scene();

		// Removes engine-wide update handlers, so per-frame game logic stops running behind this
		// screen.
		this.parentActivity.getEngine().clearUpdateHandlers();

		// Centres the background; for example, a width of 800 and a 600-wide image give 400 − 300
		// = 100.
		final float posX = SplashScreen.CAMERA_WIDTH / 2 - this.manuTextureRegionBackGround.getWidth() / 2;

		final float posY = SplashScreen.CAMERA_HEIGHT / 2 - this.manuTextureRegionBackGround.getHeight() / 2;

		spBackground = new Sprite(posX, posY,
				this.manuTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera camera) {
				super.preDraw(pGLState, camera);
				// Turns on GL dithering before each draw of this sprite.
				pGLState.enableDither();
			}
		};

		// The x is 50 right of centre, and the y is centred then moved 215 down; for example, a
		// width of 800 puts the left edge at 450.
		spHome = new Sprite(SplashScreen.CAMERA_WIDTH / 2 + 50f, ((SplashScreen.CAMERA_HEIGHT - mHomeTextureRegion.getHeight()) / 2) + 215f, mHomeTextureRegion,
				parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera camera) {
				super.preDraw(pGLState, camera);
				pGLState.enableDither();
			}
		};

		// The button is centred, then moved 180 left; with a width of 800, (800 − 297) / 2 − 180 =
		// 71.5.
		spReplay = new Sprite(((SplashScreen.CAMERA_WIDTH - mReplayTextureRegion.getWidth()) / 2) - 180f,
				((SplashScreen.CAMERA_HEIGHT - mReplayTextureRegion.getHeight()) / 2) + 215f,
				mReplayTextureRegion,
				this.parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera camera) {
				super.preDraw(pGLState, camera);
				pGLState.enableDither();
			}
		};

		// Reads the int stored under the key "First"; it is shown below the current score.
		int HighScore = Utility.getPreferences("First", this.parentActivity);

		// The last size argument, 12 characters from the sample string, caps how long later
		// setText calls can make this text; the x is the text's left edge, so the number starts at
		// the centre.
		mScoreText = new Text(SplashScreen.CAMERA_WIDTH / 2, 217, this.mFont,
				"" + PlayGame.Score, "Score: XXXXX".length(),
				this.parentActivity.getVertexBufferObjectManager());

		mHighScoreText = new Text(SplashScreen.CAMERA_WIDTH / 2, 424, this.mFont,
				"" + HighScore, "Score: XXXXX".length(),
				this.parentActivity.getVertexBufferObjectManager());

		scene.attachChild(spBackground);
		
		// Requests an interstitial ad each time this scene is built.
		SplashScreen.showInterstitialAd(parentActivity);

		scene.attachChild(spReplay);
		scene.attachChild(spHome);
		scene.attachChild(mScoreText);
		scene.attachChild(mHighScoreText);

		scene.registerTouchArea(spHome);
		scene.registerTouchArea(spReplay);

		// Binds a touch to the area where it went down, so the release still reaches the same
		// button even if the finger slid off it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		scene.setOnAreaTouchListener(new IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// on action up
				if (pSceneTouchEvent.isActionUp()) {

					if (pTouchArea.equals(spHome)) {
						
						mButtonSound.play();

						isGameOverSceneVisible = false;
						// The score is zeroed before the menu scene is built, so the next game
						// starts from 0.
						ResetValues();

						Scene playScene = SceneManager.getInstance(
								parentActivity).createMenuScene();
						parentActivity.getEngine().setScene(playScene);

					} else if (pTouchArea.equals(spReplay)) {
						
						mButtonSound.play();

						isGameOverSceneVisible = false;
						ResetValues();

						Scene playScene = SceneManager.getInstance(
								parentActivity).createPlayGameScene(
								Utility.currentLevelNo);
						parentActivity.getEngine().setScene(playScene);
					}
				}
				// Returns false, so the event is not marked as handled by this listener.
				return false;
			}
		});

		return scene;

	}

	/**
	 * Static, so it can be called without a GameOver instance.
	 */
	public static void ResetValues() {
		PlayGame.Score = 0;
	}

	/**
	 * Both buttons are plain Sprites handled by the area listener above, so this body does nothing
	 * for them.
	 */
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

	}

	public void gameOverModifier(Sprite sp) {

		// Scales the sprite from 0.1 to 1.6 over 4 seconds, showing it when the scaling starts and
		// hiding it when it ends; each call registers a new modifier.
		ScaleModifier yourModifier = new ScaleModifier(
				4f, 0.1f, 1.6f) {

			@Override
			protected void onModifierStarted(IEntity pItem) {

				super.onModifierStarted(pItem);
				pItem.setVisible(true);
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {

				super.onModifierFinished(pItem);
				pItem.setVisible(false);
			}
		};
		sp.registerEntityModifier(yourModifier);
	}

	private Scene RankScene;

	private String pemissions = "publish_actions";

	boolean isFbSharingInProgress = false;

	int highestScore;

}
