/*
 * A plain ImageView subclass that adds nothing beyond the one-argument Context constructor.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics;

import android.content.Context;
import android.widget.ImageView;

/**
 * The toast's icon view.
 */
public class ImageWrapper extends ImageView {

	public ImageWrapper(Context context) {
		super(context);
	}
}
