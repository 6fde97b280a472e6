// Stand-in for the B4A runtime's ScrollView: a vertical scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	@Override
	protected ScrollView createView(BA ba) {
		return new ScrollView(ba.context);
	}

	public void Initialize(BA ba, int innerHeight) {
		Initialize(ba, "");
		panel.Initialize(ba, "");
		getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(-1, innerHeight));
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
