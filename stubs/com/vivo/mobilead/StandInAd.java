/*
 * Stand-in for the vivo ad SDK: a plain ad network that fills every request. The real network
 * can not be had here.
 */
package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.ArrayList;
import java.util.List;

/** What every ad object shares: it loads, shows, is tapped and closed, and is destroyed. */
public abstract class StandInAd
{
	/** What every ad listener hears. */
	public interface Listener
	{
		void onAdReady();

		void onAdFailed(VivoAdError error);

		void onAdShow();

		void onAdClick();

		void onAdClose();
	}

	/** How long the network takes to answer a load or a show. */
	public static final long NETWORK_MS = 500;

	/** Every ad object built, in order, where a run or a test can find it. */
	public static final List<StandInAd> built = new ArrayList<>();

	public final String posId;
	public int loads, shows;
	public boolean destroyed;
	private final Listener listener;
	private MediaListener mediaListener;

	protected StandInAd(String posId, Listener listener)
	{
		this.posId = posId;
		this.listener = listener;
		built.add(this);
	}

	public void setMediaListener(MediaListener mediaListener) { this.mediaListener = mediaListener; }

	/** Answers onAdReady, or onAdFailed when there is no position id. */
	protected void request()
	{
		loads++;
		post(() -> {
			if (posId == null || posId.isEmpty())
				listener.onAdFailed(new VivoAdError(40218, "empty position id"));
			else
				ready();
		});
	}

	protected void ready() { listener.onAdReady(); }

	/** Answers onAdShow, then plays the video through to its end where a MediaListener is set. */
	protected void display()
	{
		shows++;
		post(() -> {
			listener.onAdShow();
			if (mediaListener != null) {
				mediaListener.onVideoStart();
				mediaListener.onVideoCompletion();
			}
		});
	}

	/** The player taps the ad. */
	public void click() { if (!destroyed) listener.onAdClick(); }

	/** The player closes the ad. */
	public void close() { if (!destroyed) listener.onAdClose(); }

	public void destroy() { destroyed = true; }

	private void post(Runnable answer)
	{
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (!destroyed)
				answer.run();
		}, NETWORK_MS);
	}
}
