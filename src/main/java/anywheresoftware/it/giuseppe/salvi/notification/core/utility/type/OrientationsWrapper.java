/*
 * Republishes all eight GradientDrawable.Orientation constants under their own names as static
 * fields. Each field holds the enum constant itself, so comparing it with == against Orientation
 * values works.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.type;

import android.graphics.drawable.GradientDrawable.Orientation;

/**
 * Gradient orientations that withOrientation takes.
 */
public class OrientationsWrapper {
	public static final Orientation TOP_BOTTOM = Orientation.TOP_BOTTOM;
	public static final Orientation TR_BL = Orientation.TR_BL;
	public static final Orientation RIGHT_LEFT = Orientation.RIGHT_LEFT;
	public static final Orientation BR_TL = Orientation.BR_TL;
	public static final Orientation BOTTOM_TOP = Orientation.BOTTOM_TOP;
	public static final Orientation BL_TR = Orientation.BL_TR;
	public static final Orientation LEFT_RIGHT = Orientation.LEFT_RIGHT;
	public static final Orientation TL_BR = Orientation.TL_BR;
}
