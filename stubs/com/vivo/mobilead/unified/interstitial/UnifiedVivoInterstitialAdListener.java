/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.StandInAd;

public interface UnifiedVivoInterstitialAdListener extends StandInAd.Listener
{
}
