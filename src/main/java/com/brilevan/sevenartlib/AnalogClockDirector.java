/*
 * Turns clock time into hand angles in degrees, 0..360 for a full turn, for hour, minute and
 * second hands. It shows either the live time or a frozen time held in mTime. It can also run a
 * forward transition: animateTimeSwitchTo stores start and end angles and a speed in degrees per
 * second for each hand, and each later updatedCurrentTime call moves the hands from the start by
 * elapsed time times speed. When the transition ends the hands snap to the end angles, and the
 * clock may then freeze at the target. Every call returns the same mutated mCurrentTime object.
 */
package com.brilevan.sevenartlib;

import android.text.format.Time;

public class AnalogClockDirector implements ClockDirector{
	private static final String LOG_TAG="AnalogClockDirector";
	public static final int DEF_SWITCH_DURATION = 400;
	/**
	 * One shared array is returned by all three range getters; index 1 also serves as the degrees
	 * in a full turn.
	 */
	private static final int[] VALUE_RANGE=new int[] {0, 360};
	private final Time mTime=new Time();
	/**
	 * Scratch time for transition calculations, so mTime keeps the frozen or live value.
	 */
	private final Time mHelperTimeObject=new Time();
	private final AbstractTime mCurrentTime=new AbstractTime();
	private final AbstractTime mSwitchStartTime=new AbstractTime();
	private final AbstractTime mSwitchEndTime=new AbstractTime();
	private int mSwitchAnimationDuration=DEF_SWITCH_DURATION;
	private float mHourSwitchSpeed;
	private float mMinuteSwitchSpeed;
	private float mSecondSwitchSpeed;
	/**
	 * Zero means no transition is running; isAnimatingTimeSwitch tests exactly this.
	 */
	private long mSwitchAnimationStartTime;
	//animating a change of time by the distance of :
	private float mHourAnimDistance;
	private float mMinuteAnimDistance;
	private float mSecondAnimDistance;
	/**
	 * Target time to freeze at when the transition ends, or zero to go back to live time.
	 */
	private long mFreezeAfterSwitchAnimTime;
	private boolean mFreezed;

	public void setSwitchAnimationDuration(int duration){
		// Takes effect at the next animateTimeSwitchTo, where the speeds are computed.
		mSwitchAnimationDuration=duration;
	}

	public int getSwitchAnimationDuration(){
		return mSwitchAnimationDuration;
	}


	@Override
	public AbstractTime updatedCurrentTime() {
		long now=System.currentTimeMillis();
		if (mSwitchAnimationStartTime != 0) {
			long timePassed=now - mSwitchAnimationStartTime;
			float timePassedSec= timePassed / 1000f;
			float hourAnimDistanceTraveled=timePassedSec * mHourSwitchSpeed;
			float minuteAnimDistanceTraveled=timePassedSec * mMinuteSwitchSpeed;
			float secondsAnimDistanceTraveled=timePassedSec * mSecondSwitchSpeed;
			// The end is judged by the hour hand only. Example: a 30 degree hour distance over 400
			// ms gives 75 degrees per second, so after 410 ms it has travelled 30.75 and the hands
			// snap to the end angles.
			boolean animationFinished=(hourAnimDistanceTraveled > mHourAnimDistance);
			if (!animationFinished) {
				// These sums are not wrapped, so an angle can pass 360 mid-transition, e.g. a
				// start of 350 plus 20 travelled gives 370.
				mCurrentTime.hourValue = mSwitchStartTime.hourValue + hourAnimDistanceTraveled;
				mCurrentTime.minuteValue = mSwitchStartTime.minuteValue + minuteAnimDistanceTraveled;
				mCurrentTime.secondValue = mSwitchStartTime.secondValue + secondsAnimDistanceTraveled;
			} else {
				mCurrentTime.hourValue=mSwitchEndTime.hourValue;
				mCurrentTime.minuteValue=mSwitchEndTime.minuteValue;
				mCurrentTime.secondValue=mSwitchEndTime.secondValue;
				// Clearing the start time sends later calls to the live or frozen branch below.
				mSwitchAnimationStartTime=0;
				mSwitchStartTime.reset();
				mSwitchEndTime.reset();
				if (mFreezeAfterSwitchAnimTime != 0) {
					mTime.set(mFreezeAfterSwitchAnimTime);
					mFreezed=true;
				}
			}
		} else {
			if (!mFreezed) {
				mTime.setToNow();
			}
			calculateRotationsForTime(mTime, mCurrentTime);

			//a small adjustments for second hand
			int millisecondsOfSec=mFreezed ? 0 : (int)(now % 1000);
			if (millisecondsOfSec > 50 && millisecondsOfSec <= 100) {
				mCurrentTime.secondValue -= 0.6f;
			} else if (millisecondsOfSec>150 && millisecondsOfSec<200) {
				mCurrentTime.secondValue -= 0.3f;
			}
		}
		return mCurrentTime;
	}

