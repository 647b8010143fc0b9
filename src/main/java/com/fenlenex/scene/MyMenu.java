/*
 * Runs the game's main menu as an AndEngine scene. loadResource loads the font, the textures, the
 * tiled title animation and the sounds, and it must run before loadScenes, because loadScenes
 * builds its sprites from those regions. loadScenes rebuilds this same scene. It places the
 * background, the animated title, the volume toggle, the share, quit, rate and help buttons and
 * the pulsing play button. One area-touch listener handles their taps and reads and writes the
 * saved "Sound" preference. getInstance hands out one shared instance. The play button's onClick
 * swaps the engine's scene for the level scene, while HelpScreen lays a help image over this scene
 * and replaces the listener until back rebuilds the menu.
 */
package com.fenlenex.scene;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.fenlenex.constants.Utility;
import com.fenlenex.crazy.bunny.SplashScreen;
import com.fenlenex.manager.SceneManager;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.debug.Debug;

/**
 * The scene is the menu itself and also the play button's click listener, because loadScenes
 * passes `this` to the ButtonSprite and its taps arrive in onClick.
 */
public class MyMenu extends Scene implements ButtonSprite.OnClickListener {
	private BitmapTextureAtlas mBitmapRank;
	private Sprite spBackButton;

	private Sprite sphelpBackGround;


	
	// Object of Sound_Click 
	private Sound mButtonSound;

	/**
	 * Created by the first getInstance call and returned by every later call.
	 */
	private static MyMenu instance;

	Sprite helpButton;

	// ===========================================================
	// Fields
	// ===========================================================

	ButtonSprite playButton;

	Sprite btnStats;

	Sprite spRateUs;

	private BuildableBitmapTextureAtlas mBitmapTextureAtlasPlayButton;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlasHelpButton;

	private ITextureRegion mFaceTextureRegion;
	private ITextureRegion mFace1TextureRegionPlayUnpressed;
	private ITextureRegion mFace2TextureRegionPlayPressed;
	private ITextureRegion mHelp1TextureRegionHelpUnpressed;
	private ITextureRegion mHelp2TextureRegionHelpPressed;

	/**
	 * Copy of the saved "Sound" preference, refreshed only by loadScenes. 3 shows the mute sprite
	 * and zeroes master volume, and 1 shows the on sprite and plays the start music. Any other
	 * value leaves both volume sprites visible and registered.
	 */
	static int soundState;
	// Bitmap For Object
	private BitmapTextureAtlas manuTextureAtlas;
	private BitmapTextureAtlas manuTextureAtlas1;
	private BitmapTextureAtlas mBitmapTextureAtlasMenu;

	private BitmapTextureAtlas mBitmapVolume;
	private BitmapTextureAtlas mBitmapRateUs;
	private BitmapTextureAtlas mBitmapHelpScreen;
	private BitmapTextureAtlas mBitmapGameQuit;
	private BitmapTextureAtlas mBitmapVolume2;
	private BitmapTextureAtlas mBitmapBackButton;

	// Boolean
	public static boolean isMenuSceneVisible = false;
	/**
	 * Set true when the share button is released; nothing in this class sets it back to false.
	 */
	public static boolean isShareButtonClick = false;

	private ITextureRegion manuTextureRegion;
	private ITextureRegion manuTextureRegion1;
	private ITextureRegion mRateUsTextureRegion;
	private ITextureRegion mHelpScreenTextureRegion;
	private ITextureRegion mGameQuitTextureRegion;
	private ITextureRegion mVolumeTextureRegion2;
	private ITextureRegion mBackButtonTextureRegion;

	/**
	 * Holds 8 frames of the title animation, split as 4 columns by 2 rows; see loadResource for
	 * the frame size.
	 */
	private TiledTextureRegion mMenuTextureRegion;

	private ITextureRegion mVolumeTextureRegion;

	// Spritess
	private Sprite spBackground;
	private Sprite spVolumeOnn;
	private Sprite spVolumeOff;

	private Sprite spGameQuit;

	AnimatedSprite spMenuSprite;
	/**
	 * Set at the very start of loadResource, so it reports that loading began, not that every
	 * asset loaded.
	 */
	private boolean isResourceLoaded;

	private Sound mStartGameMusic;

	private Scene levelScene;
	private Scene playScene;

	/**
	 * Context used to read and write the "Sound" preference.
	 */
	Context context;
	private PlayGame playgame;
	private Text mScoreText;

