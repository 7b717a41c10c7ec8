/*
 * Shows a title-less screen describing the theme pack that the helper finds from the launching
 * intent, setting its title, description and optional author text from HTML, and records an
 * analytics page view named with the pack id. The helper is created first, and its analytics are
 * dispatched when the activity is destroyed.
 */
package com.brilevan.clockwallpaperlib;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brilevan.sevenartlib.ThemePack;

public class AboutThemePackActivity extends Activity {
	private ServiceBasedActivityHelper mServiceActivityHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mServiceActivityHelper = ServiceBasedActivityHelper.create(this);
		// With no helper the method returns before any layout is set.
		if (mServiceActivityHelper == null) {
			return;
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_theme_pack);

		ThemePack tp = mServiceActivityHelper.findThemePack(getIntent());
		if (tp == null) {
			// Without a pack the screen is closed through the helper before any view is filled.
			mServiceActivityHelper.finish();
			return;
		}

		TextView tv = findViewById(R.id.pack_title);
		tv.setText(Html.fromHtml(tp.getTitle()));

		tv = findViewById(R.id.pack_description_text);
		tv.setText(Html.fromHtml(tp.getDescription()));

		if (tp.getAuthorInfo() != null) {
			tv = findViewById(R.id.author_description_text);
			tv.setText(Html.fromHtml(tp.getAuthorInfo()));
		} else {
			View authorInfoSection = findViewById(R.id.author_info_section);
			// INVISIBLE hides the author section but keeps its space in the layout.
			authorInfoSection.setVisibility(View.INVISIBLE);
		}

		mServiceActivityHelper.trackAnalyticsPageView("/aboutThemePackScreen-"
				+ tp.getId());
	}

	@Override
	protected void onDestroy() {
		// The helper is null here when its creation failed in onCreate.
		if (mServiceActivityHelper != null) {
			mServiceActivityHelper.dispatchAnalytics();
		}
		super.onDestroy();
	}
}