	@Override
	public int[] getHourValueRange() {
		return VALUE_RANGE;
	}

	@Override
	public int[] getMinuteValueRange() {
		return VALUE_RANGE;
	}

	@Override
	public int[] getSecondValueRange() {
		return VALUE_RANGE;
	}

	@Override
	public AbstractTime freezeAt(long time) {
		mFreezed=true;
		mTime.set(time);
		// mTime is set before the update so the returned angles are those of the given time.
		return updatedCurrentTime();
	}

	@Override
	public void unfreeze(boolean withAnimation) {
		if (withAnimation) {
			// mFreezed is still true during this call, so the transition starts from the frozen
			// time; it is cleared only afterwards.
			animateTimeSwitchTo(System.currentTimeMillis(), false);
		}
		mFreezed=false;
	}

	@Override
	public boolean isFreezed() {
		return mFreezed;
	}

	@Override
	public int animateTimeSwitchTo(long time, boolean freezeInTheEnd) {
		mHelperTimeObject.setToNow();
		// The start is the frozen time if frozen, otherwise now.
		calculateRotationsForTime(
				mFreezed ? mTime : mHelperTimeObject,
				mSwitchStartTime);

		//hour, minute and second rotation for given time, filled normally in range 0..360
		mHelperTimeObject.set(time);
		calculateRotationsForTime(mHelperTimeObject, mSwitchEndTime);
		float hourTotalDegreeDistance= mSwitchEndTime.hourValue - mSwitchStartTime.hourValue;
		float minTotalDegreeDistance= mSwitchEndTime.minuteValue - mSwitchStartTime.minuteValue;
		float secTotalDegreeDistance= mSwitchEndTime.secondValue - mSwitchStartTime.secondValue;

		//make sure hands will rotate in clockwise order (forward in time)
		mHourAnimDistance=(hourTotalDegreeDistance > 0) ? hourTotalDegreeDistance
			: (hourTotalDegreeDistance + VALUE_RANGE[1]);
		mMinuteAnimDistance=(minTotalDegreeDistance > 0) ? minTotalDegreeDistance
			: (minTotalDegreeDistance + VALUE_RANGE[1]);
		mSecondAnimDistance=(secTotalDegreeDistance > 0) ? secTotalDegreeDistance
			: (secTotalDegreeDistance + VALUE_RANGE[1]);

		float timeToSwitchSec= mSwitchAnimationDuration/1000f;
		mHourSwitchSpeed = mHourAnimDistance / timeToSwitchSec;
		mMinuteSwitchSpeed = mMinuteAnimDistance / timeToSwitchSec;
		mSecondSwitchSpeed = mSecondAnimDistance / timeToSwitchSec;
		mSwitchAnimationStartTime=System.currentTimeMillis();
		mFreezeAfterSwitchAnimTime=freezeInTheEnd ? time : 0;
		// Equals the configured duration, apart from float rounding.
		return (int)(timeToSwitchSec*1000);
	}

	@Override
	public boolean isAnimatingTimeSwitch() {
		return mSwitchAnimationStartTime != 0;
	}

	private static void calculateRotationsForTime(Time t, AbstractTime outTimeRotations) {
		// Example for 14:30:15: fullMinute 30.25, fullHour 2.504, giving hour 75.125, minute 181.5
		// and second 90 degrees. The second hand uses whole seconds only.
		float fullMinute = t.minute + (float) t.second / 60;
		float fullHour = (t.hour < 12 ? t.hour : t.hour - 12)
				+ fullMinute / 60;

		//hour, minute and second rotation for a given time, filled normally in range 0..360
		float hourHandRotation = fullHour * VALUE_RANGE[1] / 12;
		float minuteHandRotation = fullMinute * VALUE_RANGE[1] / 60;
		float secondHandRotation = t.second * VALUE_RANGE[1] / 60;
		outTimeRotations.hourValue = hourHandRotation;
		outTimeRotations.minuteValue = minuteHandRotation;
		outTimeRotations.secondValue = secondHandRotation;
	}
}
