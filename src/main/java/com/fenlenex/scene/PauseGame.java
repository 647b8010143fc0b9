/*
 * Builds the in-game pause overlay for an AndEngine activity. loadResource must run first: it
 * loads each image from the gfx/ assets into its own texture atlas and uploads it. loadScenes then
 * reads the background and resume regions and builds a new Scene, with the resume sprite nested
 * inside a centred background. Touching resume removes the background from that scene and restarts
 * the activity's engine, undoing an engine stop such as the one ScreenReceiver makes when the
 * screen turns off.
 */
package com.fenlenex.scene;

import android.content.Context;

import com.fenlenex.crazy.bunny.SplashScreen;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.BaseGameActivity;

public class PauseGame extends Scene {

	private Scene mscene;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlasPlayButton;

	private ITextureRegion mFace1TextureRegionPlayUnpressed;
	private ITextureRegion mFace2TextureRegionPlayPressed;
	private ITextureRegion mFace3TextureRegion113;
	private BaseGameActivity parentActivity;
	private BitmapTextureAtlas manuTextureAtlasExit;
	private BitmapTextureAtlas manuTextureAtlasBackGround;
	private ITextureRegion manuTextureRegion1;
	private ITextureRegion manuTextureRegionBackGround;
	private Scene scene;
	private Sprite spHome;
	private Sprite spExit;
	private Sprite spReplay;
	private Sprite spBackground;
	private ITextureRegion mExitTextureRegionExit;
	private ITextureRegion mHomeTextureRegion;
	private BitmapTextureAtlas mBitmapHome;
	private BitmapTextureAtlas mBitmapReplay;
	private ITextureRegion mReplayTextureRegion;
	private BitmapTextureAtlas mBitmapRank;
	private ITextureRegion mRankTextureRegion;
	Context context;
	private Scene RankScene;
	private Sprite spScore;
	private Text mScoreText;
	private BitmapTextureAtlas mBitmapScore;
	private ITextureRegion mScoreTextureRegion;
	private Sprite spHighScore;
	private Text mHighScoreText;
	private BitmapTextureAtlas mBitmapHighScore;
	private ITextureRegion mHighScoreTextureRegion;
	private Sound mButtonSound;
	private BitmapTextureAtlas mBitmapRankScreen;
	private ITextureRegion mRankTextureRegionScreen;
	private BitmapTextureAtlas mBitmapBackButton;
	private ITextureRegion mBackTextureRegion;
	private static int CAMERA_HEIGHT;
	private static int CAMERA_WIDTH;
	private MyMenu menu;
	static int soundState;
	private Scene mainScene;
	
	/**
	 * Set at the start of loadResource and never cleared in this class, so it tells callers
	 * whether the atlases have already been built.
	 */
	private boolean isResourceLoaded = false;
	
	public boolean isResourceLoaded() {
		return isResourceLoaded;
	}

	public PauseGame(BaseGameActivity parentActivity,Context con) {
		context = con;
		this.parentActivity = parentActivity;
	}

	public void loadResource() {
		isResourceLoaded = true;
		// The asset names passed to createFromAsset below resolve against this path, e.g.
		// gfx/pause_game.png; the setting is static on the factory, so loaders that run later
		// inherit it too.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// //////////// main background////////////////////
		this.manuTextureAtlasBackGround = new BitmapTextureAtlas(
				this.parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT,
				TextureOptions.DEFAULT);

		// The background atlas is sized to the camera so that a full-screen image fits at offset
		// 0,0.
		this.manuTextureRegionBackGround = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.manuTextureAtlasBackGround,
						this.parentActivity, "pause_game.png", 0, 0);

		// load() hands the atlas to the texture manager for upload; until then the region has no
		// GPU texture to draw from.
		this.manuTextureAtlasBackGround.load();

		// //////////// exit button ////////////////////
		this.manuTextureAtlasExit = new BitmapTextureAtlas(
				this.parentActivity.getTextureManager(), 412, 130,
				TextureOptions.DEFAULT);

