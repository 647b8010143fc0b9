/*
 * Keeps the best score and the highest level in stored preferences, replacing each stored value
 * only when the current PlayGame value is at least as large.
 */
package com.fenlenex.scene;

import android.content.Context;

import com.fenlenex.constants.Utility;

public class ScoreList {
	Context context;

	static int firstPos = 0;
	static int firstlevel =0 ;

	public ScoreList(Context context) {
		this.context = context;

		firstPos = Utility.getPreferences("First", context);

		firstlevel = Utility.getPreferences("FirstLevel", context);
	}

	public static void UpdateScore(Context context) {

		firstPos = Utility.getPreferences("First", context);

		// Example: stored 120 and score 150 saves 150; score 100 leaves 120.
		if (PlayGame.Score >= firstPos) {

			Utility.savePreferences("First", PlayGame.Score, context);
		}

	}

	public static void UpdateLevel(Context context){
		
		firstlevel = Utility.getPreferences("FirstLevel", context);
		
		if(PlayGame.currentLevel >= firstlevel ){
			
			Utility.savePreferences("FirstLevel", PlayGame.currentLevel, context);

		}
		
	}
}
