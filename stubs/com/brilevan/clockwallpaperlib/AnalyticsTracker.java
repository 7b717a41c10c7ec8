package com.brilevan.clockwallpaperlib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service, which can't be had here: dispatch() logs the queued page views.
 */
public class AnalyticsTracker {
	private static final String LOG_TAG = "AnalyticsTracker";
	private final List<String> mPageViews = new ArrayList<String>();

	public void trackPageView(String page) {
		mPageViews.add(page);
	}

	public void dispatch() {
		for (String page : mPageViews) {
			Log.i(LOG_TAG, "page view: " + page);
		}
		mPageViews.clear();
	}
}
