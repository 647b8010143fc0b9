/*
 * Checks each button of the main menu: Play, the sound toggle, help, share, rate and quit, and
 * also the back key. Before each test a fresh GameRun is idled 300 ms so the splash gives way, and
 * the MyMenu held by SceneManager is kept and checked to be on screen. Buttons are hit by tapping
 * screen points, and the menu's private state is read by reflection through GameRun.get, so
 * renaming those fields breaks these tests.
 */
package com.fenlenex.crazy.bunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;

import com.fenlenex.constants.Utility;
import com.fenlenex.manager.SceneManager;
import com.fenlenex.scene.MyMenu;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Screen points of the menu's buttons; HELP_BACK is the back button on the help page drawn
	 * over the menu.
	 */
	private static final float[] PLAY = { 640, 494 };
	private static final float[] VOLUME = { 839, 633 };
	private static final float[] SHARE = { 424, 639 };
	private static final float[] RATE = { 699, 633 };
	private static final float[] HELP = { 558, 632 };
	private static final float[] QUIT = { 1206, 694 };
	private static final float[] HELP_BACK = { 1195, 105 };
	/**
	 * Both the shared text and the rating link must contain this store prefix.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.fenlenex.";

	private GameRun run;
	private MyMenu menu;

	@Before
	public void startToTheMenu() {
		// Runs before every test, so each test starts from reset static state and a new activity.
		run = new GameRun().idle(300);
		menu = GameRun.get(SceneManager.getInstance(run.activity), "menu");
		assertSame(menu, run.scene());
	}

	@Test
	public void playShowsTheLevelSelectAndStopsTheMusic() {
		run.tap(PLAY[0], PLAY[1]);

		assertSame(GameRun.get(GameRun.get(SceneManager.getInstance(run.activity), "levelScene"), "scene"), run.scene());
		// Leaving the menu for the level select stops the menu music.
		assertFalse(GameRun.<Sound>get(menu, "mStartGameMusic").isPlaying());
	}

	@Test
	public void soundTogglesSavesAndIsKeptByTheNextMenu() {
		// Three taps turn sound off, on and off again; the last setting must still hold after the
		// menu is built anew, so the choice has to be saved in preferences and not only in the
		// menu.
		run.tap(VOLUME[0], VOLUME[1]);
		assertSoundOff(true);

		run.tap(VOLUME[0], VOLUME[1]);
		assertSoundOff(false);

		run.tap(VOLUME[0], VOLUME[1]);
		SceneManager.getInstance(run.activity).createMenuScene();
		assertSoundOff(true);
	}

	private void assertSoundOff(final boolean pOff) {
		// The saved Sound preference is 3 for off and 1 for on; the master volume is 0 for off and
		// 3 for on; and spVolumeOff and spVolumeOnn swap their visibility.
		assertEquals(pOff ? 3 : 1, Utility.getPreferencesSound("Sound", run.activity));
		assertEquals(pOff ? 0 : 3, run.activity.getEngine().getSoundManager().getMasterVolume(), 0);
		assertEquals(pOff, GameRun.<Sprite>get(menu, "spVolumeOff").isVisible());
		assertEquals(!pOff, GameRun.<Sprite>get(menu, "spVolumeOnn").isVisible());
	}

	@Test
	public void helpShowsOverPlayAndItsBackBuildsTheMenuAgain() {
		run.tap(HELP[0], HELP[1]);
		final Sprite help = GameRun.get(menu, "sphelpBackGround");
		// Help is a sprite added to the menu scene itself, not a separate scene.
		assertSame(menu, help.getParent());

		// While help is showing, a tap on Play is ignored and the menu stays on screen.
		run.tap(PLAY[0], PLAY[1]);
		assertSame(menu, run.scene());

		final Object playBefore = GameRun.get(menu, "playButton");
		// A touch down alone on help's back button builds the menu's buttons again, which shows up
		// as a new playButton object, and after that Play works again.
		run.touch(MotionEvent.ACTION_DOWN, HELP_BACK[0], HELP_BACK[1]);
		assertNotSame(playBefore, GameRun.get(menu, "playButton"));
		run.tap(PLAY[0], PLAY[1]);
		assertNotSame(menu, run.scene());
	}

	@Test
	public void shareStartsASendChooserAndAnOkAnswerIsToasted() {
		run.tap(SHARE[0], SHARE[1]);

		// Share starts an activity for result with request code 1000, wrapping an ACTION_SEND
		// intent whose text holds the store link.
		final ShadowActivity.IntentForResult started = shadowOf(run.activity).getNextStartedActivityForResult();
		assertEquals(1000, started.requestCode);
		final Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

		// Passing RESULT_OK back through the activity's result path leads to the toast Send
		// Successfully.
		shadowOf(run.activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals("Send Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateStartsAViewChooserToTheStore() {
		run.tap(RATE[0], RATE[1]);

		// Rate starts an ACTION_CHOOSER wrapping an ACTION_VIEW whose data points into the store.
		final Intent chooser = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith(STORE));
	}

	@Test
	public void quitAsksToExitAndNoPlaysOn() {
		// Clears earlier logs so the ad check below can only match the interstitial shown by Quit.
		ShadowLog.clear();
		run.tap(QUIT[0], QUIT[1]);

		// Quit stops the engine while the exit dialog is showing.
		assertFalse(run.activity.getEngine().isRunning());
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit Game !!!", shadowOf(dialog).getTitle());
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("interstitial shown")));

		// No closes the dialog and the engine runs again; idle(0) runs the work already posted to
		// the main looper before the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run.idle(0);
		assertTrue(run.activity.getEngine().isRunning());
	}

	@Test
	public void backKeyAsksToExitAndYesEnds() {
		// The back key on the menu brings up the same exit dialog and stops the engine.
		run.activity.onBackPressed();

		assertFalse(run.activity.getEngine().isRunning());
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Yes finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.idle(0);
		assertTrue(run.activity.isFinishing());
	}
}
