/*
 * Builds the level-select screen, with loading and layout split into two steps. loadResource loads
 * a font, a background texture and the locked and unlocked button textures. loadScenes must run
 * after it, because it builds every sprite from those texture regions and returns a fresh Scene
 * for the caller to show. That scene holds ten unlocked buttons in two rows with level numbers,
 * and locked overlays cover levels 2 to 10. UnlockerFuntion then removes overlays and enables
 * touches up to the level stored under the "MAX" preference. One area-touch listener turns a
 * released touch on an enabled button into a play scene from SceneManager, and swaps it in for the
 * engine's current scene.
 */
package com.fenlenex.scene;

import android.content.Context;
import android.graphics.Color;

import com.fenlenex.constants.Utility;
import com.fenlenex.crazy.bunny.SplashScreen;
import com.fenlenex.manager.SceneManager;

import org.andengine.engine.camera.Camera;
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

/**
 * Although this class extends Scene, the screen actually shown is the separate Scene built in
 * loadScenes; this object only holds the resources, sprites and the listener logic.
 */
public class LevelScene extends Scene implements ButtonSprite.OnClickListener
{

	/**
	 * Supplies the texture, font and vertex buffer managers, the asset manager and the engine used
	 * by every step below.
	 */
	private BaseGameActivity parentActivity;

	/**
	 * Becomes true at the very start of loadResource, before any asset is read.
	 */
	private boolean isResourceLoaded;

	/**
	 * Static so other classes can read it: loadScenes sets it to true and a level choice in the
	 * touch listener sets it back to false.
	 */
	public static boolean isLevelSceneVisible = false;
	/**
	 * First holds the level scene built in loadScenes. Inside the touch listener it is overwritten
	 * with the engine's current scene just before that scene is disposed.
	 */
	private Scene scene;

	private BitmapTextureAtlas mBitMapBackGround;
	private ITextureRegion mLevleTextureRegionBackGround;

	private BitmapTextureAtlas mBitmapLocked;
	private ITextureRegion mLockedTextureRegionBackGround;

	private BitmapTextureAtlas mBitmapUnlocked;
	private ITextureRegion mUnlockedTextureRegionBackGround;

	/**
	 * Each spLockedN sits five pixels left of the unlocked sprite for level N+1, so it covers that
	 * button. For example, spLocked at 355 covers spUnLocked2 at 360, and spLocked5 at 155 covers
	 * spUnLocked6 at 160. Its 111-pixel atlas is also wider than the 107-pixel unlocked atlas.
	 */
	private Sprite spBackground, spUnLocked, spLocked, spLocked2, spLocked3,
			spLocked4, spLocked5, spLocked6, spLocked7, spLocked8, spLocked9,
			spUnLocked2, spUnLocked3, spUnLocked4, spUnLocked5, spUnLocked6,
			spUnLocked7, spUnLocked8, spUnLocked9, spUnLocked10, spLocked10;

	private Scene playScene;
	private Font mFont;

	/**
	 * Only a handle to the most recent label; each new Text replaces it here after the previous
	 * one was attached to the scene.
	 */
	private Text mLevelNoText;
	/**
	 * Passed to Utility.getPreferences to read the highest unlocked level.
	 */
	Context context;

	public boolean isResourceLoaded()
	{
		return isResourceLoaded;
	}

	/**
	 * Only stores references; no textures or fonts exist until loadResource is called.
	 */
	public LevelScene(BaseGameActivity gameActivity, Context con)
	{

		this.context = con;
		parentActivity = gameActivity;

	}

	/**
	 * Loads each texture into its own atlas, with the region placed at 0,0, then calls load so it
	 * is available to sprites in loadScenes.
	 */
	public void loadResource()
	{
		// Set before loading, so it signals that loading was started rather than that every asset
		// succeeded.
		isResourceLoaded = true;

		// The asset base path is static in FontFactory, so it also applies to any later font
		// loaded elsewhere until it is changed again.
		FontFactory.setAssetBasePath("font/");

		// Builds a 512 by 512 texture for the font at size 56, anti-aliased and white. load must
		// follow before Text objects can draw with it.
		mFont = FontFactory.createFromAsset(parentActivity.getFontManager(),
				parentActivity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, parentActivity.getAssets(),
				"BADABB_.TTF", 56, true, Color.WHITE);

		mFont.load();

		// level screen

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The background atlas takes the splash screen camera size, so level_screen.png has to fit
		// within those dimensions.
		mBitMapBackGround = new BitmapTextureAtlas(
				parentActivity.getTextureManager(), SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT,
				TextureOptions.DEFAULT);
		mLevleTextureRegionBackGround = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitMapBackGround, parentActivity,
						"level_screen.png", 0, 0);
		mBitMapBackGround.load();

