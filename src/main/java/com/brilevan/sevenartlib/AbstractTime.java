/*
 * Mutable holder for the three hand angles; reset puts every hand at zero degrees.
 */
package com.brilevan.sevenartlib;

/**
 * Hand rotations of an analog clock, in degrees.
 */
public class AbstractTime {
	public float hourValue;
	public float minuteValue;
	public float secondValue;

	public void reset() {
		hourValue = minuteValue = secondValue = 0;
	}
}
