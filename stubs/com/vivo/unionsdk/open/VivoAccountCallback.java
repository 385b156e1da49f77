/*
 * Stand-in for the vivo union (sign-in) SDK: sign-in is not rebuilt. It keeps what it was asked and
 * the callbacks it was given; nothing answers by itself, a run or a test plays the player through them.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback
{
	void onVivoAccountLogin(String userName, String openId, String authToken);

	void onVivoAccountLogout(int code);

	void onVivoAccountLoginCancel();
}
