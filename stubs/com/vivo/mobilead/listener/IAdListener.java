/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener extends StandInAd.Listener
{
	void onAdFailed(VivoAdError error);

	void onAdClosed();

	@Override
	default void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError error) { onAdFailed((VivoAdError) error); }

	@Override
	default void onAdClose() { onAdClosed(); }
}
