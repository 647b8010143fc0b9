/*
 * Plays the game from the splash screen through GameRun and checks how it handles pausing: the
 * in-game pause button and its menu, activity pause and resume, screen-off and screen-on
 * broadcasts, tilt from the accelerometer, ad loading, the pause overlay built on its own, and the
 * level file reader. Each test gets a fresh GameRun idled 300 ms, which resets the static game
 * state and builds a new activity, so the tests do not depend on the order they run in. Touches
 * are screen points sent through the activity's view, so the constants below must match where the
 * game draws its buttons.
 */
package com.fenlenex.crazy.bunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.fenlenex.data.levelRetriever;
import com.fenlenex.manager.SceneManager;
import com.fenlenex.scene.GameOver;
import com.fenlenex.scene.PauseGame;
import com.fenlenex.scene.PlayGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifeTest {

	/**
	 * Screen points tapped for the pause button and for the pause menu's Resume, Play Again and
	 * Menu; if a button moves in the game, its point here has to move with it.
	 */
	private static final float[] PAUSE = { 1223, 93 };
	private static final float[] RESUME = { 640, 344 };
	private static final float[] PLAY_AGAIN = { 640, 474 };
	private static final float[] MENU = { 640, 604 };

	/**
	 * JUnit makes a new LifeTest for each test method, so this runs once per test; the 300 ms idle
	 * lets the splash give way to the menu before the first tap.
	 */
	private final GameRun run = new GameRun().idle(300);

	/**
	 * The four pause-menu sprites are static fields of PlayGame that GameRun sets to null, so a
	 * level must be entered before this check, or isVisible throws a NullPointerException.
	 */
	private void assertPauseMenu(final boolean pShown) {
		for (final Sprite sprite : new Sprite[] { PlayGame.spExit, PlayGame.spResume, PlayGame.spHome, PlayGame.spPlayAgain }) {
			assertEquals(pShown, sprite.isVisible());
		}
	}

	@Test
	public void pauseButtonStopsTheGameAndThePauseMenuAnswersTaps() {
		run.startLevel(1);
		// Clears earlier logs so that the ad check below can only match the interstitial shown by
		// this pause.
		ShadowLog.clear();
		run.tap(PAUSE[0], PAUSE[1]);
		// Pausing stops the engine and not just the drawing, and the pause button itself hides
		// while its menu is up.
		assertPauseMenu(true);
		assertFalse(PlayGame.game_pause.isVisible());
		assertFalse(run.activity.getEngine().isRunning());
		// The ad stub logs this line only when a loaded interstitial is shown and then used up, so
		// this shows that pausing showed an ad.
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("interstitial shown")));

		run.tap(RESUME[0], RESUME[1]);
		assertTrue(run.activity.getEngine().isRunning());
		assertPauseMenu(false);

		// Kept to show that Play Again builds a new level scene instead of showing the paused one
		// again; the new scene is the one held by SceneManager's playGame.
		final Scene level = run.scene();
		run.tap(PAUSE[0], PAUSE[1]).tap(PLAY_AGAIN[0], PLAY_AGAIN[1]);
		assertNotSame(level, run.scene());
		assertSame(GameRun.get(GameRun.get(SceneManager.getInstance(run.activity), "playGame"), "scene"), run.scene());

		// Menu from the pause menu goes back to the same menu object that SceneManager holds.
		run.tap(PAUSE[0], PAUSE[1]).tap(MENU[0], MENU[1]);
		assertSame(GameRun.get(SceneManager.getInstance(run.activity), "menu"), run.scene());
	}

	@Test
	public void pausingTheActivityInALevelKeepsTheGamePausedUntilATap() {
		run.startLevel(1);
		// Pausing the activity while in a level brings up the pause menu, just as the pause button
		// does.
		run.controller.pause();
		assertPauseMenu(true);
		run.controller.resume();
		// Even after resume and 100 ms of ticks the engine stays stopped, and only the Resume tap
		// starts it again.
		run.idle(100);
		assertFalse(run.activity.getEngine().isRunning());

		run.tap(RESUME[0], RESUME[1]);
		assertTrue(run.activity.getEngine().isRunning());
	}

	@Test
	public void pausingTheActivityHidesTheGameOverButtonsUntilResumed() {
		run.startLevel(1);
		// Five shots straight back, each given 2 s to fall off the screen, use up all of level 1's
		// five bunnies; the extra 1.6 s gives the game-over screen time to appear.
		for (int shot = 0; shot < 5; shot++) {
			run.tap(20, 538).idle(2000);
		}
		run.idle(1600);
		assertTrue(GameOver.isGameOverSceneVisible);

		// While the activity is paused both game-over buttons are hidden, and resuming shows both
		// again.
		run.controller.pause();
		assertFalse(GameOver.spHome.isVisible() || GameOver.spReplay.isVisible());
		run.controller.resume();
		assertTrue(GameOver.spHome.isVisible() && GameOver.spReplay.isVisible());
	}

	@Test
	public void screenOffPausesALevelAndScreenOnStartsIt() {
		// Screen off and on while on the menu leave it working, so the next tap on Play still
		// opens the level select.
		screen(Intent.ACTION_SCREEN_OFF);
		screen(Intent.ACTION_SCREEN_ON);
		run.tap(640, 494);
		assertSame(GameRun.get(GameRun.get(SceneManager.getInstance(run.activity), "levelScene"), "scene"), run.scene());

		// 213, 268 is level 1's button, the point GameRun.startLevel works out for level 1 (213 +
		// 200 * 0, 268 + 240 * 0).
		run.tap(213, 268);
		screen(Intent.ACTION_SCREEN_OFF);
		assertPauseMenu(true);
		assertFalse(run.activity.getEngine().isRunning());

		screen(Intent.ACTION_SCREEN_ON);
		assertTrue(run.activity.getEngine().isRunning());
	}

	/**
	 * Android hands a receiver registered by an activity that activity as its context; Robolectric's
	 * own broadcasts hand it the activity's base context, so the test delivers as Android does.
	 */
	private void screen(final String pAction) {
		// Only receivers registered with a matching filter are listed; if the game registered
		// none, the loop does nothing and the asserts after it fail.
		final Intent intent = new Intent(pAction);
		for (final BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)) {
			receiver.onReceive(run.activity, intent);
		}
	}

	@Test
	public void tiltBecomesTheGravityOfThePhysicsWorld() {
		final SensorManager sensors = (SensorManager) run.activity.getSystemService(Context.SENSOR_SERVICE);
		final ShadowSensorManager shadowSensors = Shadow.extract(sensors);
		// Robolectric has no accelerometer unless one is added; adding it before the pause and
		// resume gives the game a chance to register its listener once the sensor exists.
		shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		run.controller.pause().resume();

		shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 1.5f, -2f, 9f }).build());

		// The reading's x and y become the world's gravity unchanged (1.5 and -2), checked with a
		// delta of zero, so any scaling or swapped axis in the game fails this test.
		assertEquals(1.5f, SplashScreen.mPhysicsWorld.getGravity().x, 0);
		assertEquals(-2f, SplashScreen.mPhysicsWorld.getGravity().y, 0);
	}

	@Test
	public void adsLoadAtStartReloadAfterClosingAndTheBannerIsAddedOnce() {
		// The tracker stub logs activityStart followed by the activity's simple name, so this
		// shows that SplashScreen reported its start.
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.contains("SplashScreen")));
		// In the stub an interstitial counts as loaded as soon as loadAd is called.
		assertTrue(SplashScreen.interstitialAd.isLoaded());

		run.startLevel(1);
		// Pausing shows the interstitial and uses it up; it must be loaded again by the time the
		// next level starts, which shows that the game requests another ad after one closes.
		run.tap(PAUSE[0], PAUSE[1]).tap(MENU[0], MENU[1]);
		run.startLevel(1);
		assertTrue(SplashScreen.interstitialAd.isLoaded());
		// Starting a level twice must not stack a second banner in the content view.
		assertEquals(1, adViews((ViewGroup) run.activity.findViewById(android.R.id.content)));
	}

	/**
	 * Counts only direct children, so a banner nested deeper in the layout would not be counted.
	 */
	private static int adViews(final ViewGroup pGroup) {
		int count = 0;
		for (int i = 0; i < pGroup.getChildCount(); i++) {
			final View child = pGroup.getChildAt(i);
			count += child instanceof com.google.android.gms.ads.AdView ? 1 : 0;
		}
		return count;
	}

	@Test
	public void pauseOverlayResumesOnATouchDownOnResume() {
		// Builds the pause overlay apart from any level, so only PauseGame's own touch handling is
		// tested.
		final PauseGame pause = new PauseGame(run.activity, run.activity);
		pause.loadResource();
		final Scene overlay = pause.loadScenes();
		run.activity.getEngine().setScene(overlay);
		// The engine is stopped first, so if it is running afterwards that can only be the
		// overlay's doing.
		run.activity.getEngine().stop();

		// 690, 384 lands on the overlay's Resume; a touch down alone, with no up, is enough to
		// clear every child of the overlay and restart the engine.
		overlay.onSceneTouchEvent(new TouchEvent(690, 384, TouchEvent.ACTION_DOWN));
		assertEquals(0, overlay.getChildCount());
		assertTrue(run.activity.getEngine().isRunning());
	}

	@Test
	public void levelReaderReportsEachElementOfLevel1AndSkipsAMissingLevel() {
		final levelRetriever reader = new levelRetriever(run.activity, run.activity);
		// Loading level 2 shows no toast at all, while level 1 below shows one toast for each
		// element.
		reader.loadLevel(2, run.scene());
		assertEquals(0, ShadowToast.shownToastCount());

		reader.loadLevel(1, run.scene());

		// The reader logs each image name under the tag Show and toasts each element, with each
		// label joined to its value and no space between; these strings must match the reader's
		// text exactly.
		assertTrue(ShadowLog.getLogsForTag("Show").stream().anyMatch(log -> log.msg.equals("ImageNamebunny_toy.png")));
		for (final String toast : new String[] { "Method callingbunny_toy.png", "BackGround Name :game_scene1.png",
				"BackGround Name :cannon.png", "BackGround Name :front_stand.png", "Method calling1.0" }) {
			assertTrue(toast, ShadowToast.showedToast(toast));
		}
	}
}
