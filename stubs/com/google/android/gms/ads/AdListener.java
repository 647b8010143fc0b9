// Plain stand-in for Google Mobile Ads: hears an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
