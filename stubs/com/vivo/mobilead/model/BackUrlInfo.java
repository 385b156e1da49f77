/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo
{
	public final String url, btnName;

	public BackUrlInfo(String url, String btnName)
	{
		this.url = url;
		this.btnName = btnName;
	}
}
