/*
 * Plain millisecond ints. UNTIL_DISMISSED is -1, a sentinel outside any real duration rather than
 * a time.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.type;

/**
 * Durations in ms that withDuration takes. SHORT is the default and LONG the cap; UNTIL_DISMISSED
 * keeps the toast up until Cancel or CancelAll.
 */
public class DurationWrapper {
	public static final int SHORT = 1500;
	public static final int LONG = 4500;
	public static final int UNTIL_DISMISSED = -1;
}
