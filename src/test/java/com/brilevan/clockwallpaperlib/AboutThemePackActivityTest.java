/*
 * Robolectric tests of the about screen. Each test launches AboutThemePackActivity with a
 * ThemePack in its intent. They check the HTML-stripped texts and the author section's visibility.
 * They also check that the activity finishes when no pack is given and that the page view is
 * logged only once the activity is destroyed.
 */
package com.brilevan.clockwallpaperlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilevan.sevenartlib.ThemePack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutThemePackActivityTest {
	/**
	 * setup() drives the activity through create, start and resume, so its views are filled when
	 * this returns.
	 */
	private static ActivityController<AboutThemePackActivity> start(ThemePack pack) {
		Intent intent = new Intent().putExtra(ServiceBasedActivityHelper.EXTRA_THEME_PACK, pack);
		return Robolectric.buildActivity(AboutThemePackActivity.class, intent).setup();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsThePackFromHtmlAndDispatchesItsPageView() {
		ActivityController<AboutThemePackActivity> controller =
				start(new ThemePack("night", "<b>Night</b>", "Dark &amp; glow", "By <i>Ann</i>"));
		Activity activity = controller.get();
		// Tags and entities are stripped or decoded: "<b>Night</b>" shows as "Night" and "&amp;"
		// as "&".
		assertEquals("Night", text(activity, R.id.pack_title));
		assertEquals("Dark & glow", text(activity, R.id.pack_description_text));
		assertEquals("By Ann", text(activity, R.id.author_description_text));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.author_info_section).getVisibility());
		// While the activity lives the page view is only queued. The next assertion expects
		// destroy to dispatch it, with the pack id "night" appended to the screen path.
		assertTrue(ShadowLog.getLogsForTag("AnalyticsTracker").isEmpty());
		controller.destroy();
		assertEquals("page view: /aboutThemePackScreen-night",
				ShadowLog.getLogsForTag("AnalyticsTracker").get(0).msg);
	}

	@Test
	public void hidesAuthorSectionWithoutAuthorAndFinishesWithoutPack() {
		Activity activity = start(new ThemePack("day", "Day", "Light", null)).get();
		// The test requires INVISIBLE exactly, not GONE, so the empty section still takes its
		// layout space.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.author_info_section).getVisibility());
		assertFalse(activity.isFinishing());
		// A null extra makes findThemePack return null, and the activity is expected to finish
		// during setup.
		assertTrue(start(null).get().isFinishing());
	}
}
