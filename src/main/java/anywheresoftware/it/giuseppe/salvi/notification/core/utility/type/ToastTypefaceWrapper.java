/*
 * DEFAULT is the platform's Typeface.DEFAULT. Each loader builds a new Typeface on every call, one
 * from a name under the app's assets, the other from a file path.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.type;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

/**
 * Typefaces for withTextTypeFace and withTitleTypeFace: DEFAULT, or a font loaded from the app's
 * assets or from a file.
 */
public class ToastTypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT;

	public static Typeface FontFromAssets(String name) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
	}

	public static Typeface FontFromFile(String path) {
		return Typeface.createFromFile(path);
	}
}
