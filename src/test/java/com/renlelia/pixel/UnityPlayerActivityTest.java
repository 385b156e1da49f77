/*
 * Robolectric tests that build UnityPlayerActivity and drive it through its lifecycle, input,
 * sign-in callbacks and ad calls, then check what reached UnityPlayer, VivoUnionSDK and the
 * StandInAd objects. The ad objects answer loads and shows through the main looper after
 * StandInAd.NETWORK_MS (500 ms), so tests move time with idle rather than waiting. An ad with an
 * empty position id gets onAdFailed, which several tests use to check that the activity builds a
 * fresh ad. Much of the checked state is static and shared between tests, so it is reset before
 * each test and the ids are put back after it.
 */
package com.renlelia.pixel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	/**
	 * Kept so tests can drive later lifecycle steps (pause, resume, configurationChange,
	 * newIntent, destroy) on the same activity.
	 */
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;
	private ViewGroup content;

	@Before
	public void start()
	{
		// These are static and outlive a test, so they are cleared before the activity is built;
		// setup itself may add messages or ads, and counts such as built(...).size() must start
		// from zero for this test.
		UnityPlayer.messages.clear();
		StandInAd.built.clear();
		// Nulled so a test can tell that getRealNameInfo has not been called yet;
		// signInKeepsOpenIdAndAsksForRealName relies on this.
		VivoUnionSDK.realNameInfoCallback = null;
		UnityPlayerActivity.mUnifiedNewInterstitialAd = null;
		UnityPlayerActivity.isVideoPlayComplete = false;
		// setup() runs create, start, postCreate, resume and visible, so the activity is resumed
		// and its content laid out before any test body runs.
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
		content = activity.findViewById(android.R.id.content);
	}

	/** Gives back the position ids that a test emptied to make its ads fail. */
	@After
	public void restoreIds()
	{
		// The ids are static, so one emptied to force onAdFailed would otherwise make the ads of
		// every later test fail too.
		UnityPlayerActivity.Banner_ID = "YOUR_BANNER_AD_ID";
		UnityPlayerActivity.Interstitial_ID = "YOUR_INTERSTITIAL_AD_ID";
		UnityPlayerActivity.InterstitialVideo_ID = "YOUR_INTERSTITIAL_VIDEO_AD_ID";
		UnityPlayerActivity.Reward_ID = "YOUR_REWARD_AD_ID";
		UnityPlayerActivity.FloatIcon_ID = "YOUR_FLOAT_ICON_AD_ID";
	}

	/**
	 * idleFor runs each task on the main looper that falls due within the window and moves the
	 * clock forward. idle(500) lets one load or show answer run; a load followed by a show needs 2
	 * * 500.
	 */
	private static void idle(long millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); }

	@SuppressWarnings("unchecked")
	private static <T extends StandInAd> List<T> built(Class<T> type)
	{
		// The unchecked cast holds because the filter keeps only instances of type; the order in
		// which the ads were built is kept.
		return (List<T>) StandInAd.built.stream().filter(type::isInstance).collect(Collectors.toList());
	}

	private static <T extends StandInAd> T last(Class<T> type)
	{
		List<T> ads = built(type);
		// Throws IndexOutOfBoundsException when no ad of that type has been built.
		return ads.get(ads.size() - 1);
	}

	@Test
	public void startHostsUnityAndAsksForSignIn()
	{
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(PixelFormat.RGBX_8888, activity.getWindow().getAttributes().format);
		assertSame(activity.mUnityPlayer, content.getChildAt(0));
		assertTrue(activity.mUnityPlayer.hasFocus());
		assertSame(activity, UnityPlayerActivity.act);
		assertTrue(VivoUnionSDK.loginAsked);
		assertNotNull(VivoUnionSDK.accountCallback);
	}

	@Test
	public void signInKeepsOpenIdAndAsksForRealName()
	{
		VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
		VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
		assertEquals("", activity.mUid);
		assertNull(VivoUnionSDK.realNameInfoCallback);

		VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "open-1", "token");
		assertEquals("open-1", activity.mUid);
		assertNotNull(VivoUnionSDK.realNameInfoCallback);
	}

	@Test
	public void bannerComesAtTheBottom20sAfterStart()
	{
		// At 19 s only the UnityPlayer is in content; one more second brings the banner container
		// as the second child.
		idle(19_000);
		assertEquals(1, content.getChildCount());
		idle(1_000);
		RelativeLayout banner = (RelativeLayout) content.getChildAt(1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		ViewGroup slot = banner.findViewById(R.id.rl_banner_bottom);
		VivoBannerAd ad = last(VivoBannerAd.class);
		assertSame(ad.getAdView(), slot.getChildAt(0));
		assertEquals(UnityPlayerActivity.Banner_ID, ad.posId);

		// Destroying is expected to destroy the ad and take its container out of content, leaving
		// one child again.
		activity.DestoryBannerAD();
		assertTrue(ad.destroyed);
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void bannerComesBack20sAfterCloseAndIsRebuiltAtOnceOnFailure()
	{
		idle(20_000);
		// close() reaches the activity as onAdClosed through IAdListener's default onAdClose; no
		// second banner is built until a full 20 s later.
		last(VivoBannerAd.class).close();
		idle(19_000);
		assertEquals(1, built(VivoBannerAd.class).size());
		idle(1_000);
		assertEquals(2, built(VivoBannerAd.class).size());
		assertEquals(2, content.getChildCount());

		// Cleared so that built(...) counts only the ads from here on. With an empty id the load
		// fails after 500 ms; the activity is expected to destroy that banner and build another at
		// once (two built). Content still has two children, so the container is replaced, not
		// added.
		StandInAd.built.clear();
		UnityPlayerActivity.Banner_ID = "";
		activity.ShowBannerAD();
		idle(StandInAd.NETWORK_MS);
		assertEquals(2, built(VivoBannerAd.class).size());
		assertTrue(built(VivoBannerAd.class).get(0).destroyed);
		assertEquals(2, content.getChildCount());
	}

	@Test
	public void umengStarts20sAfterStartWithKeyAndChannel()
	{
		idle(20_000);
		assertTrue(UMConfigure.getInitStatus());
		assertEquals(UnityPlayerActivity.UmKey, UMConfigure.sAppkey);
		assertEquals(UnityPlayerActivity.Channel, UMConfigure.sChannel);
		// Checks that pausing and resuming after Umeng has started goes through without an
		// exception.
		controller.pause().resume();
	}

	@Test
	public void interstitialShowsWhenReadyAndIsRebuiltOnFailure()
	{
		activity.ShowInterstitial();
		VivoInterstitialAd ad = UnityPlayerActivity.mVivoInterstitialAd;
		assertEquals(UnityPlayerActivity.Interstitial_ID, ad.posId);
		assertEquals(1, ad.loads);
		// ShowInterstitial only loads; the show follows the ready answer, so shows is still 0
		// until the 500 ms pass.
		idle(StandInAd.NETWORK_MS);
		assertEquals(1, ad.shows);

		UnityPlayerActivity.Interstitial_ID = "";
		activity.ShowInterstitial();
		// After the failure, a new object has replaced this one and has loaded once; its own
		// answer has not run yet.
		VivoInterstitialAd failing = UnityPlayerActivity.mVivoInterstitialAd;
		idle(StandInAd.NETWORK_MS);
		assertNotSame(failing, UnityPlayerActivity.mVivoInterstitialAd);
		assertEquals(1, UnityPlayerActivity.mVivoInterstitialAd.loads);
	}

	@Test
	public void nativeInterstitialLoadsAndShowsAndShowNeverLoads()
	{
		// Showing before any load builds nothing. After a load, the ready answer shows the ad
		// once; a second Show uses the same object without loading again.
		activity.ShowNewInterstitialAD();
		assertTrue(StandInAd.built.isEmpty());

		activity.LoadNewInterstitialAD();
		UnifiedVivoInterstitialAd ad = UnityPlayerActivity.mUnifiedNewInterstitialAd;
		idle(StandInAd.NETWORK_MS);
		assertEquals(1, ad.shows);
		activity.ShowNewInterstitialAD();
		assertEquals(2, ad.shows);
		assertEquals(1, ad.loads);

		UnityPlayerActivity.Interstitial_ID = "";
		activity.LoadNewInterstitialAD();
		UnifiedVivoInterstitialAd failing = UnityPlayerActivity.mUnifiedNewInterstitialAd;
		idle(StandInAd.NETWORK_MS);
		assertNotSame(failing, UnityPlayerActivity.mUnifiedNewInterstitialAd);
	}

	@Test
	public void interstitialVideoPlaysAndMarksCompletionUntilClosed()
	{
		activity.LoadInterstitialVideoAD();
		UnifiedVivoInterstitialAd video = activity.mUnifiedVivoInterstitialAd;
		assertEquals(UnityPlayerActivity.InterstitialVideo_ID, video.posId);
		// Two windows: one for the load answer and one for the show answer. The show answer runs
		// onVideoStart and onVideoCompletion, which is expected to set isVideoPlayComplete;
		// closing clears it.
		idle(2 * StandInAd.NETWORK_MS);
		assertEquals(1, video.shows);
		assertTrue(UnityPlayerActivity.isVideoPlayComplete);
		video.close();
		assertFalse(UnityPlayerActivity.isVideoPlayComplete);
		activity.ShowInterstitialVideoAD();
		assertEquals(2, video.shows);

		UnityPlayerActivity.InterstitialVideo_ID = "";
		activity.LoadInterstitialVideoAD();
		idle(StandInAd.NETWORK_MS);
		// Three built: the first video, the one with the empty id, and its replacement.
		assertEquals(3, built(UnifiedVivoInterstitialAd.class).size());
	}

	@Test
	public void adShowNativeDropsRepeatsWithin1sAndLoadsTheIconOncePer120s()
	{
		// The second call at the same instant is dropped; a call 1 s later builds again. Trace:
		// calls at 0, 0 and 1 s; one icon by 2 s; a call at 119 s still leaves one icon at 122 s;
		// a call at 122 s gives a second icon by 124 s.
		activity.ADShowNative();
		activity.ADShowNative();
		assertEquals(1, built(UnifiedVivoInterstitialAd.class).size());
		idle(1_000);
		activity.ADShowNative();
		assertEquals(2, built(UnifiedVivoInterstitialAd.class).size());
		idle(1_000);
		assertEquals(1, built(UnifiedVivoFloaticonAd.class).size());

		idle(117_000);
		activity.ADShowNative();
		idle(3_000);
		assertEquals(1, built(UnifiedVivoFloaticonAd.class).size());
		activity.ADShowNative();
		idle(2_000);
		assertEquals(2, built(UnifiedVivoFloaticonAd.class).size());
	}

	@Test
	public void rewardIsSentOnCompletionByNumber()
	{
		String[][] rewards = {{"1", "ShopManager.Coin_CallBack()"}, {"2", "ShopManager.Diamond_CallBack()"},
				{"3", "UI Root.Double_CallBack()"}};
		for (String[] reward : rewards) {
			UnityPlayer.messages.clear();
			// Nothing is sent at once; the message comes only after the load answer and the show
			// answer's video completion, hence 2 * 500. Number 4 plays the video but sends
			// nothing, and text that is not a number is expected to throw NumberFormatException.
			activity.ADShowAward(reward[0]);
			assertTrue(UnityPlayer.messages.isEmpty());
			idle(2 * StandInAd.NETWORK_MS);
			assertEquals(Arrays.asList(reward[1]), UnityPlayer.messages);
		}
		UnityPlayer.messages.clear();
		activity.ADShowAward("4");
		idle(2 * StandInAd.NETWORK_MS);
		assertEquals(1, last(UnifiedVivoRewardVideoAd.class).shows);
		assertTrue(UnityPlayer.messages.isEmpty());

		assertThrows(NumberFormatException.class, () -> activity.ADShowAward("coins"));
	}

	@Test
	public void rewardShowNeedsALoadAndReloadsOnFailure()
	{
		// Showing before a load builds nothing. After a load, Show counts at once because display
		// increments shows before its answer is posted.
		activity.ShowRewardAD();
		assertTrue(StandInAd.built.isEmpty());
		activity.LoadRewardAD();
		UnifiedVivoRewardVideoAd ad = activity.vivoRewardVideoAd;
		activity.ShowRewardAD();
		assertEquals(1, ad.shows);

		UnityPlayerActivity.Reward_ID = "";
		activity.LoadRewardAD();
		idle(StandInAd.NETWORK_MS);
		// Three built: the loaded ad, the one with the empty id, and its replacement.
		assertEquals(3, built(UnifiedVivoRewardVideoAd.class).size());
	}

	@Test
	public void floatIconReplacesTheOldOneAndReloadsAfterClickOrClose()
	{
		activity.LoadVivoFloaticonAD();
		UnifiedVivoFloaticonAd first = UnityPlayerActivity.unifiedVivoFloaticonAd;
		// A second load is expected to destroy the first icon; the destroyed one never answers,
		// because post checks destroyed.
		activity.LoadVivoFloaticonAD();
		UnifiedVivoFloaticonAd icon = UnityPlayerActivity.unifiedVivoFloaticonAd;
		assertTrue(first.destroyed);
		idle(2 * StandInAd.NETWORK_MS);
		assertEquals(1, icon.shows);
		icon.click();
		icon.close();
		// One load plus one reload after the click and another after the close.
		assertEquals(3, icon.loads);
		activity.ShowVivoFloaticonAD();
		assertEquals(2, icon.shows);
		activity.DestoryVivoFloaticonAD();
		assertTrue(icon.destroyed);

		UnityPlayerActivity.FloatIcon_ID = "";
		activity.LoadVivoFloaticonAD();
		idle(StandInAd.NETWORK_MS);
		// Four built: the two earlier icons, the empty-id one and its replacement.
		assertEquals(4, built(UnifiedVivoFloaticonAd.class).size());
	}

	@Test
	public void channelIsSentToUnity()
	{
		activity.ADShowMobileType();
		assertEquals(Arrays.asList("Mobile.MobileType_CallBack(Vivo)"), UnityPlayer.messages);
	}

	@Test
	public void adsOffRequestNothingAndGrantTheRewardAtOnce()
	{
		activity.isShowAD = false;
		activity.ShowBannerAD();
		activity.ShowInterstitial();
		activity.LoadNewInterstitialAD();
		activity.ShowNewInterstitialAD();
		activity.ADShowNative();
		activity.LoadInterstitialVideoAD();
		activity.ShowInterstitialVideoAD();
		activity.LoadRewardAD();
		activity.ShowRewardAD();
		activity.LoadVivoFloaticonAD();
		activity.ADShowAward("2");
		// 25 s covers the 20 s banner and Umeng delay. Reward 2 is expected to be granted at once
		// with no video.
		idle(25_000);
		assertTrue(StandInAd.built.isEmpty());
		assertEquals(1, content.getChildCount());
		assertEquals(Arrays.asList("ShopManager.Diamond_CallBack()"), UnityPlayer.messages);
	}

	@Test
	public void lifecycleReachesUnity()
	{
		List<Object> received = activity.mUnityPlayer.received;
		// Cleared because setup's resume already reached the player. Of the three memory calls,
		// only two are expected to appear as lowMemory entries, and the changed configuration
		// object follows as the sixth entry.
		received.clear();
		controller.pause().resume();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.onLowMemory();
		activity.onWindowFocusChanged(false);
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertEquals(Arrays.asList("pause", "resume", "lowMemory", "lowMemory", "windowFocusChanged false"),
				received.subList(0, 5));
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, ((Configuration) received.get(5)).orientation);

		Intent intent = new Intent("next");
		controller.newIntent(intent);
		assertSame(intent, activity.getIntent());
		controller.pause().stop().destroy();
		assertEquals("quit", received.get(received.size() - 1));
	}

	@Test
	public void inputIsInjectedIntoUnity()
	{
		List<Object> received = activity.mUnityPlayer.received;
		received.clear();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		// This constructor makes an ACTION_MULTIPLE event carrying the characters "ab".
		KeyEvent multiple = new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0);
		long now = SystemClock.uptimeMillis();
		MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent motion = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0);
		assertTrue(activity.dispatchKeyEvent(down));
		assertTrue(activity.dispatchKeyEvent(up));
		assertTrue(activity.dispatchKeyEvent(multiple));
		assertTrue(activity.onTouchEvent(touch));
		assertTrue(activity.onGenericMotionEvent(motion));
		assertEquals(Arrays.asList(down, up, multiple, touch, motion), received);
	}

	@Test
	public void backOpensTheExitDialogAndOnlyConfirmFinishes()
	{
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is still injected into the player and also opens the exit dialog; only
		// onExitConfirm is expected to finish the activity.
		assertTrue(activity.dispatchKeyEvent(back));
		assertTrue(activity.mUnityPlayer.received.contains(back));
		VivoUnionSDK.exitCallback.onExitCancel();
		assertFalse(activity.isFinishing());
		VivoUnionSDK.exitCallback.onExitConfirm();
		assertTrue(activity.isFinishing());
	}
}
