/*
 * Icon sides as the distinct negative ints -1 through -4, one constant per side.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.type;

/**
 * Icon positions that withImageBitmap, withIconToText and withImageButton take.
 */
public class IconPositionWrapper {
	public static final int LEFT = -1;
	public static final int RIGHT = -2;
	public static final int TOP = -3;
	public static final int BOTTOM = -4;
}
