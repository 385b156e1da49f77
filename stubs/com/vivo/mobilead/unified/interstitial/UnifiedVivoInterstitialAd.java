/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;

/** An interstitial: an image one (loadAd, showAd) or a video one (loadVideoAd, showVideoAd). */
public class UnifiedVivoInterstitialAd extends StandInAd
{
	public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params)
	{
		super(params.posId, listener);
	}

	public void loadAd() { request(); }

	public void showAd() { display(); }

	public void loadVideoAd() { request(); }

	public void showVideoAd(Activity activity) { display(); }
}
