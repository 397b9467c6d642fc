package com.boontaran.android.ads;

// Stand-in for the ads library's interstitial, with no ad server: an ad is a dialog naming its id.

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

public abstract class FullAds {
	public interface Listener {
		void onCached();

		void onFailed();

		void onClosed();
	}

	private final Activity activity;
	private final String id;
	private final Handler handler;
	private Listener listener;
	private boolean autoLoad;
	private boolean cached;

	protected FullAds(Activity activity, String id) {
		this.activity = activity;
		this.id = id;
		handler = new Handler(activity.getMainLooper());
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				cached = true;
				if (listener != null) listener.onCached();
			}
		});
	}

	public void show() {
		if (!cached) return;
		cached = false;
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(id).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null) listener.onClosed();
				if (autoLoad) load();
			}
		});
		dialog.show();
	}
}
