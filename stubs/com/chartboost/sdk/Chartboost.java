package com.chartboost.sdk;

// Stand-in for the Chartboost SDK: no ad server. A rewarded video caches while online, and
// completes after three seconds of play.

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
	private static final Set<String> cached = new HashSet<String>();
	private static Activity activity;
	private static Handler handler;
	private static ChartboostDelegate delegate;
	private static Runnable playing;

	/**
	 * appId and appSignature go unused, whereas the Chartboost SDK starts its session with them.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		onBackPressed(); // ends a video still playing
		cached.clear();
		Chartboost.activity = activity;
		handler = new Handler(activity.getMainLooper());
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheRewardedVideo(final String location) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
				if (network == null || !network.isConnected()) {
					delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
				} else {
					cached.add(location);
					delegate.didCacheRewardedVideo(location);
				}
			}
		});
	}

	public static void showRewardedVideo(final String location) {
		if (!cached.remove(location)) return;
		playing = new Runnable() {
			@Override
			public void run() {
				playing = null;
				delegate.didCompleteRewardedVideo(location, 1);
			}
		};
		handler.postDelayed(playing, 3000);
	}

	public static boolean onBackPressed() {
		if (playing == null) return false;
		handler.removeCallbacks(playing);
		playing = null;
		return true;
	}

	/**
	 * These are empty here; the Chartboost SDK recaches after a show when auto-caching is on and
	 * uses the lifecycle calls.
	 */
	public static void setAutoCacheAds(boolean autoCacheAds) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}
}
