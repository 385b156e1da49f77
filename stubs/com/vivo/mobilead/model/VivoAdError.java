/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.model;

public class VivoAdError
{
	private final int code;
	private final String msg;

	public VivoAdError(int code, String msg)
	{
		this.code = code;
		this.msg = msg;
	}

	public int getErrorCode() { return code; }

	public String getErrorMsg() { return msg; }

	@Override
	public String toString() { return "VivoAdError{code=" + code + ", msg=" + msg + "}"; }
}
