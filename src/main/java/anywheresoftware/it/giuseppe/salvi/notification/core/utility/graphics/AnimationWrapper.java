/*
 * Each constant except NONE is an android.R.style animation style id. NONE is zero, which no
 * resource id uses, so it can stand for no animation.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics;

/**
 * Window animations that withAnimation takes. TOAST is the default; NONE shows the toast without
 * animation.
 */
public class AnimationWrapper {
	public static final int NONE = 0;
	public static final int TOAST = android.R.style.Animation_Toast;
	public static final int DIALOG = android.R.style.Animation_Dialog;
	public static final int INPUT_METHOD = android.R.style.Animation_InputMethod;
	public static final int TRANSLUCENT = android.R.style.Animation_Translucent;
}