	private ITextureRegion mRankTextureRegionNormal;
	private ITextureRegion mRankTextureRegionPressed;

	public boolean isResourceLoaded() {
		return isResourceLoaded;
	}

	private SplashScreen parentActivity;

	// ===========================================================
	// Constructors
	// ===========================================================
	public static MyMenu getInstance(SplashScreen parentActivity, Context con) {
		// Only the first call's arguments are kept; later calls ignore theirs and return the
		// existing scene.
		if (instance == null) {
			instance = new MyMenu(parentActivity, con);
		}
		return instance;
	}

	public MyMenu(SplashScreen parentActivity, Context con) {
		this.context = con;
		this.parentActivity = parentActivity;

	}

	private Font mFont;

	public void loadResource() {
		// Set before any asset loads, so it is already true if a later step throws.
		this.isResourceLoaded = true;

		// FONTY
		FontFactory.setAssetBasePath("font/");

		// Font is size 30, antialiased, black, and uses a 512 by 512 texture of its own.
		this.mFont = FontFactory.createFromAsset(parentActivity.getFontManager(), parentActivity.getTextureManager(),
				512, 512, TextureOptions.BILINEAR, parentActivity.getAssets(), "Plok.ttf", 30, true, Color.BLACK);
		this.mFont.load();

		// MY MENU
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The atlas is camera-sized, so main_menu.png must fit in CAMERA_WIDTH by CAMERA_HEIGHT
		// from the origin.
		this.manuTextureAtlas = new BitmapTextureAtlas(parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT,
				TextureOptions.DEFAULT);
		this.manuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.manuTextureAtlas,
				parentActivity, "main_menu.png", 0, 0);
		this.manuTextureAtlas.load();

