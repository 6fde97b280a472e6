// Stand-in for the B4A runtime's BA class (outside code that no registry serves). It keeps a module's
// subs, raises events to them by reflection, parks and resumes Wait For subs and queues CallSubDelayed
// calls until the target activity is resumed.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static String packageName;
	/** CallSubDelayed calls waiting for an activity class, by class name, until it is resumed. */
	public static final HashMap<String, ArrayList<String>> delayedSubs = new HashMap<String, ArrayList<String>>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String className;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		Object sender;
		boolean paused;
		Exception lastException;
		final HashMap<String, ResumableSub> waiting = new HashMap<String, ResumableSub>();
	}

	/** A sub that waits: it resumes from its state with the awaited event's arguments. */
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }

	/** An activity BA (processBA given) shares the subs, sender and state of its process BA. */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.className = className;
		this.processBA = processBA;
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			packageName = applicationContext.getPackageName();
		}
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}

	/** Collects the module's subs: the static methods named _sub, by lower-cased sub name. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * In this stub the sub runs at once. The B4A runtime's raiseEventFromUI instead posts the
	 * event to the main thread's message queue, so the sub runs on a later message.
	 */
	public Object raiseEventFromUI(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		final Object s = sender;
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(s, false, event, throwErrorIfMissing, params);
			}
		});
	}

	/**
	 * Calls the sub named by the lower-cased event with params and returns its result; a Wait For
	 * that waits on this event is resumed instead. Nothing runs while the activity is paused, unless
	 * allowDuringPause.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		event = event.toLowerCase(cul);
		if (sharedProcessBA.paused && !allowDuringPause)
			return null;
		ResumableSub rs = sharedProcessBA.waiting.remove(event);
		Method m = htSubs.get(event);
		try {
			sharedProcessBA.sender = sender;
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			if (m == null) {
				if (throwErrorIfMissing)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void waitFor(String event, ResumableSub rs) {
		sharedProcessBA.waiting.put(event.toLowerCase(cul), rs);
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	/** Resuming runs the CallSubDelayed calls that waited for this activity, on a later message. */
	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (paused)
			return;
		final ArrayList<String> subs = delayedSubs.remove(className);
		if (subs == null)
			return;
		handler.post(new Runnable() {
			public void run() {
				for (String sub : subs)
					raiseEvent(null, sub);
			}
		});
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	/** The activity that this BA, or its process's current activity BA, belongs to. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * This stub's body is empty, so an activity result never reaches anything. The B4A runtime's
	 * BA hands each result to the object that started that activity.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	/** Whole numbers print without a fraction, as B4A prints them. */
	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String TypeToString(Object o, boolean isB4XType) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}
}
