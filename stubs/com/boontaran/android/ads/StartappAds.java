package com.boontaran.android.ads;

// Stand-in for the ads library's Startapp interstitial; see FullAds.

import android.app.Activity;

public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String id) {
		super(activity, id);
	}
}
