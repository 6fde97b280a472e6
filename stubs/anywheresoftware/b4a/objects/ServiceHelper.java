// Stand-in for the B4A runtime's ServiceHelper: runs the starter module before any activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Object startedFor;

		/** Runs <package>.starter._service_create() once per process; the activity then goes on. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean service) {
			// One application object stands for one process.
			if (startedFor != activity.getApplication()) {
				startedFor = activity.getApplication();
				try {
					Class.forName(activity.getPackageName() + ".starter").getMethod("_service_create").invoke(null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
