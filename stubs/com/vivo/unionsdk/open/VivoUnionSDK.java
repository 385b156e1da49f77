/*
 * Stand-in for the vivo union (sign-in) SDK: sign-in is not rebuilt. It keeps what it was asked and
 * the callbacks it was given; nothing answers by itself, a run or a test plays the player through them.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;

public class VivoUnionSDK
{
	public static boolean loginAsked;
	public static VivoAccountCallback accountCallback;
	public static VivoRealNameInfoCallback realNameInfoCallback;
	public static VivoExitCallback exitCallback;

	public static void login(Activity activity) { loginAsked = true; }

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) { accountCallback = callback; }

	public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) { realNameInfoCallback = callback; }

	/** Opens the exit dialog: the player confirms or cancels it through the callback. */
	public static void exit(Activity activity, VivoExitCallback callback) { exitCallback = callback; }
}
