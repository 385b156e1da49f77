/*
 * Hosts the Unity player on Android and places vivo advertising and account services alongside it.
 * onCreate embeds a UnityPlayer as the content view, starts the vivo login, and schedules a bottom
 * banner and Umeng analytics setup 20 seconds later; lifecycle, memory, focus and input events are
 * then forwarded to the player. Public methods load banner, interstitial, interstitial video,
 * reward video and floating icon ads; each listener shows its ad from onAdReady and loads again
 * from onAdFailed. The instance flag isShowAD gates loading, and rewards go back to Unity objects
 * through UnitySendMessage, chosen by the static num.
 */
package com.renlelia.pixel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity
{
	/**
	 * Static handle to the running activity, set in onCreate. Delayed runnables and ad calls use
	 * it, so it is null until the first onCreate.
	 */
	public static UnityPlayerActivity act;

	public static String TAG = "vivo";

	public static String Channel = "Vivo";

	public static String UmKey = "YOUR_UMENG_APPKEY";

	public static String t = "";

	//开屏广告位 id
	public static String Splash_ID = "YOUR_SPLASH_AD_ID";
	//Banner 广告位 id
	public static String Banner_ID = "YOUR_BANNER_AD_ID";
	//插屏广告位 id
	public static String Interstitial_ID = "YOUR_INTERSTITIAL_AD_ID";
	//插屏视频 
	public static String InterstitialVideo_ID = "YOUR_INTERSTITIAL_VIDEO_AD_ID";
	//激励视频广告位 id
	public static String Reward_ID = "YOUR_REWARD_AD_ID";
	//悬浮图标广告位
	public static String FloatIcon_ID = "YOUR_FLOAT_ICON_AD_ID";
	// 媒体 id
	public static String MediaID = "YOUR_MEDIA_ID";
	// 应用 id
	public static String AppID = "YOUR_APP_ID";


	// 插屏视频广告
	public UnifiedVivoInterstitialAd mUnifiedVivoInterstitialAd;
	// 插屏广告
	public static VivoInterstitialAd mVivoInterstitialAd;
	// 底部Banner广告
	private static RelativeLayout mBannerView;
	/**
	 * The banner ad whose view sits in mRlBannerBottom inside mBannerView; DestoryBannerAD tears
	 * down all three before ShowBannerAD rebuilds them.
	 */
	private static VivoBannerAd mBottomVivoBannerAd;
	private static RelativeLayout mRlBannerBottom;

	protected UnityPlayer mUnityPlayer;

	//用户 id
	public String mUid = "";

	/**
	 * Cooldown for the floating icon: showInterstitialVideo clears it and a timer sets it back
	 * after 120 seconds.
	 */
	public boolean isShowFloatIcon = true;
	/**
	 * Master switch for ads: while false, every Load method and ShowBannerAD returns at once, and
	 * ADShowAward grants the reward without a video.
	 */
	public boolean isShowAD = true;

	/**
	 * Debounce flag for showInterstitialVideo; it stays true for one second after an accepted
	 * call.
	 */
	public boolean isTwice = false;

	//play是否完成
	public static boolean isVideoPlayComplete = false;

	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features have to be requested before any content is added, so this comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.RGBX_8888);

		// The player becomes the whole content view; banners are later layered over it with
		// addContentView rather than replacing it.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		//Activity act
		act = this;

		//初始化登陆
		VivoUnionSDK.login(this);
		// The account callback receives the login result; on success it stores the openId and asks
		// for real-name info.
		VivoUnionSDK.registerAccountCallback(act, mAccountCallback);

		ShowBannerADBy20s();

		//初始化 友盟
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 20 seconds after onCreate on the Handler of the thread that created it,
				// which is the main thread here.
				UMConfigure.init(act, UmKey, Channel, UMConfigure.DEVICE_TYPE_PHONE, null);
				MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
				UMConfigure.setProcessEvent(true);
			}
		}, 20 * 1000);
	}

	/**
	 * Waits 20 seconds, then calls ShowBannerAD on the UI thread. Used at startup and again
	 * whenever a banner is closed, so a closed banner comes back after 20 seconds.
	 */
	public void ShowBannerADBy20s(){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "ShowBannerADBy20s");
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ShowBannerAD();
					}
				});
			}
		}, 20 * 1000);
	}

	//==========================================================================
	//悬浮广告 和 插屏
	public void showInterstitialVideo(){
		// A second call within one second is dropped. Example: calls at 0 s and 0.5 s load one ad;
		// a call at 1.2 s loads another.
		if(isTwice)
			return;
		isTwice = true;

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				isTwice = false;
			}
		}, 1 * 1000);

		// The floating icon loads at most once per 120-second window, two seconds after the call
		// that opened the window; later calls inside it only load the interstitial video.
		if(isShowFloatIcon){
			isShowFloatIcon = false;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					act.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadVivoFloaticonAD();
						}
					});
				}
			}, 2 * 1000);
			//启动倒计时
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					isShowFloatIcon = true;
				}
			}, 120 * 1000);
		}

		// Unlike the icon, the interstitial video loads on every call that passes the debounce.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadInterstitialVideoAD();
			}
		});
	}


	//获取渠道类型
	public void ADShowMobileType(){
		Log.e(TAG, "ADShowMobileType "+Channel);
		// Sends the Channel string to the MobileType_CallBack method of the Unity object named
		// "Mobile".
		UnityPlayer.UnitySendMessage("Mobile", "MobileType_CallBack", Channel);
	}

	// 插屏广告的回调
	private IAdListener mIAdListener = new IAdListener() {
		@Override
		public void onAdShow() {
			VOpenLog.i(TAG, "onAdShow 广告展示成功");
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			VOpenLog.i(TAG, "reason: " + vivoAdError);
			Log.e(TAG, "onAdFailed:广告加载失败 " + "interstitial:" + vivoAdError.getErrorMsg() + " code=" + vivoAdError.getErrorCode());
			ShowInterstitial();
		}

		@Override
		public void onAdReady() {
			VOpenLog.i(TAG, "onAdReady");
			if (mVivoInterstitialAd != null) {
				mVivoInterstitialAd.showAd();
			}
		}

		@Override
		public void onAdClick() {
			VOpenLog.i(TAG, "onAdClick 广告被点击");
		}

		@Override
		public void onAdClosed() {
			VOpenLog.i(TAG, "onAdClosed 广告关闭");
		}
	};

	//==========================================================================
	//原生插屏广告
	private UnifiedVivoInterstitialAdListener newInterstitialAdListener = new UnifiedVivoInterstitialAdListener() {
		@Override
		public void onAdReady() {
			Log.i(TAG, " 广告加载成功");

			if (mUnifiedNewInterstitialAd != null) {
				// 广告物料准备完成后，展示插屏广告
				mUnifiedNewInterstitialAd.showAd();
			}
		}

		@Override
		public void onAdClick() {
			Log.i(TAG, " 广告被点击了");
		}

		@Override
		public void onAdShow() {
			Log.i(TAG, " 广告展示成功");
		}

		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.i(TAG, " 广告加载失败" + vivoAdError);

			LoadNewInterstitialAD();
		}

		@Override
		public void onAdClose() {
			Log.i(TAG, " 广告被关闭了");
		}
	};


	// 必要参数
	public AdParams imageAdParams;
	// 原生插屏广告类
	public static UnifiedVivoInterstitialAd mUnifiedNewInterstitialAd;
	/**
	 * Builds a fresh ad object on each call and replaces the static reference. Display happens in
	 * the listener's onAdReady, so a caller does not need ShowNewInterstitialAD after loading.
	 */
	public void LoadNewInterstitialAD() {
		if(!isShowAD)
			return;

		// 初始化广告请求参数
		AdParams.Builder builder = new AdParams.Builder(Interstitial_ID);
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
		imageAdParams = builder.build();

		mUnifiedNewInterstitialAd = new UnifiedVivoInterstitialAd(this,  newInterstitialAdListener, imageAdParams);
		// 加载广告
		mUnifiedNewInterstitialAd.loadAd();
	}
	//显示原生插屏
	public void ShowNewInterstitialAD(){
		if (mUnifiedNewInterstitialAd != null && isShowAD) {
			// 广告物料准备完成后，展示插屏广告
			mUnifiedNewInterstitialAd.showAd();
		}
	}

	//插屏视频与悬浮图标
	public void ADShowNative(){
		Log.e(TAG, "ADShowNative ");

		showInterstitialVideo();
	}

	//==========================================================================
	//插屏 视频广告
	public AdParams videoAdParams;
	/**
	 * Loads an interstitial video; interstitialVideoAdListener shows it once ready and reloads it
	 * on failure.
	 */
	public void LoadInterstitialVideoAD() {
		if(!isShowAD)
			return;

		AdParams.Builder builder = new AdParams.Builder(InterstitialVideo_ID);
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
		// 设置视频方向
		builder.setSplashOrientation(2);
		videoAdParams = builder.build();

		// The media listener is attached before loadVideoAd, so playback events from this ad reach
		// interstitialVideoMediaListener.
		mUnifiedVivoInterstitialAd = new UnifiedVivoInterstitialAd(this, interstitialVideoAdListener, videoAdParams);
		// 设置视频播放监听
		mUnifiedVivoInterstitialAd.setMediaListener(interstitialVideoMediaListener);
		mUnifiedVivoInterstitialAd.loadVideoAd();
	}
	public void ShowInterstitialVideoAD(){
		if (mUnifiedVivoInterstitialAd != null && isShowAD) {
			mUnifiedVivoInterstitialAd.showVideoAd(act);
		}
	}
	private UnifiedVivoInterstitialAdListener interstitialVideoAdListener = new UnifiedVivoInterstitialAdListener() {
		@Override
		public void onAdReady() {
			Log.i(TAG, " 广告加载成功");

			if (mUnifiedVivoInterstitialAd != null) {
				// 广告物料准备完成后，展示插屏广告
				mUnifiedVivoInterstitialAd.showVideoAd(act);
			}
		}

		@Override
		public void onAdClick() {
			Log.i(TAG, " 广告被点击了");
		}

		@Override
		public void onAdShow() {
			Log.i(TAG, " 广告展示成功");
		}

		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.i(TAG, " 广告加载失败" + vivoAdError);

			LoadInterstitialVideoAD();
		}

		@Override
		public void onAdClose() {
			Log.i(TAG, " 广告被关闭了");
			// Clears the completion flag that onVideoCompletion set, so the next video starts with
			// it false.
			if(isVideoPlayComplete){
				isVideoPlayComplete = false;
			}
		}
	};
	private MediaListener interstitialVideoMediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.i(TAG, "视频开始播放");
		}

		@Override
		public void onVideoPause() {
			Log.i(TAG, "视频暂停播放");
		}

		@Override
		public void onVideoPlay() {
			Log.i(TAG, "视频播放");
		}

		@Override
		public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.i(TAG, "视频播放错误" + vivoAdError);
		}

		@Override
		public void onVideoCompletion() {
			Log.i(TAG, "视频播放完成");
			// Marks that the interstitial video played to its end; onAdClose resets it.
			isVideoPlayComplete = true;
		}
	};

	//==========================================================================
	//广告奖励回调
	public static int num;
	/**
	 * Parses the reward type, loads a reward video on the UI thread (the listener shows it when
	 * ready), and relies on rewardVideoMediaListener to grant the reward when playback completes.
	 * Integer.parseInt throws NumberFormatException for text that is not a whole number.
	 */
	public void ADShowAward(String rewardType){
		Log.e(TAG, "ADShowAward " + rewardType);
		num = Integer.parseInt(rewardType);

		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadRewardAD();
			}
		});

		//广告关闭时直接发放奖励
		if(!isShowAD){
			switch (num){
				case 1:
					UnityPlayer.UnitySendMessage("ShopManager", "Coin_CallBack", "");
					break;
				case 2:
					UnityPlayer.UnitySendMessage("ShopManager", "Diamond_CallBack", "");
					break;
				case 3:
					UnityPlayer.UnitySendMessage("UI Root", "Double_CallBack", "");
					break;
				default:
					break;
			}
		}
	}

	//==========================================================================
	//获取激励视频
	public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
	//激励视频加载监听
	private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
		@Override
		public void onAdReady() {
			Log.e(TAG, "onAdReady 广告加载成功");
			if(vivoRewardVideoAd != null){
				vivoRewardVideoAd.showAd(act);
			}
		}

		@Override
		public void onAdShow() {
			Log.e(TAG, "onAdShow 广告展示成功");
		}

		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.e(TAG, "onAdFailed:广告加载失败"+vivoAdError.toString());
			LoadRewardAD();
		}

		@Override
		public void onAdClose() {
			Log.e(TAG, "onAdClose 广告被关闭");
		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "onAdClick 广告被点击");
		}
	};

	// 激励视频播放完成回调
	private MediaListener rewardVideoMediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.e(TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.e(TAG, "onVideoPause....");
		}

		@Override
		public void onVideoPlay() {
			Log.e(TAG, "onVideoPlay....");
		}

		@Override
		public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.e(TAG, "onVideoError:" + vivoAdError.toString());
		}

		@Override
		public void onVideoCompletion() {
			Log.e(TAG, "onVideoCompletion");

			// Uses the num stored by the latest ADShowAward, so a later ADShowAward call before
			// completion changes which reward is sent.
			switch (num){
				case 1:
					UnityPlayer.UnitySendMessage("ShopManager", "Coin_CallBack", "");
					break;
				case 2:
					UnityPlayer.UnitySendMessage("ShopManager", "Diamond_CallBack", "");
					break;
				case 3:
					UnityPlayer.UnitySendMessage("UI Root", "Double_CallBack", "");
					break;
				default:
					break;
			}
		}
	};
	public void LoadRewardAD(){
		if(!isShowAD)
			return;

		// Each call creates a new reward ad; the media listener is set before loadAd so completion
		// reaches the reward switch.
		vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, new AdParams.Builder(Reward_ID).build(), rewardVideoAdListener);
		vivoRewardVideoAd.setMediaListener(rewardVideoMediaListener);
		vivoRewardVideoAd.loadAd();
	}
	public void ShowRewardAD(){
		// Shows the most recently created reward ad; showAd is also called from onAdReady.
		if(vivoRewardVideoAd != null && isShowAD){
			Log.e(TAG, "有视频 展示");
			vivoRewardVideoAd.showAd(act);
		}
	}

	//==========================================================================
	//管理 悬浮icon
	private UnifiedVivoFloaticonListener floaticonListener = new UnifiedVivoFloaticonListener() {
		@Override
		public void onAdShow() {
			Log.e(TAG, "onAdShow 广告曝光");
		}

		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.e(TAG, "onAdFailed 广告加载失败:"+vivoAdError.toString());
			
			LoadVivoFloaticonAD();
		}

		@Override
		public void onAdReady() {
			Log.e(TAG, "onAdReady 广告加载成功");
			if(unifiedVivoFloaticonAd != null){
				unifiedVivoFloaticonAd.showAd(act);
			}
		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "onAdClick 广告被点击");
			unifiedVivoFloaticonAd.loadAd();
		}

		@Override
		public void onAdClose() {
			Log.e(TAG, "onAdClose 广告被关闭");
			unifiedVivoFloaticonAd.loadAd();
		}
	};
	public static UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;
	public void LoadVivoFloaticonAD(){
		if(!isShowAD)
			return;

		// The previous icon is destroyed before its reference is replaced, so only one icon ad
		// object is kept live.
		DestoryVivoFloaticonAD();

		AdParams adParams = new AdParams.Builder(FloatIcon_ID).build();
		unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(this,adParams,floaticonListener);
		unifiedVivoFloaticonAd.loadAd();
	}
	public void ShowVivoFloaticonAD(){
		if(unifiedVivoFloaticonAd != null)
			unifiedVivoFloaticonAd.showAd(act);
	}
	public void DestoryVivoFloaticonAD(){
		if(unifiedVivoFloaticonAd != null)
			unifiedVivoFloaticonAd.destroy();
	}
	//==========================================================================

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Keeps getIntent returning the latest intent while the single activity instance is
		// reused.
		setIntent(intent);
	}

	@Override
	protected void onDestroy ()
	{
		// The player is shut down before the activity's own teardown.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
		// Analytics pause and resume are paired with the player's own pause and resume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical trim level is passed to the player as low memory; other levels just
		// reach the superclass.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player; all others take normal dispatch, which
		// reaches onKeyDown and onKeyUp below.
		return event.getAction() == KeyEvent.ACTION_MULTIPLE ?
				mUnityPlayer.injectEvent(event) :
				super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the SDK exit dialog and finishes only on confirm, while the same event is
		// still passed to the player afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			VivoUnionSDK.exit(this, new VivoExitCallback()
			{
				@Override
				public void onExitConfirm()
				{
					UnityPlayerActivity.this.finish();
				}

				@Override
				public void onExitCancel()
				{
				}
			});
		}
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	//==========================================================================
	//登陆回调
	private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
		@Override
		public void onVivoAccountLogin(String userName, String openId, String authToken) {
			// The openId from login is kept as the user id.
			mUid = openId;
			fillRealName();
		}

		@Override
		public void onVivoAccountLogout(int i) {
		}

		@Override
		public void onVivoAccountLoginCancel() {
		}
	};
	private void fillRealName()
	{
		VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
			@Override
			public void onGetRealNameInfoSucc(boolean isRealName, int validAge) {
			}

			@Override
			public void onGetRealNameInfoFailed() {

			}
		});
	}

	//==========================================================================
	//显示Banner广告
	public void ShowBannerAD(){
		// Rebuilds the bottom banner from scratch: removes the old one, inflates a fresh
		// container, creates the ad and lays it over the player. A load failure calls this method
		// again at once; closing waits 20 seconds through ShowBannerADBy20s.
		if(!isShowAD)
			return;

		Log.e(TAG, "showBannerAD: ");
		DestoryBannerAD();

		// Inflated with a null root, so the layout's own root layout attributes are ignored; the
		// FrameLayout params below set width and bottom gravity instead.
		mBannerView = (RelativeLayout) LayoutInflater.from(act).inflate(R.layout.activity_banner_bottom, null);
		mRlBannerBottom = mBannerView.findViewById(R.id.rl_banner_bottom);
		mBottomVivoBannerAd = new VivoBannerAd(act, getBuilder().build(), new IAdListener() {
			@Override
			public void onAdShow() {
				Log.e(TAG, "onAdShow: banner");
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				Log.e(TAG, "onAdFailed: banner code=" + vivoAdError.getErrorCode()+" msg:"+vivoAdError.getErrorMsg());
				ShowBannerAD();
			}

			@Override
			public void onAdReady() {
				Log.e(TAG, "onAdReady: banner");
			}

			@Override
			public void onAdClick() {
				Log.e(TAG, "onAdClick");
			}

			@Override
			public void onAdClosed() {
				Log.e(TAG, "onAdClosed");
				ShowBannerADBy20s();
			}
		});
		View adView = mBottomVivoBannerAd.getAdView();
		// The ad view can be null, in which case the empty container is still added.
		if (adView != null) {
			mRlBannerBottom.addView(adView);
		}
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM;

		//添加广告
		act.addContentView(mBannerView, layoutParams);
	}
	//销毁
	public void DestoryBannerAD(){
		if (mBottomVivoBannerAd != null) {
			mBottomVivoBannerAd.destroy();
		}
		// Removing the container from its parent keeps repeated ShowBannerAD calls from stacking
		// banners on the screen.
		if (mBannerView != null && mBannerView.getParent() != null) {
			((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
		}
	}

	private BannerAdParams.Builder getBuilder() {
		BannerAdParams.Builder builder = new BannerAdParams.Builder(Banner_ID);
		// 设置广告拉取间隔
		builder.setRefreshIntervalSeconds(15);
		return builder;
	}

	//插屏广告
	public void ShowInterstitial(){
		if(!isShowAD)
			return;

		// Loads the older interstitial; mIAdListener shows it from onAdReady and restarts this
		// method on failure.
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Interstitial_ID);
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));

		mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
		// 加载广告
		mVivoInterstitialAd.load();
	}
}
