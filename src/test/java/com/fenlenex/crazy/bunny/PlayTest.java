/*
 * Plays through the levels: the level select and its locks, each level's layout and counters,
 * aiming and firing, hits, winning a level, moving on to the next, and game over with the best
 * score. Each test gets a fresh GameRun idled to the menu, plus the PlayGame that SceneManager
 * holds. The MAX preference sets the highest open level, so tests write it to reach later levels.
 * Shots are taps at fixed points, and fire then waits until PlayGame's static projectile lists are
 * empty, so counts and scores are read only after each shot has landed.
 */
package com.fenlenex.crazy.bunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.fenlenex.constants.Utility;
import com.fenlenex.manager.SceneManager;
import com.fenlenex.scene.Fruites;
import com.fenlenex.scene.GameOver;
import com.fenlenex.scene.PlayGame;

import java.util.Set;
import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Where a player taps to drop a bunny into the tub, on every level (found by trying). */
	private static final float[] HIT = { 286, 169 };
	/** Straight back: the bunny falls off the screen's left and bottom. */
	private static final float[] MISS = { 20, 538 };
	/**
	 * Buttons of the level-complete popup.
	 */
	private static final float[] QUIT = { 268, 619 };
	private static final float[] REPLAY = { 640, 619 };
	private static final float[] NEXT = { 1022, 619 };
	/**
	 * Buttons of the game-over screen.
	 */
	private static final float[] GAME_OVER_HOME = { 858, 599 };
	private static final float[] GAME_OVER_REPLAY = { 460, 599 };
	/**
	 * Bunny count and target count for levels 1 to 10, at index level - 1; they must match what
	 * each level's bars show when it starts.
	 */
	private static final int[] ARROWS = { 5, 5, 6, 7, 9, 12, 13, 12, 15, 20 };
	private static final int[] TASKS = { 1, 3, 4, 5, 7, 9, 10, 10, 12, 17 };

	private final GameRun run = new GameRun().idle(300);
	/**
	 * Read once per test; the tests count on SceneManager keeping this same PlayGame across levels
	 * and replays.
	 */
	private final PlayGame playGame = GameRun.get(SceneManager.getInstance(run.activity), "playGame");

	private void fire(final float[] pAt) {
		run.tap(pAt[0], pAt[1]);
		settle();
	}

	/** Until no bunny is in flight. */
	private void settle() {
		// Polls at most 100 times 50 ms, 5 s of engine time, and stops as soon as both lists are
		// empty; if a bunny never lands it returns anyway, and the asserts that follow fail
		// instead of the test hanging.
		for (int i = 0; i < 100 && !(projectiles("projectileLL").isEmpty() && projectiles("projectilesToBeAdded").isEmpty()); i++) {
			run.idle(50);
		}
	}

	private static Vector<?> projectiles(final String pName) {
		// Passing the class makes GameRun.get read a static field.
		return GameRun.get(PlayGame.class, pName);
	}

	private String text(final String pName) {
		return GameRun.<Text>get(playGame, pName).getText().toString();
	}

	private Scene playScene() {
		return GameRun.get(playGame, "scene");
	}

	private void winLevel1() {
		run.startLevel(1);
		fire(HIT);
	}

	@Test
	public void levelSelectOpensLevelsUpToTheSavedMax() {
		// MAX 4 opens levels 1 to 4: the first three lock covers are hidden and spLocked4 stays
		// visible, so spLocked covers level 2, spLocked2 covers level 3, and so on.
		Utility.savePreferences("MAX", 4, run.activity);
		run.tap(640, 494);
		final Object levelScene = GameRun.get(SceneManager.getInstance(run.activity), "levelScene");
		for (final String cover : new String[] { "spLocked", "spLocked2", "spLocked3" }) {
			assertFalse(cover, GameRun.<Sprite>get(levelScene, cover).isVisible());
		}
		assertTrue(GameRun.<Sprite>get(levelScene, "spLocked4").isVisible());

		final Scene select = run.scene();
		// 1013, 268 is level 5's button (213 + 200 * 4), which is locked, so the tap leaves the
		// select screen on.
		run.tap(1013, 268);
		assertSame(select, run.scene());

		// 813, 268 is level 4's button (213 + 200 * 3), which is open.
		run.tap(813, 268);
		assertEquals(4, Utility.currentLevelNo);
		assertSame(playScene(), run.scene());
		assertEquals("4", text("mLevelBarText"));
	}

	@Test
	public void everyLevelBuildsItsLayoutShowsItsCountsAndFreesTheLastLevelsTextures() {
		Utility.savePreferences("MAX", 10, run.activity);
		// The texture manager's set of loaded textures, read by reflection so it can be counted
		// across levels.
		final Set<?> loaded = GameRun.get(run.activity.getTextureManager(), "mTexturesLoaded");
		int loadedOnLevel8 = 0;
		for (int level = 1; level <= 10; level++) {
			run.startLevel(level);
			final Scene scene = playScene();
			assertSame(scene, run.scene());
			assertSame(scene, GameRun.<Entity>get(playGame, "gameScene1").getParent());
			assertSame(scene, GameRun.<Entity>get(playGame, "face").getParent());
			// Levels 2 and up place spWoodStone, and levels 8 and up also place spWoodStone2.
			if (level > 1) {
				assertSame(scene, PlayGame.spWoodStone.getParent());
			}
			if (level >= 8) {
				assertSame(scene, PlayGame.spWoodStone2.getParent());
				// The count taken on level 8 must hold on levels 9 and 10, so moving on has to
				// free the previous level's textures and not just add to them.
				loadedOnLevel8 = level == 8 ? loaded.size() : loadedOnLevel8;
				assertEquals(loadedOnLevel8, loaded.size());
			}
			assertEquals("" + ARROWS[level - 1], text("mCannonBarText"));
			assertEquals("" + TASKS[level - 1], text("mTargetBunnyText"));

			// Pause and then Menu go back to the menu with the engine running, so the next
			// startLevel can tap Play.
			run.tap(1223, 93);
			assertFalse(run.activity.getEngine().isRunning());
			run.tap(640, 604);
			assertTrue(run.activity.getEngine().isRunning());
		}
	}

	@Test
	public void draggingTurnsTheCannonAndReleasingFiresABunny() {
		run.startLevel(1);
		final Sprite cannon = GameRun.get(playGame, "spBow");
		// A down and a move at 600, 300 aim the cannon up, with a negative rotation; moving to
		// 600, 600 turns it to a positive one.
		run.touch(MotionEvent.ACTION_DOWN, 600, 300);
		run.touch(MotionEvent.ACTION_MOVE, 600, 300);
		final float aimedUp = cannon.getRotation();
		run.touch(MotionEvent.ACTION_MOVE, 600, 600);
		assertTrue(aimedUp < 0 && cannon.getRotation() > 0);

		// Releasing fires: the bunny count drops to 4 at once and smoke shows, while the bar still
		// reads 5 until the shot settles; the projectile is in projectileLL after one 50 ms tick.
		run.touch(MotionEvent.ACTION_UP, MISS[0], MISS[1]);
		assertEquals(4, (int) GameRun.<Integer>get(playGame, "noOfCannonBunny"));
		assertNotNull(splash("mSmokeTextureRegion"));
		run.idle(50);
		assertEquals(1, projectiles("projectileLL").size());
		assertEquals("5", text("mCannonBarText"));

		settle();
		assertEquals("4", text("mCannonBarText"));
	}

	/** The animated sprite over the given region that the level scene shows, or null. */
	private AnimatedSprite splash(final String pRegion) {
		// Matches both the region object and the exact class AnimatedSprite, so subclasses drawn
		// over the same region are not counted.
		final Object region = GameRun.get(playGame, pRegion);
		final Scene scene = playScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			final Entity child = scene.getChildByIndex(i);
			if (child.getClass() == AnimatedSprite.class && ((AnimatedSprite) child).getTextureRegion() == region) {
				return (AnimatedSprite) child;
			}
		}
		return null;
	}

	@Test
	public void fruitesRemovesTheBodiesItBuilt() {
		run.startLevel(1);
		final ITextureRegion region = GameRun.get(playGame, "mArrowTextureRegion");
		final VertexBufferObjectManager vbom = run.activity.getVertexBufferObjectManager();
		// Builds a Fruites by hand on the level's scene and puts a sprite into its private fruit
		// field; setRightBrick attaches bar1 to the scene and removeBody detaches it.
		final Fruites fruites = new Fruites(playScene(), vbom, GameRun.get(playGame, "mPhysicsWorld"), 0);
		GameRun.set(fruites, "fruit", new Sprite(0, 0, region, vbom));
		fruites.bar1 = new Sprite(100, 100, region, vbom);
		fruites.setRightBrick(0, 0);
		assertSame(playScene(), fruites.bar1.getParent());
		fruites.removeBody();
		assertNull(fruites.bar1.getParent());
	}

	@Test
	public void aHitScoresSplashesAndLowersTheTarget() {
		Utility.savePreferences("MAX", 2, run.activity);
		run.startLevel(2);
		run.tap(HIT[0], HIT[1]);
		// Waits up to 300 ticks of 16 ms for the hit to score.
		for (int i = 0; i < 300 && PlayGame.Score == 0; i++) {
			run.idle(16);
		}
		assertEquals(100, PlayGame.Score);
		assertEquals("100", text("mScoreText"));
		assertNotNull(splash("mWaterTubTextureRegion"));

		// A second later the splash is gone, level 2's target of 3 is down to 2 and its 5 bunnies
		// are down to 4.
		run.idle(1000);
		assertNull(splash("mWaterTubTextureRegion"));
		assertEquals("2", text("mTargetBunnyText"));
		assertEquals("4", text("mCannonBarText"));
	}

	@Test
	public void theLastTargetCompletesTheLevelAndItsButtonsTakeTapsOnceThePopupHasGrown() {
		winLevel1();
		// Level 1 has one target and five bunnies: the hit scores 100 and each of the four unused
		// bunnies adds 250, 1100 in all; MAX rises to 2.
		assertEquals(100 + 4 * 250, PlayGame.Score);
		assertEquals(2, Utility.getPreferences("MAX", run.activity));
		final Sprite popup = GameRun.get(playGame, "spLevelCompletePopUp");
		assertTrue(popup.isVisible());
		final Scene won = run.scene();
		// Until the popup has grown, its buttons ignore taps.
		run.tap(REPLAY[0], REPLAY[1]);
		assertSame(won, run.scene());

		// 1.6 s later the popup is at scale 1, and Replay restarts level 1 with the score back at
		// 0.
		run.idle(1600);
		assertEquals(1, popup.getScaleX(), 0.001);
		run.tap(REPLAY[0], REPLAY[1]);
		assertNotEquals(won, run.scene());
		assertSame(playScene(), run.scene());
		assertEquals(0, PlayGame.Score);
		assertEquals("1", text("mLevelBarText"));

		// Winning level 1 again must not lower a MAX that is already 5.
		Utility.savePreferences("MAX", 5, run.activity);
		fire(HIT);
		assertEquals(5, Utility.getPreferences("MAX", run.activity));
		run.idle(1600);
		run.tap(QUIT[0], QUIT[1]);
		assertSame(GameRun.get(SceneManager.getInstance(run.activity), "menu"), run.scene());
	}

	@Test
	public void nextPlaysTheNextLevelAndIsHiddenAndDeafOnTheLast() {
		winLevel1();
		run.idle(1600);
		// Next from level 1 goes on to level 2.
		run.tap(NEXT[0], NEXT[1]);
		assertEquals(2, Utility.currentLevelNo);
		assertEquals("2", text("mLevelBarText"));

		Utility.savePreferences("MAX", 10, run.activity);
		run.tap(1223, 93);
		run.tap(640, 604);
		run.startLevel(10);
		// Level 10 has 17 targets, so 17 hits win it.
		for (int shot = 0; shot < TASKS[9]; shot++) {
			fire(HIT);
		}
		assertTrue(GameRun.<Sprite>get(playGame, "spLevelCompletePopUp").isVisible());
		assertFalse(GameRun.<Sprite>get(playGame, "spLevelCompleteNext").isVisible());
		run.idle(1600);
		final Scene won = run.scene();
		// On the last level Next is hidden, and a tap where it would be does nothing.
		run.tap(NEXT[0], NEXT[1]);
		assertEquals(10, Utility.currentLevelNo);
		assertSame(won, run.scene());
	}

	@Test
	public void runningOutShowsGameOverWithTheBestAndItsReplayAndHomeWork() {
		// With a saved best of 50, one hit scores 100 and four misses use up level 2's other
		// bunnies; game over then shows 100 as both the score and the best, and saves 100.
		Utility.savePreferences("MAX", 2, run.activity);
		Utility.savePreferences("First", 50, run.activity);
		run.startLevel(2);
		fire(HIT);
		for (int shot = 1; shot < ARROWS[1]; shot++) {
			fire(MISS);
		}
		assertTrue(GameRun.<Sprite>get(playGame, "spGameOverPopUp").isVisible());
		run.idle(1600);

		final GameOver gameOver = GameRun.get(SceneManager.getInstance(run.activity), "gameOver");
		assertSame(GameRun.get(gameOver, "scene"), run.scene());
		assertEquals("100", GameRun.<Text>get(gameOver, "mScoreText").getText().toString());
		assertEquals("100", GameRun.<Text>get(gameOver, "mHighScoreText").getText().toString());
		assertEquals(100, Utility.getPreferences("First", run.activity));

		run.tap(GAME_OVER_REPLAY[0], GAME_OVER_REPLAY[1]);
		assertSame(playScene(), run.scene());
		assertEquals("2", text("mLevelBarText"));
		assertEquals(0, PlayGame.Score);

		// Five misses score 0, which leaves the best at 100.
		for (int shot = 0; shot < ARROWS[1]; shot++) {
			fire(MISS);
		}
		run.idle(1600);
		assertEquals("100", GameRun.<Text>get(gameOver, "mHighScoreText").getText().toString());
		assertEquals(100, Utility.getPreferences("First", run.activity));
		// Home from game over goes back to the menu.
		run.tap(GAME_OVER_HOME[0], GAME_OVER_HOME[1]);
		assertSame(GameRun.get(SceneManager.getInstance(run.activity), "menu"), run.scene());
	}
}
