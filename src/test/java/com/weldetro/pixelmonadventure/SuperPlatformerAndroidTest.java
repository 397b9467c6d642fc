/*
 * Robolectric tests that launch the Android activity, call its trackScreen and trackEvent methods,
 * and check the game view, the ads shown, rewarded-video unlocks and when the activity finishes.
 * FullAds and Chartboost post their callbacks and the video's completion to the main looper, so
 * each test advances that looper by hand before asserting.
 */
package com.weldetro.pixelmonadventure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.boontaran.games.superplatformer.SuperPlatformer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	/**
	 * Posted tasks run only when a test advances this shadow; idleFor also moves the clock
	 * forward.
	 */
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private ActivityController<SuperPlatformerAndroid> controller;
	private SuperPlatformerAndroid activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
		activity = controller.get();
	}

	private int unlockedLevels() {
		// Mode 0 is MODE_PRIVATE, as libGDX uses for its preferences; default 1 matches
		// onVideoCompleted's, so a fresh install counts one unlocked level.
		return activity.getSharedPreferences(SuperPlatformer.PREFERENCES, 0).getInt(SuperPlatformer.UNLOCKED_LEVELS, 1);
	}

	private static String shownAd() {
		Dialog ad = ShadowDialog.getLatestDialog();
		// FullAds shows an ad as a dialog whose message is its id; a dismissed one gives null.
		return ad.isShowing() ? shadowOf((AlertDialog) ad).getMessage().toString() : null;
	}

	private void playVideo() {
		activity.trackEvent(107);
		looper.idle();
		looper.idleFor(Duration.ofMillis(3000));
	}

	@Test
	public void startsFullscreenWithGameViewAndEntryAd() {
		ViewGroup main = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(main.getChildAt(0) instanceof GLSurfaceView);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("YOUR_STARTAPP_APP_ID", shownAd());
		controller.pause().stop().destroy();
	}

	@Test
	public void levelInterstitialShowsAgainAfterClose() {
		activity.trackEvent(106);
		looper.idle();
		assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", shownAd());
		// FullAds.show does nothing until a load has run, so the second ad appears only if closing
		// this one triggers a reload, which this idle lets run.
		ShadowDialog.getLatestDialog().dismiss();
		looper.idle();
		activity.trackEvent(106);
		looper.idle();
		assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", shownAd());
	}

	@Test
	public void rewardedVideoUnlocksLevel() {
		activity.trackEvent(107);
		// After one task a progress dialog must be up; the rest of the queue, with the cache
		// result, must hide it.
		looper.runOneTask();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		looper.idle();
		assertFalse(progress.isShowing());
		looper.idleFor(Duration.ofMillis(3000));
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(2, unlockedLevels());
		playVideo();
		assertEquals(3, unlockedLevels());
	}

	@Test
	public void rewardedVideoOfflineUnlocksNothing() {
		// Without a network Chartboost reports a load failure instead of caching, so nothing
		// unlocks.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		playVideo();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
		assertEquals(1, unlockedLevels());
	}

	@Test
	public void backClosesVideoElseFinishes() {
		activity.trackEvent(107);
		looper.idle();
		// Back during the video must cancel Chartboost's pending completion; with nothing playing,
		// the next back finishes.
		activity.onBackPressed();
		looper.idleFor(Duration.ofMillis(3000));
		assertFalse(activity.isFinishing());
		assertEquals(1, unlockedLevels());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitFinishesWhileTrackingOnlyIdsDoNot() {
		activity.trackScreen(1);
		activity.trackEvent(101);
		looper.idle();
		assertFalse(activity.isFinishing());
		activity.trackEvent(105);
		looper.idle();
		assertTrue(activity.isFinishing());
	}
}
