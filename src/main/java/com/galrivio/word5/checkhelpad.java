/*
 * Loads an interstitial ad and, when the ad is closed, refills the help counter. Startup keeps a
 * fixed order. onCreate creates the process BA once and shows an empty layout with events paused.
 * WaitForLayout polls every 5 ms until the layout has a width. afterFirstLayout then runs the
 * process globals, raises globals so _iad exists, and raises activity_create, which starts the
 * load. The iad_* subs react to the ad's outcome, and both the failure path and the close path
 * finish the activity.
 */
package com.galrivio.word5;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * More helps: an ad is shown, and watching it to the end gives the helps back.
 */
public class checkhelpad extends Activity {
	public static checkhelpad mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so it is made once per process and reused by every later instance.
		// Its subs are looked up from this class.
		if (processBA == null) {
    		processBA = new BA(this.getApplicationContext(), null, null, "com.galrivio.word5", "com.galrivio.word5.checkhelpad");
			processBA.loadHtSubs(this.getClass());
		}
        // Stays paused from here until afterFirstLayout un-pauses it at its very end.
        processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well. The first poll is posted from here only when
        // the call returns true, 5 ms ahead.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// The afterFirstLayout flag stops a second poll chain from creating twice. A null
			// mostCurrent means the activity was paused in the meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means no layout pass has run yet, so the check is posted again every 5
            // ms until one has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll waited; only the current one
        // goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galrivio.word5", "com.galrivio.word5.checkhelpad");
		// Held weakly, so the process BA's link does not keep a finished activity alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals run here too, so they exist even when the process starts at this
        // activity. The globals event must come before activity_create because that sub uses _iad.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (checkhelpad) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or let another take over. In that case
		// the un-pause is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return checkhelpad.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        // Cleared so that a pending WaitForLayout poll returns without acting on a paused
        // activity.
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.galrivio.word5.starter _starter = null;
public com.galrivio.word5.setmod _setmod = null;
public com.galrivio.word5.statemanager _statemanager = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * Loads an interstitial and waits for it; the label says so meanwhile.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mback2.png").getObject()));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence("جاري تحميل الاعلان"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (18));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
// The label is inset 10dip on every side. On a 360 by 640 dip screen it sits at 10,10 with a size
// of 340 by 620 dip.
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The event prefix iad ties the ad's events to the _iad_* subs below. The unit id is read from
// starter's process globals, so those must already have run.
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._starter._interstitial_ad);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
public static String  _iad_receivead() throws Exception{
// Shows the ad as soon as it has loaded; the loading label stays behind it.
mostCurrent._iad.Show(mostCurrent.activityBA);
return "";
}
/**
 * No ad is available now: the player is told so, and gets no helps.
 */
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("24063233","iad not Received - Error Code: "+_errorcode,0);
// True asks for the long toast. The activity then finishes, without touching the help settings.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لا يوجد اعلان متاح الان من فضلك حاول في وقت لاحق"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
}
/**
 * The ad was watched: the helps are full again, and one more ad help is counted with its time.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"HelpCounter",BA.NumberToString(mostCurrent._setmod._helpmax));
// VHelpCounter is read as text with a default of 0, parsed as a double and increased by one, so a
// stored 2 becomes 3.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"VHelpCounter",BA.NumberToString((double)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"VHelpCounter",BA.NumberToString(0))))+1));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"VHelpCounterTime",BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow()));
// Nothing reaches the file until _savesettings; the three values set above only change the
// in-memory map.
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
}
