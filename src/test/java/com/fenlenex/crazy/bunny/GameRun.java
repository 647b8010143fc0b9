package com.fenlenex.crazy.bunny;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fenlenex.constants.Utility;
import com.fenlenex.manager.SceneManager;
import com.fenlenex.scene.GameOver;
import com.fenlenex.scene.LevelScene;
import com.fenlenex.scene.MyMenu;
import com.fenlenex.scene.PlayGame;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a player does, from SplashScreen, and touches it through the activity's view.
 * The game keeps its state in static fields, as one process keeps it; each run starts from a fresh
 * process's state.
 */
class GameRun {

	final ActivityController<SplashScreen> controller;
	final SplashScreen activity;

	GameRun() {
		set(SceneManager.class, "instance", null);
		set(MyMenu.class, "instance", null);
		SplashScreen.interstitialAd = null;
		SplashScreen.adView = null;
		PlayGame.isGameSceneVisible = false;
		PlayGame.Score = 0;
		PlayGame.spExit = PlayGame.spResume = PlayGame.spHome = PlayGame.spPlayAgain = null;
		GameOver.isGameOverSceneVisible = false;
		MyMenu.isShareButtonClick = false;
		LevelScene.isLevelSceneVisible = false;
		Utility.currentLevelNo = 0;
		controller = Robolectric.buildActivity(SplashScreen.class).setup();
		activity = controller.get();
	}

	/** Moves engine time on: the engine ticks on the main looper. */
	GameRun idle(final long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
		return this;
	}

	Scene scene() {
		return activity.getEngine().getScene();
	}

	void touch(final int pAction, final float pX, final float pY) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** From the menu: Play, then the level's button on the level-select screen. */
	void startLevel(final int pLevel) {
		tap(640, 494);
		tap(213 + 200 * ((pLevel - 1) % 5), 268 + 240 * ((pLevel - 1) / 5));
	}

	/** A tap: down and up at one place. */
	GameRun tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		return idle(20);
	}

	@SuppressWarnings("unchecked")
	static <T> T get(final Object pOwner, final String pName) {
		try {
			final Field field = field(pOwner instanceof Class ? (Class<?>) pOwner : pOwner.getClass(), pName);
			return (T) field.get(pOwner instanceof Class ? null : pOwner);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(final Object pOwner, final String pName, final Object pValue) {
		try {
			field(pOwner instanceof Class ? (Class<?>) pOwner : pOwner.getClass(), pName)
					.set(pOwner instanceof Class ? null : pOwner, pValue);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(final Class<?> pClass, final String pName) throws NoSuchFieldException {
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				final Field field = c.getDeclaredField(pName);
				field.setAccessible(true);
				return field;
			} catch (final NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(pName);
	}
}
