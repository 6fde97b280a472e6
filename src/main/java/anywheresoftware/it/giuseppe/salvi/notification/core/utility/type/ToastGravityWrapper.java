/*
 * Republishes seven android.view.Gravity flags unchanged. Being bit flags, they combine by OR, for
 * example TOP with CENTER_HORIZONTAL for a top, horizontally centred position.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.type;

import android.view.Gravity;

/**
 * Gravities that withGravity, withTextGravity and withTitleGravity take; combine them with Bit.Or.
 */
public class ToastGravityWrapper {
	public static final int TOP = Gravity.TOP;
	public static final int BOTTOM = Gravity.BOTTOM;
	public static final int LEFT = Gravity.LEFT;
	public static final int RIGHT = Gravity.RIGHT;
	public static final int CENTER = Gravity.CENTER;
	public static final int CENTER_HORIZONTAL = Gravity.CENTER_HORIZONTAL;
	public static final int CENTER_VERTICAL = Gravity.CENTER_VERTICAL;
}
