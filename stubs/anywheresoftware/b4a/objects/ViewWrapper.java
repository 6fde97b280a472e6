// Stand-in for the B4A runtime's ViewWrapper: the members that every view type shares. Initialize
// makes the Android view; a click raises <eventname>_click when the module has that sub.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	protected abstract T createView(BA ba);

	public void Initialize(final BA ba, String eventName) {
		final T view = createView(ba);
		setObject(view);
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		// This stub wires only <eventname>_click, while B4A also raises <eventname>_longclick when
		// the module has that sub.
		if (eventName.length() > 0 && ba.subExists(event)) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(view, event);
				}
			});
		}
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}

	/** Moves the view to the new place and size over duration ms. */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		final BALayout.LayoutParams lp = params();
		final int l0 = lp.left, t0 = lp.top, w0 = lp.width, h0 = lp.height;
		ValueAnimator va = ValueAnimator.ofFloat(0, 1).setDuration(duration);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator a) {
				float f = a.getAnimatedFraction();
				lp.left = (int) (l0 + (left - l0) * f);
				lp.top = (int) (t0 + (top - t0) * f);
				lp.width = (int) (w0 + (width - w0) * f);
				lp.height = (int) (h0 + (height - h0) * f);
				getObject().requestLayout();
			}
		});
		va.start();
	}
}
