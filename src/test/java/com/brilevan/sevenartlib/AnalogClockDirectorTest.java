/*
 * Robolectric tests of AnalogClockDirector. Freezing at a wall-clock time gives 12-hour hand
 * angles, and a timed switch turns the hands forward to its target. The hands stay frozen
 * afterwards only if asked. Unfreezing with animation starts from the frozen pose.
 */
package com.brilevan.sevenartlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalogClockDirectorTest {
	private final AnalogClockDirector mDirector = new AnalogClockDirector();

	/**
	 * Builds local-time millis on a fixed date, so only the clock fields affect the angles.
	 */
	private static long at(int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(2026, Calendar.DECEMBER, 16, hour, minute, second);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	private static void assertPose(float hour, float minute, float second, AbstractTime pose) {
		assertEquals(hour, pose.hourValue, 0.01f);
		assertEquals(minute, pose.minuteValue, 0.01f);
		assertEquals(second, pose.secondValue, 0.01f);
	}

	@Test
	public void freezeAtGivesTheTwelveHourPose() {
		// Hour is 30 degrees per hour plus 0.5 per minute: 15:30 gives 3*30+30*0.5=105. Minute is
		// 6 per minute plus 0.1 per second. For 21:45:30 that gives 270+22.75=292.75 for the hour,
		// 270+3=273 for the minute, and 30*6=180 for the second.
		assertPose(105, 180, 0, mDirector.freezeAt(at(15, 30, 0)));
		assertTrue(mDirector.isFreezed());
		// 21:45:30 stands where 09:45:30 does.
		assertPose(292.75f, 273, 180, mDirector.freezeAt(at(21, 45, 30)));
	}

	@Test
	public void switchTurnsClockwiseToTheTargetAndFreezesOnlyWhenAsked() throws Exception {
		mDirector.setSwitchAnimationDuration(200);
		mDirector.freezeAt(at(15, 30, 0));
		// The returned duration is the one set just above.
		assertEquals(200, mDirector.animateTimeSwitchTo(at(3, 15, 0), true));
		// At 100 ms the 200 ms animation is halfway; the later 150 ms sleep lands safely past its
		// end.
		Thread.sleep(100);
		AbstractTime pose = mDirector.updatedCurrentTime();
		assertTrue(mDirector.isAnimatingTimeSwitch());
		// An earlier time is reached forward, round the dial, not back from 105 to 97.5.
		assertTrue(pose.hourValue > 105 && pose.minuteValue > 180 && pose.secondValue > 0);
		Thread.sleep(150);
		// 03:15:00 gives hour 90+7.5=97.5, minute 90 and second 0.
		assertPose(97.5f, 90, 0, mDirector.updatedCurrentTime());
		assertFalse(mDirector.isAnimatingTimeSwitch());
		assertTrue(mDirector.isFreezed());

		// This director is never frozen and animates with freeze false. The test still expects the
		// target pose on the first update after the end, with isFreezed false.
		AnalogClockDirector live = new AnalogClockDirector();
		live.setSwitchAnimationDuration(100);
		live.animateTimeSwitchTo(at(3, 15, 0), false);
		Thread.sleep(150);
		assertPose(97.5f, 90, 0, live.updatedCurrentTime());
		assertFalse(live.isFreezed());
	}

	@Test
	public void unfreezeWithAnimationStartsFromTheFrozenPose() {
		// A 10 s duration keeps the animation barely begun when the pose is read, so each hand is
		// within 5 degrees of the frozen 105 and 180.
		mDirector.setSwitchAnimationDuration(10000);
		mDirector.freezeAt(at(15, 30, 0));
		mDirector.unfreeze(true);
		assertFalse(mDirector.isFreezed());
		assertTrue(mDirector.isAnimatingTimeSwitch());
		AbstractTime pose = mDirector.updatedCurrentTime();
		assertEquals(105, pose.hourValue, 5);
		assertEquals(180, pose.minuteValue, 5);
	}
}
