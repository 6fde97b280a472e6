/*
 * Plain int sizes rising from SMALL at 10 to LARGE at 20, which are the two ends of the accepted
 * range.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.type;

/**
 * Text sizes in sp that withTextSize, withTitleSize and withButtonTextSize take (10 to 20). NORMAL
 * is the default.
 */
public class TextSizeWrapper {
	public static final int SMALL = 10;
	public static final int NORMAL = 12;
	public static final int MEDIUM = 15;
	public static final int LARGE = 20;
}
