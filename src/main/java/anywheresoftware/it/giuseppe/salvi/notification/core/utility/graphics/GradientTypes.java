/*
 * Republishes the three GradientDrawable gradient-type ints unchanged, so any of them can be
 * passed wherever GradientDrawable.setGradientType takes a type.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics;

import android.graphics.drawable.GradientDrawable;

/**
 * Gradient types that withGradientType takes.
 */
public class GradientTypes {
	public static final int LINEAR_GRADIENT = GradientDrawable.LINEAR_GRADIENT;
	public static final int RADIAL_GRADIENT = GradientDrawable.RADIAL_GRADIENT;
	public static final int SWEEP_GRADIENT = GradientDrawable.SWEEP_GRADIENT;
}
