/*
 * Hosts a libGDX platformer inside a RelativeLayout and turns the game's tracking ids into ad and
 * exit actions. The game calls trackScreen and trackEvent, which post each id to a main-thread
 * Handler. The Handler shows the level interstitial for 106, starts a Chartboost rewarded video
 * for 107 and exits for 105. In the rewarded flow, loadRewardedVideo caches the video and shows a
 * progress dialog, and the delegate shows the video once it is cached, then reports completion
 * back to the game. Each lifecycle callback also forwards to Chartboost.
 */
package com.weldetro.pixelmonadventure;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker{
	private static final String TAG = "SuperPlatformerAndroid";
	private SuperPlatformer game;
	private static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	/**
	 * Created during activity construction, so it binds to the main Looper; ids posted from the
	 * game's render thread are handled on the UI thread.
	 */
	private Handler handler = new TrackingHandler();
	private FullAds enterAds;
	private FullAds levelAds;
	private RelativeLayout mainLayout;
    private ProgressDialog progress;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this precedes inflating the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
        setContentView(mainLayout);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
        cfg.useCompass = false;
        
        game = new SuperPlatformer(this);
        // initializeForView returns the GL view instead of setting it as content, so it can sit
        // inside mainLayout next to other views.
        View gameView = initializeForView(game,cfg);
        mainLayout.addView(gameView);

		enterAds = new StartappAds(this, STARTAPP_ID);
		enterAds.setListener(new FullAds.Listener() {
			@Override
			public void onCached() {
				// The launch ad is shown the moment it finishes caching; failure and close need no
				// handling.
				enterAds.show();
			}

			@Override
			public void onFailed() {

			}

			@Override
			public void onClosed() {

			}
		});
		enterAds.load();

		levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
		levelAds.setAutoLoad(true);


        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);

        // With auto caching off, a rewarded video is only fetched when loadRewardedVideo requests
        // it.
        Chartboost.setAutoCacheAds(false);
        Chartboost.setDelegate(cbDelegate);

        // Progress Dialog
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("please wait .... ");
	}

    private ChartboostDelegate cbDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG,"Video Cached");
            progress.dismiss();
            showRewardedVideo();
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");

            Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();

            videoCompleted();
        }


        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            Gdx.app.log(TAG,"Video failed : " + error);
            progress.dismiss();
            Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The dialog stays visible until the delegate reports either a cached video or a load failure.
     */
    private void loadRewardedVideo() {
        Chartboost.cacheRewardedVideo("Game Over");
        progress.show();
    }

    private void showRewardedVideo() {
        Chartboost.showRewardedVideo("Game Over");
    }

    private void videoCompleted() {
        game.onVideoCompleted();
    }

	private final class TrackingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
			// These ids are deliberately ignored; any id not matched by a branch is dropped the
			// same way.
			if (msg.what == 1 || msg.what == 2 || msg.what == 3 || msg.what == 102 || msg.what == 101 || msg.what == 103 || msg.what == 104) {
        		// screen and event tracking ids need no action here
        	}
        	else if (msg.what == 106)
        	{
        		// levelAds may be null if the game posts 106 before onCreate has assigned it.
        		if (levelAds != null)
        			levelAds.show();
        	}
            else if (msg.what == 107)
            {
                loadRewardedVideo();
            }
        	else if (msg.what == 105)
        	{
        		exitApp();
        	}
        }
    }
	
	public void exitApp()
	{
		Gdx.app.log(TAG, "exit ");
 		  
        Gdx.app.exit();
	}

	@Override
    public void trackScreen (int screenId) {
    	Gdx.app.log(TAG, "trackScreen, id=" + screenId);
        // The id becomes the message's what field, so screen and event ids share a single number
        // space in handleMessage.
        handler.sendEmptyMessage(screenId);
    }

    @Override
    public void trackEvent (int eventId) {
    	Gdx.app.log(TAG, "trackEvent, id=" + eventId);
        handler.sendEmptyMessage(eventId);
    }

    @Override
    public void onBackPressed () {
        // When Chartboost consumes the press, for example to close an open ad, the activity is not
        // closed.
        if (!Chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback notifies Chartboost before the superclass.
        Chartboost.onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        Chartboost.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Chartboost.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Chartboost.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        Chartboost.onDestroy(this);
        super.onDestroy();
    }
}
