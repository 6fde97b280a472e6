// Stand-in for the B4A runtime's DialogResponse constants: the first button of a message box gives
// POSITIVE, the second NO.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
