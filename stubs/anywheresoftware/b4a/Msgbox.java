// Stand-in for the B4A runtime's Msgbox: keeps the dialog that Msgbox2Async shows, so that a pause
// can dismiss it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	public static void show(Dialog dialog) {
		visible = dialog;
		dialog.show();
	}

	public static void dismiss(boolean includeAsync) {
		if (visible != null && includeAsync) {
			isDismissing = true;
			visible.dismiss();
			visible = null;
		}
	}
}
