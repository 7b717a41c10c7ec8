/*
 * Manual example run with -Dtime and -Dto. It freezes a director at time, then animates to to with
 * freeze requested. It prints the pose every quarter of the duration until the animation ends,
 * then unfreezes without animation and prints the live pose.
 */
package com.brilevan.sevenartlib;

import android.os.SystemClock;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Freezes a clock at -Dtime, animates it to -Dto and prints the poses (local times, yyyy-MM-dd HH:mm:ss).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalogClockExample {
	@Test
	public void run() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Both properties are required and are read as local times; text not matching the pattern
		// makes parse throw ParseException.
		long time = format.parse(System.getProperty("time")).getTime();
		long to = format.parse(System.getProperty("to")).getTime();
		AnalogClockDirector director = new AnalogClockDirector();
		print("freezeAt(" + System.getProperty("time") + ")", director.freezeAt(time));
		int duration = director.animateTimeSwitchTo(to, true);
		System.out.println("animateTimeSwitchTo(" + System.getProperty("to") + ", true): " + duration + " ms");
		// The do-while always prints at least once. Quarter-duration sleeps give about three
		// animating lines and one end line, though scheduling can shift the count.
		do {
			Thread.sleep(duration / 4);
			AbstractTime pose = director.updatedCurrentTime();
			print(director.isAnimatingTimeSwitch() ? "animating" : "end", pose);
		} while (director.isAnimatingTimeSwitch());
		System.out.println("isFreezed: " + director.isFreezed());
		// Without animation the next update reads live time instead of the frozen pose.
		director.unfreeze(false);
		// Time.setToNow() reads Robolectric's clock, which stands still at 1970 until it is set.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		print("unfreeze(false), live", director.updatedCurrentTime());
	}

	private static void print(String what, AbstractTime pose) {
		System.out.printf("%s: hour %.2f, minute %.2f, second %.2f%n", what, pose.hourValue, pose.minuteValue,
				pose.secondValue);
	}
}
