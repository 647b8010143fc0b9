// Plain stand-in for Google Mobile Ads: a full-screen ad. Nothing is fetched or shown: a request makes
// it loaded, and showing it uses it up and tells the listener at once that it was closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mLoaded = true;
		Log.i("Ads", "interstitial loaded");
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		if (!this.mLoaded) {
			return;
		}
		this.mLoaded = false;
		Log.i("Ads", "interstitial shown");
		if (this.mAdListener != null) {
			this.mAdListener.onAdClosed();
		}
	}
}
