/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog
{
	public static void i(String tag, String msg) { Log.i(tag, msg); }
}
