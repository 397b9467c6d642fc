package com.boontaran.android.ads;

// Stand-in for the ads library's Admob interstitial; see FullAds.

import android.app.Activity;

public class AdmobAds extends FullAds {
	public AdmobAds(Activity activity, String id) {
		super(activity, id);
	}
}
