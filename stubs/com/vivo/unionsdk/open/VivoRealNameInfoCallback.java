/*
 * Stand-in for the vivo union (sign-in) SDK: sign-in is not rebuilt. It keeps what it was asked and
 * the callbacks it was given; nothing answers by itself, a run or a test plays the player through them.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback
{
	void onGetRealNameInfoSucc(boolean isRealName, int age);

	void onGetRealNameInfoFailed();
}
