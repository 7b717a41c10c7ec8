/*
 * Wraps one activity so it can read the ThemePack serialized into its launch intent, finish
 * itself, and queue page views in its own AnalyticsTracker. Queued views reach the tracker's
 * output only when dispatchAnalytics is called.
 */
package com.brilevan.clockwallpaperlib;

import android.app.Activity;
import android.content.Intent;

import com.brilevan.sevenartlib.ThemePack;

/**
 * Gives an activity its theme pack and its analytics.
 */
public class ServiceBasedActivityHelper {
	public static final String EXTRA_THEME_PACK = "com.brilevan.clockwallpaperlib.THEME_PACK";
	private final Activity mActivity;
	private final AnalyticsTracker mTracker = new AnalyticsTracker();

	private ServiceBasedActivityHelper(Activity activity) {
		mActivity = activity;
	}

	public static ServiceBasedActivityHelper create(Activity activity) {
		return new ServiceBasedActivityHelper(activity);
	}

	public ThemePack findThemePack(Intent intent) {
		// Returns null when the intent has no extra under this key, which callers take to mean
		// there is no pack.
		return (ThemePack) intent.getSerializableExtra(EXTRA_THEME_PACK);
	}

	public void finish() {
		mActivity.finish();
	}

	public void trackAnalyticsPageView(String page) {
		mTracker.trackPageView(page);
	}

	public void dispatchAnalytics() {
		mTracker.dispatch();
	}
}
