// Plain stand-in for Google Analytics: nothing is sent; it logs what it hears.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static EasyTracker sInstance;

	public static EasyTracker getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public void activityStart(final Activity pActivity) {
		Log.i("Analytics", "activityStart " + pActivity.getClass().getSimpleName());
	}
}
