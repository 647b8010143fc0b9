/*
 * Checks start-up: the splash scene shows first, then after 300 ms the menu with its music playing
 * and the master volume at 3; also checks that SceneManager.setCurrentScene puts the matching
 * scene on screen.
 */
package com.fenlenex.crazy.bunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenlenex.manager.SceneManager;
import com.fenlenex.scene.MyMenu;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashShowsThenTheMenuAfterAQuarterSecond() {
		// Nothing has idled yet, so the splash scene is still the one showing.
		final GameRun run = new GameRun();
		final Object splash = GameRun.get(run.activity, "splashScene");
		assertSame(splash, run.scene());

		run.idle(300);

		final MyMenu menu = GameRun.get(SceneManager.getInstance(run.activity), "menu");
		assertSame(menu, run.scene());
		assertTrue(GameRun.<Sound>get(menu, "mStartGameMusic").isPlaying());
		assertEquals(3, run.activity.getEngine().getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void theSceneManagerShowsTheSceneItIsSetTo() {
		final GameRun run = new GameRun().idle(300);
		final SceneManager manager = SceneManager.getInstance(run.activity);
		// Setting GAME and then MENU changes the engine's scene each time.
		manager.setCurrentScene(SceneManager.AllScenes.GAME);
		assertSame(GameRun.get(manager, "playGame"), run.scene());
		manager.setCurrentScene(SceneManager.AllScenes.MENU);
		assertSame(GameRun.get(manager, "menu"), run.scene());
	}
}
