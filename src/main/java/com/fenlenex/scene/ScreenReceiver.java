/*
 * Pauses and resumes the game on screen-off and screen-on broadcasts by stopping or starting the
 * engine; on screen-off it also shows the pause buttons held in PlayGame's static sprites.
 */
package com.fenlenex.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.andengine.ui.activity.BaseGameActivity;

public class ScreenReceiver extends BroadcastReceiver {
	private BaseGameActivity parentActivity;

	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {

		// The cast requires the receiver to be registered with the game activity as its context;
		// any other context throws ClassCastException.
		parentActivity = (BaseGameActivity) context;
		
		    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
		    	
		        // show the pause menu and halt the engine
		        Log.i("Screen", "Screen Off");
		        // PlayGame registers this receiver with the first level, so these sprites exist.
		        PlayGame.spExit.setVisible(true);
		        PlayGame.spResume.setVisible(true);
		        PlayGame.spHome.setVisible(true);
		        PlayGame.spPlayAgain.setVisible(true);
		        parentActivity.getEngine().stop();
		      
		    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
		    	
		        Log.i("Screen", "Screen Onn");
                parentActivity.getEngine().start();
		    }
		
	}

}
