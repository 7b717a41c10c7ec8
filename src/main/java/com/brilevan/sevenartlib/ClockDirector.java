package com.brilevan.sevenartlib;

/**
 * Supplies hand rotations for an analog clock; each range gives the value span one hand covers.
 */
public interface ClockDirector {
	AbstractTime updatedCurrentTime();
	int[] getHourValueRange();
	int[] getMinuteValueRange();
	int[] getSecondValueRange();
	//shows time at a given value and freezes there
	AbstractTime freezeAt(long timeInMillis);
	//resumes showing the current time
	//if animated=true, starts an animated transition to the current time
	void unfreeze(boolean animated);
	boolean isFreezed();
	//freezeInTheEnd - whether to freeze at a given time when transition ends.
	//returns duration of animation in milliseconds.
	int animateTimeSwitchTo(long time, boolean freezeInTheEnd);
	/**
	 * True while a transition from animateTimeSwitchTo is still running.
	 */
	boolean isAnimatingTimeSwitch();
}
