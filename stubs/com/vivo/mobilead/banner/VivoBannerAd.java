/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;

/** A banner that loads as soon as it is built. */
public class VivoBannerAd extends StandInAd
{
	private final TextView adView;

	public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener)
	{
		super(params.posId, listener);
		adView = new TextView(activity);
		adView.setText("Ad");
		adView.setGravity(Gravity.CENTER);
		adView.setTextColor(Color.WHITE);
		adView.setBackgroundColor(Color.rgb(0, 90, 200));
		adView.setMinHeight(150);
		request();
	}

	/** A placeholder that shows: one solid colour with the word "Ad". */
	public View getAdView() { return adView; }

	/** Shows itself once loaded. */
	@Override
	protected void ready()
	{
		super.ready();
		display();
	}
}