		// Each button gets its own atlas, large enough for one image placed at 0,0, so no two
		// regions share an atlas.
		this.mExitTextureRegionExit = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.manuTextureAtlasExit, this.parentActivity,
						"btn_exit_normal.png", 0, 0);

		this.manuTextureAtlasExit.load();

		// //////////// home button ////////////////////
		this.mBitmapHome = new BitmapTextureAtlas(this.parentActivity
				.getTextureManager(), 410, 130, TextureOptions.DEFAULT);

		this.mHomeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapHome, this.parentActivity,
						"btn_home_normal.png", 0, 0);

		this.mBitmapHome.load();

		// //////////// resume button ////////////////////
		this.mBitmapReplay = new BitmapTextureAtlas(this.parentActivity
				.getTextureManager(), 410, 130, TextureOptions.DEFAULT);

		this.mReplayTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapReplay, this.parentActivity,
						"btn_resume_normal.png", 0, 0);

		this.mBitmapReplay.load();

		// //////////// stats button ////////////////////
		this.mBitmapRank = new BitmapTextureAtlas(
				this.parentActivity.getTextureManager(), 108, 110,
				TextureOptions.DEFAULT);

		this.mRankTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapRank, this.parentActivity,
						"btn_stats_normal.png", 0, 0);

		this.mBitmapRank.load();

	}

	/**
	 * Must run after loadResource, since it reads regions that method creates; each call builds a
	 * fresh Scene and fresh sprites, replacing those held in the fields.
	 */
	public Scene loadScenes() {
		this.scene = new Scene();

		// centre the background on the 1280x768 screen
		final float x1 = 640.0f
				- (this.manuTextureRegionBackGround.getWidth() / 2.0f);
		// Example: a 1000x600 background gives x1 = 640 - 500 = 140 and y1 = 384 - 300 = 84.
		final float y1 = 384.0f
				- (this.manuTextureRegionBackGround.getHeight() / 2.0f);

		this.spBackground = new Sprite(x1, y1,
				this.manuTextureRegionBackGround,
				this.parentActivity.getVertexBufferObjectManager()) {
			
			@Override
			protected void preDraw(
					GLState pGLState,
					Camera pCamera) {
				super.preDraw(pGLState, pCamera);

				// Runs the normal setup first, then turns on GL dithering for this sprite's draw,
				// which reduces colour banding in gradients.
				pGLState.enableDither();
			}
		};

		// These coordinates are local to spBackground because the sprite is attached to it below;
		// with a 1280x768 camera and a 410x130 region they give x = 435 + 50 = 485 and y = 319.
		this.spReplay = new Sprite((SplashScreen.CAMERA_WIDTH - this.mReplayTextureRegion.getWidth()) / 2 + 50,
						(SplashScreen.CAMERA_HEIGHT - this.mReplayTextureRegion.getHeight()) / 2,
						this.mReplayTextureRegion,
						this.parentActivity.getVertexBufferObjectManager())
				{
			
					@Override
						protected void preDraw(
								GLState pGLState,
								Camera pCamera) {
							super.preDraw(pGLState, pCamera);

							pGLState.enableDither();
						}
				};

				this.scene.attachChild(this.spBackground);
				this.spBackground.attachChild(this.spReplay);
			
				// Only the resume sprite is registered, so it is the only area this listener
				// receives.
				this.scene.registerTouchArea(this.spReplay);
				
				// Binds each touch to the area that got its action-down, so later move and up
				// events still reach that area after the finger slides off.
				this.scene.setTouchAreaBindingOnActionDownEnabled(true);
				this.scene.setOnAreaTouchListener(new IOnAreaTouchListener() {
		
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							ITouchArea pTouchArea, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Acting only on action-down makes a tap resume once, not again on its up
						// event.
						if (pSceneTouchEvent.isActionDown()) {
							if (pTouchArea.equals(PauseGame.this.spReplay)) {
								
								PauseGame.this.scene.detachChild(spBackground);
								PauseGame.this.scene.detachChild(spReplay);
								
								PauseGame.this.parentActivity.getEngine().start();
								
							}
						}
						// Returning false leaves the event unhandled, so the scene may pass it on
						// to other touch handling.
						return false;
					}
				});
				
				return this.scene;
		}
	}