		// locked button

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The locked and unlocked atlases are sized separately (111 and 107 wide, both 176 high),
		// each holding one image.
		mBitmapLocked = new BitmapTextureAtlas(
				parentActivity.getTextureManager(), 111, 176,
				TextureOptions.DEFAULT);
		mLockedTextureRegionBackGround = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapLocked, parentActivity, "locked.png",
						0, 0);
		mBitmapLocked.load();

		// unlocked button

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBitmapUnlocked = new BitmapTextureAtlas(
				parentActivity.getTextureManager(), 107, 176,
				TextureOptions.DEFAULT);
		mUnlockedTextureRegionBackGround = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapUnlocked, parentActivity,
						"unlocked.png", 0, 0);
		mBitmapUnlocked.load();

		// Also has SceneManager load the play-game resources, which createPlayGameScene later
		// builds from.
		SceneManager.getInstance(parentActivity).loadPlayGameResource();
	}

	/**
	 * Creates a new Scene on every call, so calling it twice builds a second set of sprites. It
	 * relies on the regions and font from loadResource already being loaded.
	 */
	public Scene loadScenes()
	{

		PlayGame.isGameSceneVisible = false;
		isLevelSceneVisible = true;

		scene = new Scene();

		// Removes every update handler registered on the engine, so handlers left by a previous
		// screen stop running while levels are chosen.
		parentActivity.getEngine().clearUpdateHandlers();

		// Centres the background on the point 640,384. For example, a region 1280 wide gives posX1
		// = 640 - 640 = 0.
		float posX1 = 640.0F
				- (mLevleTextureRegionBackGround.getWidth() / 2.0F);
		float posY1 = 384.0F
				- (mLevleTextureRegionBackGround.getHeight() / 2.0F);

		spBackground = new Sprite(posX1, posY1,
				mLevleTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager())
		{

			@Override
			protected void preDraw(final GLState pGLState,
					final Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				/*
				 * This is what enables the dithering.
				 */
				pGLState.enableDither();
			}

		};
		scene.attachChild(spBackground);

		// Level 1's button is always live. spLocked, created next, covers level 2 rather than
		// level 1.
		spUnLocked = new Sprite(160.0F,
				180.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager())
		{

			@Override
			protected void preDraw(final GLState pGLState,
					final Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				/*
				 * This is what enables the dithering.
				 */
				pGLState.enableDither();
			}
		};

		spLocked = new Sprite(355.0F,
				180.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager())
		{

			@Override
			protected void preDraw(final GLState pGLState,
					final Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				/*
				 * This is what enables the dithering.
				 */
				pGLState.enableDither();
			}
		};

		// Children draw in attach order. Unlocked buttons and level numbers go on first, and the
		// locked overlays go on last, so the overlays draw on top of them.
		scene.attachChild(spUnLocked);

		spLocked2 = new Sprite(555.0F,
				180.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());

		spLocked3 = new Sprite(755.0F,
				180.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spLocked4 = new Sprite(955.0F,
				180.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spLocked5 = new Sprite(155.0F,
				420.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spLocked6 = new Sprite(355.0F,
				420.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spLocked7 = new Sprite(555.0F,
				420.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spLocked8 = new Sprite(755.0F,
				420.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spLocked9 = new Sprite(955.0F,
				420.0F,
				mLockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());

		// Buttons for levels 2 to 10 are always created and attached. Whether one shows depends
		// only on the overlay above it, and whether it responds depends on UnlockerFuntion.
		spUnLocked2 = new Sprite(360.0F,
				180.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked3 = new Sprite(560.0F,
				180.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked4 = new Sprite(760.0F,
				180.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked5 = new Sprite(960.0F,
				180.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked6 = new Sprite(160.0F,
				420.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked7 = new Sprite(360.0F,
				420.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked8 = new Sprite(560.0F,
				420.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked9 = new Sprite(760.0F,
				420.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());
		spUnLocked10 = new Sprite(960.0F,
				420.0F,
				mUnlockedTextureRegionBackGround,
				parentActivity.getVertexBufferObjectManager());

		scene.attachChild(spUnLocked2);
		scene.attachChild(spUnLocked3);
		scene.attachChild(spUnLocked4);
		scene.attachChild(spUnLocked5);
		scene.attachChild(spUnLocked6);
		scene.attachChild(spUnLocked7);
		scene.attachChild(spUnLocked8);
		scene.attachChild(spUnLocked9);
		scene.attachChild(spUnLocked10);

		// Must run after the scene field is assigned and every sprite exists, since it calls
		// setVisible on the locked sprites and registerTouchArea on the scene. Attaching the
		// overlays afterwards keeps the visibility set here.
		UnlockerFuntion();

		// "Score: XXXXX".length() gives a capacity of 12 characters. Each label sits 40 right of
		// and 80 below its button's top-left corner (200 against 160, 260 against 180).
		mLevelNoText = new Text(200, 260, mFont, "1",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());

		scene.attachChild(mLevelNoText);

		mLevelNoText = new Text(400, 260, mFont, "2",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());

		scene.attachChild(mLevelNoText);

		mLevelNoText = new Text(600, 260, mFont, "3",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);
		mLevelNoText = new Text(800, 260, mFont, "4",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);
		mLevelNoText = new Text(1000, 260, mFont, "5",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);

		mLevelNoText = new Text(200, 500, mFont, "6",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);
		mLevelNoText = new Text(400, 500, mFont, "7",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);
		mLevelNoText = new Text(600, 500, mFont, "8",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);
		mLevelNoText = new Text(800, 500, mFont, "9",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);
		// Level 10's label sits at 990 instead of 1000, unlike the 200-step spacing of the others.
		mLevelNoText = new Text(990, 500, mFont, "10",
				"Score: XXXXX".length(), parentActivity.getVertexBufferObjectManager());
		scene.attachChild(mLevelNoText);

		// Level 1 is registered unconditionally. Every other button is registered only by
		// UnlockerFuntion, so touches on a locked slot never reach the listener.
		scene.registerTouchArea(spUnLocked);

		// Hiding one of these overlays is what reveals the unlocked button and number underneath.
		scene.attachChild(spLocked);
		scene.attachChild(spLocked2);
		scene.attachChild(spLocked3);
		scene.attachChild(spLocked4);
		scene.attachChild(spLocked5);
		scene.attachChild(spLocked6);
		scene.attachChild(spLocked7);
		scene.attachChild(spLocked8);
		scene.attachChild(spLocked9);

		// With binding on, the area that received the down event also gets the later move and up
		// events of that touch. A release after the finger slides off the button is therefore
		// still delivered to it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		scene.setOnAreaTouchListener(new IOnAreaTouchListener()
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY)
			{

				// Down and move events are ignored; a level is chosen only on release.
				if (pSceneTouchEvent.isActionUp())
				{
					// Every branch repeats the same steps with a different level number. It stores
					// the level in Utility.currentLevelNo, builds the play scene, disposes the
					// engine's current scene and shows the new one.
					if (pTouchArea.equals(spUnLocked))
					{
						Utility.currentLevelNo = 1;

						LevelScene.isLevelSceneVisible = false;

						// The play scene is built while the level scene is still set on the
						// engine; disposal comes only after it exists.
						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(1);

						// Reads whatever scene the engine currently shows, normally the one built
						// by loadScenes, and keeps it in the field for disposal.
						scene = parentActivity.getEngine().getScene();

						// The isDisposed check keeps a scene from being disposed a second time.
						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						// Makes the play scene the engine's active scene, taking the place of the
						// one just detached and disposed.
						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked2))
					{
						Utility.currentLevelNo = 2;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(2);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked3))
					{
						Utility.currentLevelNo = 3;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(3);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked4))
					{
						Utility.currentLevelNo = 4;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(4);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked5))
					{
						Utility.currentLevelNo = 5;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(5);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked6))
					{
						Utility.currentLevelNo = 6;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(6);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked7))
					{
						Utility.currentLevelNo = 7;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(7);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked8))
					{
						Utility.currentLevelNo = 8;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(8);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked9))
					{
						Utility.currentLevelNo = 9;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(9);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					else if (pTouchArea.equals(spUnLocked10))
					{
						Utility.currentLevelNo = 10;

						LevelScene.isLevelSceneVisible = false;

						playScene = SceneManager.getInstance(parentActivity)
								.createPlayGameScene(10);

						scene = parentActivity.getEngine().getScene();

						if (!scene.isDisposed())
						{
							scene.detachSelf();
							scene.dispose();
						}

						parentActivity.getEngine().setScene(playScene);
					}
					
				}

				// Returning false reports the touch as not consumed, even when a level was
				// started.
				return false;

			}
		});
		return scene;
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY)
	{

	}

	/**
	 * Reads the highest unlocked level x from the "MAX" preference. For x from 2 to 9 it hides
	 * spLocked through spLocked(x-1) and registers spUnLocked2 through spUnLocked(x). For example,
	 * x = 4 hides three overlays and enables levels 2 to 4. Values below 2 match no branch,
	 * leaving only level 1 live.
	 */
	public void UnlockerFuntion()
	{

		int x = Utility.getPreferences("MAX", context);
		

		// Only one branch can match a given x, so each branch lists every overlay and button it
		// needs instead of building on earlier branches.
		if (x == 2)
		{
			spLocked.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
		}

		if (x == 3)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
		}

		if (x == 4)
		{

			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
		}

		if (x == 5)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);
			spLocked4.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
			scene.registerTouchArea(spUnLocked5);
		}
		if (x == 6)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);
			spLocked4.setVisible(false);
			spLocked5.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
			scene.registerTouchArea(spUnLocked5);
			scene.registerTouchArea(spUnLocked6);
		}
		if (x == 7)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);
			spLocked4.setVisible(false);
			spLocked5.setVisible(false);
			spLocked6.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
			scene.registerTouchArea(spUnLocked5);
			scene.registerTouchArea(spUnLocked6);
			scene.registerTouchArea(spUnLocked7);
		}
		if (x == 8)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);
			spLocked4.setVisible(false);
			spLocked5.setVisible(false);
			spLocked6.setVisible(false);
			spLocked7.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
			scene.registerTouchArea(spUnLocked5);
			scene.registerTouchArea(spUnLocked6);
			scene.registerTouchArea(spUnLocked7);
			scene.registerTouchArea(spUnLocked8);
		}
		if (x == 9)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);
			spLocked4.setVisible(false);
			spLocked5.setVisible(false);
			spLocked6.setVisible(false);
			spLocked7.setVisible(false);
			spLocked8.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
			scene.registerTouchArea(spUnLocked5);
			scene.registerTouchArea(spUnLocked6);
			scene.registerTouchArea(spUnLocked7);
			scene.registerTouchArea(spUnLocked8);
			scene.registerTouchArea(spUnLocked9);
		}
		// Any value of 10 or more unlocks all ten levels; values above 10 change nothing further.
		if (x >= 10)
		{
			spLocked.setVisible(false);
			spLocked2.setVisible(false);
			spLocked3.setVisible(false);
			spLocked4.setVisible(false);
			spLocked5.setVisible(false);
			spLocked6.setVisible(false);
			spLocked7.setVisible(false);
			spLocked8.setVisible(false);
			spLocked9.setVisible(false);

			scene.registerTouchArea(spUnLocked2);
			scene.registerTouchArea(spUnLocked3);
			scene.registerTouchArea(spUnLocked4);
			scene.registerTouchArea(spUnLocked5);
			scene.registerTouchArea(spUnLocked6);
			scene.registerTouchArea(spUnLocked7);
			scene.registerTouchArea(spUnLocked8);
			scene.registerTouchArea(spUnLocked9);
			scene.registerTouchArea(spUnLocked10);
		}

	}

}
