/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/** What an ad request asks for, as its builder was given it. */
public class AdParams
{
	public final String posId;
	public BackUrlInfo backUrlInfo;
	public int splashOrientation;

	private AdParams(String posId) { this.posId = posId; }

	public static class Builder
	{
		private final AdParams params;

		public Builder(String posId) { params = new AdParams(posId); }

		public Builder setBackUrlInfo(BackUrlInfo info)
		{
			params.backUrlInfo = info;
			return this;
		}

		public Builder setSplashOrientation(int orientation)
		{
			params.splashOrientation = orientation;
			return this;
		}

		public AdParams build() { return params; }
	}
}
