/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloaticonAd extends StandInAd
{
	public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener)
	{
		super(params.posId, listener);
	}

	public void loadAd() { request(); }

	public void showAd(Activity activity) { display(); }
}
