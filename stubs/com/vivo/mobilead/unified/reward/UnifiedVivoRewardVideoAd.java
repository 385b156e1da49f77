/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoRewardVideoAd extends StandInAd
{
	public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener)
	{
		super(params.posId, listener);
	}

	public void loadAd() { request(); }

	public void showAd(Activity activity) { display(); }
}
