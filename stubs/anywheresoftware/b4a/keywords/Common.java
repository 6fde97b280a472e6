// Stand-in for the B4A runtime's Common keywords: units, logging, random numbers, bitmaps, dialogs,
// toasts, starting activities, Wait For and CallSubDelayed.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = BALayout.getDeviceScale();
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final Bit Bit = new Bit();
	private static final Random random = new Random();

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}

	/** A percentage of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	/** A random number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static String NumberToString(double d) {
		return BA.NumberToString(d);
	}

	public static String NumberToString(int i) {
		return BA.NumberToString(i);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity module, given by its class or its class name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Class<?> cls = activity instanceof Class ? (Class<?>) activity : Class.forName(String.valueOf(activity));
		Context context = ba.currentActivity();
		Intent intent = new Intent(context == null ? BA.applicationContext : context, cls);
		if (context == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(context == null ? BA.applicationContext : context).startActivity(intent);
	}

	/**
	 * Calls the sub of an activity module once that activity is resumed; the activity is started when
	 * it is not in front.
	 */
	public static void CallSubDelayed(BA ba, Object component, final String sub) throws Exception {
		Class<?> cls = (Class<?>) component;
		final BA target = (BA) cls.getField("processBA").get(null);
		if (target != null && !target.isActivityPaused()) {
			BA.handler.post(new Runnable() {
				public void run() {
					target.raiseEvent(null, sub);
				}
			});
			return;
		}
		ArrayList<String> subs = BA.delayedSubs.get(cls.getName());
		if (subs == null)
			BA.delayedSubs.put(cls.getName(), subs = new ArrayList<String>());
		subs.add(sub);
		StartActivity(ba, cls);
	}

	/** Parks the resumable sub until the event is raised; it then resumes with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		// senderFilter is ignored in this stub, so any raise of the event resumes the sub, unlike
		// B4A, where a Wait For with a sender resumes only on an event raised by that sender.
		ba.waitFor(event, sub);
	}

	/**
	 * Shows a dialog and raises msgbox_result with the button pressed: POSITIVE for the first button,
	 * NO for the second; an empty text leaves its button out.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		// Nothing is returned here, unlike B4A's Msgbox2Async, which returns the dialog as an
		// object that Wait For can use as its sender filter.
		Activity activity = ba.currentActivity();
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(dialog, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
				.setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNegativeButton(cancel, click);
		if (negative.length() > 0)
			b.setNeutralButton(negative, click);
		if (icon.IsInitialized())
			b.setIcon(new BitmapDrawable(activity.getResources(), icon.getObject()));
		anywheresoftware.b4a.Msgbox.show(b.create());
	}
}
