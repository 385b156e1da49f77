/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd extends StandInAd
{

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener)
	{
		super(params.posId, listener);
	}

	public void load() { request(); }

	public void showAd() { display(); }
}
