/*
 * Runnable example rather than a check. It builds a pack from system properties, launches the
 * about screen and prints either that the screen is finishing or each text view's name and
 * content. It then prints the author section's visibility and destroys the activity.
 */
package com.brilevan.clockwallpaperlib;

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

/**
 * Shows the about screen for a pack made of -Did, -Dtitle, -Ddescription and -Dauthor; no -Dtitle, no pack.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutThemePackExample {
	@Test
	public void run() {
		// Sends Robolectric's Log output to stdout, so the tracker's page-view line appears when
		// destroy dispatches it.
		ShadowLog.stream = System.out;
		Intent intent = new Intent();
		// Only the title decides whether a pack is sent. A missing id, description or author goes
		// in as null, and a null author hides the author section.
		if (System.getProperty("title") != null) {
			intent.putExtra(ServiceBasedActivityHelper.EXTRA_THEME_PACK, new ThemePack(System.getProperty("id"),
					System.getProperty("title"), System.getProperty("description"), System.getProperty("author")));
		}
		ActivityController<AboutThemePackActivity> controller =
				Robolectric.buildActivity(AboutThemePackActivity.class, intent).setup();
		Activity activity = controller.get();
		// Without an extra the activity finishes during setup, so no views are printed.
		if (activity.isFinishing()) {
			System.out.println("no theme pack: the activity is finishing");
		} else {
			for (int id : new int[] {R.id.pack_title, R.id.pack_description_text, R.id.author_description_text}) {
				// getResourceEntryName gives the id's name, such as pack_title, as the label.
				System.out.println(activity.getResources().getResourceEntryName(id) + ": "
						+ ((TextView) activity.findViewById(id)).getText());
			}
			System.out.println("author_info_section visible: "
					+ (activity.findViewById(R.id.author_info_section).getVisibility() == View.VISIBLE));
		}
		controller.destroy();
	}
}
