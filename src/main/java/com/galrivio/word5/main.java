/*
 * Uses the same layout-wait startup as the other activities. onCreate makes the process BA once
 * and sets the device scale. WaitForLayout polls until the layout has a width. afterFirstLayout
 * then runs every module's process globals and raises activity_create. That sub's two steps queue
 * the game's start and close this activity.
 */
package com.galrivio.word5;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The launcher activity. It runs every module's process globals once per process, then hands the
 * game to word5 and finishes.
 */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
    		processBA = new BA(this.getApplicationContext(), null, null, "com.galrivio.word5", "com.galrivio.word5.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density is given to BALayout once, together with the process BA, so
	        // every later instance shares it.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galrivio.word5", "com.galrivio.word5.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Runs before activity_create, so starter's, setmod's and statemanager's values exist
        // before the game is started.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
	/**
	 * Runs the process globals of every module that has them, once per process.
	 */
	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so a module that throws is not retried. Its checked
		// exception is rethrown unchecked.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				starter._process_globals();
				setmod._process_globals();
				statemanager._process_globals();
				word5._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.galrivio.word5.word5 _word5 = null;
/**
 * The game itself runs in word5: StartGame is called there once word5 is created and resumed.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The call is queued on processBA before Finish, so it does not depend on this activity staying
// alive.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._word5.getObject()),"StartGame");
// Finishing at once takes the launcher off the back stack, so Back from the game does not return
// to it.
mostCurrent._activity.Finish();
return "";
}
}