		// MENU
		this.mBitmapTextureAtlasMenu = new BitmapTextureAtlas(parentActivity.getTextureManager(), 3260, 762,
				TextureOptions.DEFAULT);
		// 3260 by 762 split into 4 columns and 2 rows gives frames of 815 by 381 pixels, numbered
		// 0 to 7 row by row.
		this.mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlasMenu, parentActivity, "mani.png", 0, 0, 4, 2);
		this.mBitmapTextureAtlasMenu.load();

		// Volume
		this.mBitmapVolume = new BitmapTextureAtlas(parentActivity.getTextureManager(), 98, 98, TextureOptions.DEFAULT);
		this.mVolumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapVolume,
				parentActivity, "btn_volume_normal.png", 0, 0);
		this.mBitmapVolume.load();

		// Volume1
		this.mBitmapVolume2 = new BitmapTextureAtlas(parentActivity.getTextureManager(), 98, 98, TextureOptions.DEFAULT);
		this.mVolumeTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapVolume2,
				parentActivity, "btn_volume_pressed.png", 0, 0);
		this.mBitmapVolume2.load();

		// Back Button
		this.mBitmapBackButton = new BitmapTextureAtlas(parentActivity.getTextureManager(), 111, 111,
				TextureOptions.DEFAULT);
		this.mBackButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapBackButton,
				parentActivity, "btn_back_normal.png", 0, 0);
		this.mBitmapBackButton.load();

		// RateUs
		this.mBitmapRateUs = new BitmapTextureAtlas(parentActivity.getTextureManager(), 98, 98, TextureOptions.DEFAULT);
		this.mRateUsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapRateUs,
				parentActivity, "btn_rate_normal.png", 0, 0);
		this.mBitmapRateUs.load();

		// HelpScreen
		this.mBitmapHelpScreen = new BitmapTextureAtlas(parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT,
				TextureOptions.DEFAULT);
		this.mHelpScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapHelpScreen,
				parentActivity, "help_screen.png", 0, 0);
		this.mBitmapHelpScreen.load();

		// Game quit
		this.mBitmapGameQuit = new BitmapTextureAtlas(parentActivity.getTextureManager(), 93, 93, TextureOptions.DEFAULT);
		this.mGameQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapGameQuit,
				parentActivity, "game_quit.png", 0, 0);
		this.mBitmapGameQuit.load();

		// RANK
		this.mBitmapRank = new BitmapTextureAtlas(parentActivity.getTextureManager(), 660, 170, TextureOptions.DEFAULT);
		this.mRankTextureRegionNormal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapRank,
				parentActivity, "btn_stats_normal.png", 0, 0);
		this.mRankTextureRegionPressed = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapRank,
				parentActivity, "btn_stats_pressed.png", 325, 0);
		this.mBitmapRank.load();

		// PLAY BUTTON
		this.mBitmapTextureAtlasPlayButton = new BuildableBitmapTextureAtlas(parentActivity.getTextureManager(), 840, 314);
		this.mFace1TextureRegionPlayUnpressed = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlasPlayButton, parentActivity, "btn_play_normal.png");
		this.mFace2TextureRegionPlayPressed = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlasPlayButton, parentActivity, "btn_play_pressed.png");

		this.mBitmapTextureAtlasHelpButton = new BuildableBitmapTextureAtlas(parentActivity.getTextureManager(), 200, 200);
		this.mHelp1TextureRegionHelpUnpressed = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlasHelpButton, parentActivity, "btn_help_normal.png");
		this.mHelp2TextureRegionHelpPressed = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlasHelpButton, parentActivity, "btn_help_pressed.png");

		// SOUND
		SoundFactory.setAssetBasePath("mfx/");
		// If the click sound fails to load, the error is only logged and mButtonSound stays null.
		try {
			this.mButtonSound = SoundFactory.createSoundFromAsset(parentActivity.getEngine().getSoundManager(), parentActivity,
					"button_click.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			this.mBitmapTextureAtlasPlayButton
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.mBitmapTextureAtlasPlayButton.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			this.mBitmapTextureAtlasHelpButton
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.mBitmapTextureAtlasHelpButton.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// SoundFactory
		SoundFactory.setAssetBasePath("mfx/");
		// The start music is played in loadScenes when sound is on, and stopped by every button
		// that leaves the menu.
		try {
			this.mStartGameMusic = SoundFactory.createSoundFromAsset(parentActivity.getEngine().getSoundManager(),
					parentActivity, "start_music.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// SceneManageer
		SceneManager.getInstance(parentActivity).loadLevelSceneResources();
	}

	/**
	 * Builds the menu on this scene, registers its touch areas and listener, and returns this
	 * scene for the engine to show.
	 */
	public Scene loadScenes() {
		PlayGame.isGameSceneVisible = false;
		// The menu is built again on this same scene each time, so the last build goes first.
		detachChildren();
		clearTouchAreas();

		// Read again on each build, so a toggle saved earlier is honoured when the menu returns.
		soundState = Utility.getPreferencesSound("Sound", this.context);
		// MY MENU
		float x1 = (SplashScreen.CAMERA_WIDTH - manuTextureRegion.getWidth()) / 2;
		float y1 = (SplashScreen.CAMERA_HEIGHT - manuTextureRegion.getHeight()) / 2;
		// Turns on dithering before each draw to smooth colour banding in the large image.
		spBackground = new Sprite(x1, y1, this.manuTextureRegion, parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		this.attachChild(spBackground);

		/* Calculate the coordinates for the face, so its centered on the camera. */

		// MENU
		final float centerX = (SplashScreen.CAMERA_WIDTH - this.mMenuTextureRegion.getWidth()) / 2;
		// The title sits 20 pixels below the top of the background rather than being centred
		// vertically.
		final float centerY = y1 + 20;
		this.spMenuSprite = new AnimatedSprite(centerX, centerY, this.mMenuTextureRegion,
				parentActivity.getVertexBufferObjectManager());

		// Frames 0 and 1 play once for 200 ms each. onAnimationFinished then starts frames 2 to 7
		// looping, so a 400 ms intro leads into a 1.2 second cycle.
		this.attachChild(spMenuSprite);

		// MENU
		spMenuSprite.animate(new long[] { 200, 200 }, 0, 1, false, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
			
			}

			@Override
			public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount,
					final int pInitialLoopCount) {
				
			}

			@Override
			public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex,
					final int pNewFrameIndex) {
				
			}

			@Override
			public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
			
				// One 200 ms duration for each of frames 2 through 7, with looping on, so this
				// runs until the sprite is detached.
				pAnimatedSprite.animate(new long[] { 200, 200, 200, 200, 200, 200 }, 2, 7, true);

			}
		});

		// Both volume sprites sit at (790, 584). spVolumeOff is attached first, so spVolumeOnn
		// draws over it when both are visible.
		spVolumeOnn = new Sprite(790, 600 - 16, this.mVolumeTextureRegion, parentActivity.getVertexBufferObjectManager());
		spVolumeOff = new Sprite(790, 600 - 16, this.mVolumeTextureRegion2, parentActivity.getVertexBufferObjectManager());

		attachChild(spVolumeOff);
		this.attachChild(spVolumeOnn);

		// Both volume sprites start registered; the saved state below and the listener after each
		// toggle keep only the visible one registered, so one tap toggles once.
		this.registerTouchArea(spVolumeOff);
		this.registerTouchArea(spVolumeOnn);

		// State 3 is mute: the off sprite shows and only it stays tappable.
		if(soundState==3)
		{
			spVolumeOff.setVisible(true);
			spVolumeOnn.setVisible(false);
			unregisterTouchArea(spVolumeOnn);
			parentActivity.getEngine().getSoundManager().setMasterVolume(0);
		}
		else if(soundState==1)
		{
			// State 1 is sound on; this is the only place the start music is started.
			spVolumeOff.setVisible(false);
			spVolumeOnn.setVisible(true);
			unregisterTouchArea(spVolumeOff);
			parentActivity.getEngine().getSoundManager().setMasterVolume(3);
			mStartGameMusic.play();
		}
		// Captures the sound state as a final local so the listener can read it. The share click
		// sound follows the state at build time, not later toggles.
		final int x;
		x = soundState;
		
		// Despite its stats texture, a tap on this sprite opens a share chooser in the listener
		// below.
		this.btnStats = new Sprite(370, 600 - 16, this.mRankTextureRegionNormal, parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		this.attachChild(btnStats);
		this.registerTouchArea(btnStats);

		// Quit button sits 120 pixels above the bottom edge, near the right side.
		this.spGameQuit = new Sprite(1160, SplashScreen.CAMERA_HEIGHT - 120, this.mGameQuitTextureRegion,
				parentActivity.getVertexBufferObjectManager());
		this.attachChild(spGameQuit);

		this.registerTouchArea(spGameQuit);

		this.spRateUs = new Sprite(650, 600 - 16, this.mRateUsTextureRegion, parentActivity.getVertexBufferObjectManager());
		this.attachChild(spRateUs);

		this.registerTouchArea(spRateUs);

		// TouchArea
		this.setTouchAreaBindingOnActionDownEnabled(true);

		// The play button is centred horizontally and 110 pixels below the vertical centre.
		// ButtonSprite swaps to the pressed image itself and calls onClick.
		this.playButton = new ButtonSprite((SplashScreen.CAMERA_WIDTH - mFace1TextureRegionPlayUnpressed.getWidth()) / 2,
				((SplashScreen.CAMERA_HEIGHT - this.mFace1TextureRegionPlayUnpressed.getHeight()) / 2) + 110,
				this.mFace1TextureRegionPlayUnpressed, this.mFace2TextureRegionPlayPressed,
				parentActivity.getVertexBufferObjectManager(), this);

		this.registerTouchArea(this.playButton);

		// Grows from scale 1 to 1.1 over 2 seconds, then shrinks back over 2 seconds; the loop
		// repeats this 4-second pulse.
		final ScaleModifier scaleM = new ScaleModifier(2, 1, 1.1f);
		final ScaleModifier scaleN = new ScaleModifier(2, 1.1f, 1);
		final SequenceEntityModifier modifier = new SequenceEntityModifier(scaleM, scaleN);

		this.playButton.registerEntityModifier(new LoopEntityModifier(modifier));

		this.attachChild(this.playButton);

		this.helpButton = new Sprite(510, 600 - 16, this.mHelp1TextureRegionHelpUnpressed,
				parentActivity.getVertexBufferObjectManager());

		this.registerTouchArea(this.helpButton);

		this.attachChild(this.helpButton);

		// With binding on action down, a touch that starts on a sprite keeps going to it, so the
		// action-up checks below see the sprite first pressed.
		this.setTouchAreaBindingOnActionDownEnabled(true);

		// Acts only on action up, matching the touched area against each sprite by equals. It
		// returns false, so the event is not marked as handled.
		this.setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					if (pTouchArea.equals(spVolumeOnn)) {
						// 3 is saved as the mute state that loadScenes reads back.
						Utility.savePreferences("Sound", 3, context);
						spVolumeOnn.setVisible(false);
						spVolumeOff.setVisible(true);
						parentActivity.getEngine().getSoundManager().setMasterVolume(0);
						// Swapping registration keeps only the visible sprite tappable, so a tap
						// on the shared spot cannot hit both.
						unregisterTouchArea(spVolumeOnn);
						registerTouchArea(spVolumeOff);
						mButtonSound.play();
					} else if (pTouchArea.equals(spVolumeOff)) {
						Utility.savePreferences("Sound", 1, context);
						spVolumeOff.setVisible(false);
						spVolumeOnn.setVisible(true);
						parentActivity.getEngine().getSoundManager().setMasterVolume(3);

						unregisterTouchArea(spVolumeOff);
						registerTouchArea(spVolumeOnn);
						mButtonSound.play();
					} else if (pTouchArea.equals(btnStats)) {
						isShareButtonClick = true;

						// Plays the click only if sound was on when the menu was built.
						if(x==1)
							mButtonSound.play();
						mStartGameMusic.stop();
						final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						final String shareBody = " https://play.google.com/store/apps/details?id=com.fenlenex.fruitsshooting";
						sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
						// The chooser is started with request code 1000, so its result returns to
						// the activity.
						parentActivity.startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 1000);
					} else if (pTouchArea.equals(spGameQuit)) {
						mStartGameMusic.stop();
						// The back press is posted to the UI thread because Activity methods
						// belong there, while this listener runs on the engine's thread.
						parentActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								parentActivity.onBackPressed();

							}
						});

						// The interstitial is requested right after the back press is posted,
						// without waiting for it to run.
						SplashScreen.showInterstitialAd(parentActivity);
					}

					else if (pTouchArea.equals(helpButton)) {

						mStartGameMusic.stop();

						// Lays the help view over this scene and replaces this listener.
						HelpScreen();

					} else if (pTouchArea.equals(spRateUs)) {
						mStartGameMusic.stop();

						final Intent sharingIntent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://play.google.com/store/apps/details?id=com.fenlenex.crazy.bunny"));
						parentActivity.startActivityForResult(Intent.createChooser(sharingIntent, "Rate via"), 1000);
					}
				}
				return false;
			}
		});

		// Marks the menu as showing, the mirror of clearing the game-scene flag at the start.
		isMenuSceneVisible = true;
		return this;

	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Stops the music, then builds the level scene before tearing down the current one. The
		// engine's current scene is detached and disposed unless it is already disposed, then the
		// level scene takes its place.
		mStartGameMusic.stop();
		levelScene = SceneManager.getInstance(parentActivity).createLevelScene();

		final Scene scene = parentActivity.getEngine().getScene();
		if (!scene.isDisposed()) {
			scene.detachSelf();
			scene.dispose();
		}
		parentActivity.getEngine().setScene(levelScene);

		// Records the ad status as viewed each time play is pressed.
		SplashScreen.mAdStatus = SplashScreen.AdStatus.VIEWED;
	}

	/**
	 * Shows help on this same scene, not a new one. Play is unregistered and stats hidden, and the
	 * other menu sprites stay registered, but the new listener ignores every area except back.
	 */
	public Scene HelpScreen() {
		unregisterTouchArea(playButton);

		btnStats.setVisible(false);

		// MY MENU
		float x1 = (SplashScreen.CAMERA_WIDTH - manuTextureRegion.getWidth()) / 2;
		float y1 = (SplashScreen.CAMERA_HEIGHT - manuTextureRegion.getHeight()) / 2;

		sphelpBackGround = new Sprite(x1, y1, this.mHelpScreenTextureRegion,
				parentActivity.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

		};

		// Back button sits 1140 pixels across and 50 down.
		this.spBackButton = new Sprite(1140, 50, this.mBackButtonTextureRegion,
				parentActivity.getVertexBufferObjectManager());

		this.attachChild(sphelpBackGround);
		this.attachChild(spBackButton);
		this.registerTouchArea(spBackButton);

		// Replaces the menu listener until loadScenes sets it again. Unlike the menu, it reacts on
		// action down.
		this.setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (pTouchArea.equals(spBackButton)) {
						// soundState changes only in loadScenes, so a volume toggle since the last
						// build is not seen here.
						if(soundState==1)
							mButtonSound.play();
						// Rebuilding removes the help background and back button. This also
						// restores the menu listener and, when sound is on, restarts the music.
						loadScenes();

					}
				}
				return false;
			}

		});
		return this;

	}

}
