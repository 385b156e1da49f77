/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams
{
	public final String posId;
	public BackUrlInfo backUrlInfo;

	private InterstitialAdParams(String posId) { this.posId = posId; }

	public static class Builder
	{
		private final InterstitialAdParams params;

		public Builder(String posId) { params = new InterstitialAdParams(posId); }

		public Builder setBackUrlInfo(BackUrlInfo info)
		{
			params.backUrlInfo = info;
			return this;
		}

		public InterstitialAdParams build() { return params; }
	}
}
