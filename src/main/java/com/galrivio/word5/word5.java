/*
 * Runs one puzzle screen of an Android word game. The upper half lists five clues, each with a
 * check mark. A control row holds hint, delete, guess display and submit controls. Below it,
 * answer fragments sit shuffled on tappable panels. _addquestion reads a level's five words from
 * the SQLite file main.db, splits each Base64-decoded answer into two or three fragments, and
 * slides the panels into place. Tapping panels builds a guess in _anslabel, and _cpnlbt_click
 * checks it against the answers. When all five are solved, _checkcomplete marks the level solved
 * and starts a frame animation whose timer then loads the next level or the end screen. The
 * lifecycle methods pass Android callbacks to the BA runtime as named events such as
 * activity_create, which reach the underscore-prefixed subs; most game state lives in static
 * fields or in views reached through mostCurrent.
 */
package com.galrivio.word5;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class word5 extends Activity implements B4AActivity{
	/**
	 * The instance now in front. It is set in onCreate and onResume, and cleared in onPause unless
	 * dontPause is set. The static subs reach every view through it, so they always act on
	 * whichever instance is current at call time.
	 */
	public static word5 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. onCreate resets it, so each
	 * new instance waits for its own layout before the create step runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed to that
	 * event as the first-time flag and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and kept across instances. Events, hooks and
	 * sub lookups by name all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the root layout. It stays null until afterFirstLayout runs, and
	 * onResume uses that null to spot an instance still waiting for its first layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem before the options menu is built. It stays null when none
     * were added, and then onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. It lets the next onCreate
     * finish that instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in the process builds the shared BA and loads this class's subs for
		// lookup by name. It also records the display density that later dip conversions use.
		if (processBA == null) {
    		processBA = new BA(this.getApplicationContext(), null, null, "com.galrivio.word5", "com.galrivio.word5.word5");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (word5).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the title and full-screen
		// settings come ahead of setting the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
		// No activity BA is exposed to the process until afterFirstLayout creates the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this instance's own WaitForLayout runs the create step, even when an earlier
		// instance already did.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted from here only when startFromActivity returns true. Its first
        // check runs 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a nonzero width. It then pins the layout
	 * params to the measured width and height and runs afterFirstLayout once. It stops quietly if
	 * that has already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, sets up globals, then raises activity_create and, if
	 * this instance is still current, activity_resume. It does nothing for an instance that is no
	 * longer mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
		
		activityBA = new BA(this, layout, processBA, "com.galrivio.word5", "com.galrivio.word5.word5");
		 processBA.sharedProcessBA.activityBA =  new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets a SHELL event, for the first instance only, and
        // then a CREATE event carrying the BA objects. After that the wrapper is re-bound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);			
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galrivio.word5.word5", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);		
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        // This raises the globals event, which fills the view and state arrays that
        // _activity_create uses, so it must come before that event.
        initializeGlobals();
        
        BA.LogInfo("** Activity (word5) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event. If this instance is no longer current, no resume
		// is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (word5) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The method is called through reflection on API 11 and up. It asks the system to rebuild
        // the options menu after the create event has added items.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Creates the list on first use. Adding the same item twice gives two menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. ActionBar and its methods are looked up by name through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that returns true takes over menu building completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises its event name in lower case plus _click. So the item that
			// _activity_create adds as menuTest4 reaches _menutest4_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
        return true;
	}
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
    	// A click on the item with this fixed id raises activity_actionbarhomeclick and counts as
    	// handled. Every other item goes to the default handling.
    	if (item.getItemId() == 16908332) {
    		processBA.raiseEvent(null, "activity_actionbarhomeclick");
    		return true;
    	}
    	else
	        return super.onOptionsItemSelected(item); 
    }
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
		
	}
 protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
	processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Sends a menu item click to processBA as the event name stored at construction, with the item
	 * title as sender. It always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return word5.class;
	}
	/**
	 * Caches whether the key subs exist, so subExists is asked only once per instance. null means
	 * the check has not run yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, a BACK press is handled on the next handler turn and reported as
			// handled at once. Other keys are handled inline, so their result decides whether the
			// default handling runs.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result for BACK
	 * finishes the activity, and a false result for any other key lets onKeyDown fall through to
	 * the default. Together with _activity_keypress, BACK closes the help overlay when it is open
	 * and otherwise finishes the screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same pattern for activity_keyup: a null or true result consumes the key, and false falls
		// through to the default.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early while afterFirstLayout has not yet built the wrapper, and for instances
        // that are no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (word5) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (word5) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next handler turn. It does so only if the activity it holds
     * weakly is still mostCurrent, so a resume queued for an instance that has since been paused
     * or replaced does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (word5) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first. The onactivityresult hook then receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and allocates this instance's view and
	 * state arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission. Each carries the
     * permission name and whether its grant result equals 0, the value Android uses for a granted
     * permission.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * Finds the class named by the package name plus .main and invokes its static
	 * initializeProcessGlobals through reflection. Any failure is rethrown unchecked, which aborts
	 * the create step.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Drives the level-complete frame animation. _activity_create gives it a 200 ms interval,
 * _checkcomplete starts it, and the start of _addquestion stops it.
 */
public static anywheresoftware.b4a.objects.Timer _giftimer = null;
/**
 * Shared handle on main.db in the internal directory. Because it is static, it is opened once and
 * reused by later instances.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Sized 6 and used at indices 1 to 5, one per clue row, as are _lblquestion and _checkimg.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lblcount = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblquestion = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _checkimg = null;
/**
 * Per-clue title, answer, word id and solved flag, each sized 10. Indices 0 to 9 are cleared for
 * each level, and 1 to 5 hold the current clues.
 */
public static String[] _qtitle = null;
public static String[] _qanswer = null;
public static String[] _qid = null;
public static boolean[] _qok = null;
/**
 * Height in pixels of the clue area, set by _adjustview to half the space above the banner. The
 * control row and the answer grid are placed below it.
 */
public static int _qheight = 0;
/**
 * Answer fragments in answer order from index 1: the fragments of clue 1 first, then clue 2, and
 * so on.
 */
public static String[] _ansparts = null;
/**
 * The fragment text shown on each answer panel, indexed by panel.
 */
public static String[] _anspnltext = null;
/**
 * For each panel index, the fragment index it shows. 0 means not yet assigned, and _checkforindex
 * relies on that while shuffling.
 */
public static int[] _getselected = null;
/**
 * Answer panels, used from index 1 up to _boxno. Each panel's tag is its own index.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _anspnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _anslabel = null;
/**
 * Tags of the panels tapped for the current guess, in tap order. _anspnl_click stops adding once
 * it holds four.
 */
public anywheresoftware.b4a.objects.collections.List _clist = null;
/**
 * levid of the level being played. _checkcomplete writes it back as solved.
 */
public static int _nowlevel = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _animimg = null;
/**
 * _animcounter picks the frame; _animcounter2 counts finished cycles of eight frames.
 */
public static int _animcounter = 0;
public static int _animcounter2 = 0;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _myphone = null;
public static anywheresoftware.b4a.objects.Timer _adwaittimer = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _media1 = null;
public static anywheresoftware.b4a.objects.Timer _iadwaittimer = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _schelp = null;
/**
 * Flips between 0 and 1 in _setmypnl, so help panels alternate shades.
 */
public static int _pnlaltr = 0;
public anywheresoftware.b4a.objects.LabelWrapper _hlbl = null;
/**
 * True while the help overlay from _showhelp is on screen. The closing paths check it before
 * removing the overlay.
 */
public static boolean _helpshow = false;
/**
 * Number of answer panels in the current level: 10 (two fragments per answer) or 15 (three
 * fragments per answer).
 */
public static int _boxno = 0;
/**
 * The panel indices that show fragments 1 and 2. _addquestion fills them and _menutest4_click
 * reads them.
 */
public static int[] _helppnlindex = null;
/**
 * Filled by _menutest4_click with three screen positions and captions.
 */
public anywheresoftware.b4a.objects.collections.List _movelist = null;
/**
 * Control row panels for hint, delete, guess display and submit, placed by _adjustview.
 */
public anywheresoftware.b4a.objects.PanelWrapper _cpnlidea = null;
public anywheresoftware.b4a.objects.PanelWrapper _cpnldel = null;
public anywheresoftware.b4a.objects.PanelWrapper _cpnllbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _cpnlbt = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.collections.Map _adaptivesize = null;
public com.galrivio.word5.main _main = null;
public com.galrivio.word5.starter _starter = null;
public com.galrivio.word5.flevel _flevel = null;
public com.galrivio.word5.level2 _level2 = null;
public com.galrivio.word5.showhelpfrm _showhelpfrm = null;
public com.galrivio.word5.setmod _setmod = null;
public com.galrivio.word5.checkhelpad _checkhelpad = null;
public com.galrivio.word5.showendgame _showendgame = null;
public com.galrivio.word5.statemanager _statemanager = null;
public com.galrivio.word5.httputils2service _httputils2service = null;
public com.galrivio.word5.dbutils _dbutils = null;
/**
 * Builds the fixed screen and the ad views once per instance; it does not load a level itself. The
 * clue list and the database are initialized only when not already, since _sql1 is static and
 * survives between instances. main.db is opened without the create flag, so the file must already
 * exist. A FirstTime setting of 0, which is also the default when unset, triggers the help prompt.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mback1.png").getObject()));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("خمسة كلمات"));
// Ticks every 200 ms but stays off until a level is completed.
_giftimer.Initialize(processBA,"GifTimer",(long)(200));
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._clist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._clist.Initialize();};
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"main.db",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._media1.Initialize2(processBA,"Media1");
// _adjustview sizes everything around _getadheight, so the banner's height is reserved before the
// banner view exists.
_adjustview();
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("امساعدة"),"menuTest4");
if ((mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"FirstTime",BA.NumberToString(0))).equals(BA.NumberToString(0))) { 
_askforhelp();
 };
// The interstitial starts loading now, so _checkads is more likely to find it ready later.
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._starter._interstitial_ad);
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"BannerAd",mostCurrent._starter._banner_ad,mostCurrent._adview1.SIZE_SMART_BANNER);
// The banner spans the full width at the bottom. Its top is the screen height minus _getadheight,
// for example 50 dip on a small phone in portrait.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_getadheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_getadheight());
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * Returns true to consume BACK while the help overlay is open, closing it. Every other case
 * returns false; for BACK, HandleKeyDelayed then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_helpshow==anywheresoftware.b4a.keywords.Common.True) { 
_helpshow = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._schelp.getPanel().RemoveAllViews();
mostCurrent._schelp.RemoveView();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Releases the wake locks taken in _activity_resume, so they are held only while this screen is in
 * front.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._myphone.ReleaseKeepAlive();
mostCurrent._myphone.ReleasePartialLock();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._myphone.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._myphone.PartialLock(processBA);
return "";
}
/**
 * Loads the next level and lays out its fragment grid. It resets all levels to unsolved when none
 * remain, plays a start sound, and picks the level: the lowest unsolved levid when
 * _setmod._worklevel is 0, otherwise that value. It then loads the five clue rows, splits the
 * answers into 10 or 15 fragments, and shuffles them onto panels placed above the screen. The
 * panels then slide down over one second. The reset, sound and level choice each catch and log
 * their own errors; the later queries have no catch.
 */
public static String  _addquestion() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _levparttwo = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _levpartone = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curselectedlevel = null;
anywheresoftware.b4a.objects.collections.Map _valmap1 = null;
int _movewin = 0;
int _i = 0;
int _q = 0;
int _p = 0;
String _sqlone = "";
double _halfband = 0;
double _onethirdbund = 0;
double _twothirdsbund = 0;
int _btnsize = 0;
int _panelgap = 0;
int _bw = 0;
double _tmpval = 0;
int _bh = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tmpbit = null;
int _top = 0;
int _startx = 0;
anywheresoftware.b4a.objects.LabelWrapper _anslabel = null;
int _ran = 0;
int _newb = 0;
_levparttwo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_levpartone = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curselectedlevel = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_valmap1 = new anywheresoftware.b4a.objects.collections.Map();
try {
_levpartone = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM levels WHERE sloved=0")));
// every level solved: reset them all and start over
if (_levpartone.getRowCount()<1) { 
_levpartone.Close();
_levpartone = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM levels")));
{
final int step125 = 1;
final int limit125 = (int) (_levpartone.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit125 ;_i = _i + step125 ) {
_levpartone.setPosition(_i);
_valmap1.Initialize();
_valmap1.Clear();
_valmap1.Put((Object)("levid"),(Object)(_levpartone.GetInt("levid")));
// Every levid is written back as sloved=0, one row at a time.
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,_sql1,"levels","sloved",(Object)(0),_valmap1);
 }
};
// 0 makes the level choice below take the lowest unsolved levid.
mostCurrent._setmod._worklevel = (int) (0);
 };
_levpartone.Close();
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("21114133",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
mostCurrent._media1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound-s2.mp3");
mostCurrent._media1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._media1.Play();
 } 
       catch (Exception e57) {
			processBA.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("21114143",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
if (mostCurrent._setmod._worklevel==0) { 
// The first column of the single MIN row is the lowest unsolved levid.
_curselectedlevel = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("SELECT MIN(levid) FROM levels WHERE sloved=0")));
if (_curselectedlevel.getRowCount()<1) { 
_nowlevel = mostCurrent._setmod._worklevel;
 }else {
_curselectedlevel.setPosition((int) (0));
_nowlevel = _curselectedlevel.GetInt2((int) (0));
 };
_curselectedlevel.Close();
 }else {
_nowlevel = mostCurrent._setmod._worklevel;
 };
 } 
       catch (Exception e70) {
			processBA.setLastException(e70);
anywheresoftware.b4a.keywords.Common.LogImpl("21114160",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// If that query fails, the level falls back to _setmod._worklevel.
_nowlevel = mostCurrent._setmod._worklevel;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("21114166",BA.NumberToString(_nowlevel),0);
{
final int step76 = 1;
final int limit76 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit76 ;_i = _i + step76 ) {
_qtitle[_i] = "";
_qanswer[_i] = "";
_qid[_i] = BA.NumberToString(0);
_qok[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
mostCurrent._clist.Clear();
_sqlone = "SELECT * FROM levels WHERE levid="+anywheresoftware.b4a.keywords.Common.NumberToString(_nowlevel);
_levpartone = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_sqlone)));
// This is row 0 of the level. For question q the id is read from column q, so columns 1
// through 5 are used.
_levpartone.setPosition((int) (0));
{
final int step85 = 1;
final int limit85 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit85 ;_q = _q + step85 ) {
// column 0 is levid, columns 1..5 hold the question ids
_sqlone = "SELECT * FROM words Where QID="+anywheresoftware.b4a.keywords.Common.NumberToString(_levpartone.GetInt2(_q));
_curselectedlevel = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_sqlone)));
_curselectedlevel.setPosition((int) (0));
// Title and Answer are stored Base64-encoded and decoded by _decrypt. They are then trimmed, so
// fragment lengths and the guess comparison in _cpnlbt_click ignore spaces at the edges.
_qtitle[_q] = _decrypt(_curselectedlevel.GetString("Title"));
_qanswer[_q] = _decrypt(_curselectedlevel.GetString("Answer"));
_qid[_q] = BA.NumberToString(_curselectedlevel.GetInt("QID"));
_curselectedlevel.Close();
_qtitle[_q] = _qtitle[_q].trim();
_qanswer[_q] = _qanswer[_q].trim();
 }
};
_levpartone.Close();
{
final int step101 = 1;
final int limit101 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit101 ;_q = _q + step101 ) {
// Putting back each row's numbered image removes any check mark left from the previous level.
mostCurrent._lblquestion[_q].setText(BA.ObjectToCharSequence(_qtitle[_q].trim()));
_checkmyfontsize2(mostCurrent._lblquestion[_q]);
mostCurrent._checkimg[_q].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-"+BA.NumberToString(_q)+".png").getObject()));
 }
};
// Levels up to levid 200 use 10 panels; higher levels use 15.
if (_nowlevel<=200) { 
mostCurrent._setmod._levelboxno = (int) (10);
_boxno = mostCurrent._setmod._levelboxno;
 }else {
mostCurrent._setmod._levelboxno = (int) (15);
_boxno = mostCurrent._setmod._levelboxno;
 };
{
final int step122 = 1;
final int limit122 = (int) (20);
_p = (int) (1) ;
for (;_p <= limit122 ;_p = _p + step122 ) {
// Slots 1 to 20 are cleared, which covers both 10 and 15 panels. _getselected must be all 0 before
// shuffling.
_ansparts[_p] = "";
_anspnltext[_p] = "";
_getselected[_p] = (int) (0);
 }
};
_p = (int) (0);
{
final int step127 = 1;
final int limit127 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit127 ;_q = _q + step127 ) {
if (_boxno==10) { 
// Two fragments: the cut point is length/2, truncated. For example, a 7-letter answer splits 3 + 4
// into slots p+1 and p+2.
_halfband = _qanswer[_q].length()/(double)2;
anywheresoftware.b4a.keywords.Common.LogImpl("21114227",_qanswer[_q],0);
_ansparts[_p+1] = _qanswer[_q].substring((int) (0),(int) (_halfband));
_p = _p+1;
_ansparts[_p+1] = _qanswer[_q].substring((int) (_halfband),_qanswer[_q].length());
_p = _p+1;
 }else {
// Three fragments: the first two have length/3 rounded, and the last takes the rest. So 7 letters
// give 2 + 2 + 3 and 8 letters give 3 + 3 + 2.
_onethirdbund = _qanswer[_q].length()/(double)3;
_onethirdbund = anywheresoftware.b4a.keywords.Common.Round(_onethirdbund);
_twothirdsbund = _qanswer[_q].length()/(double)3;
_twothirdsbund = anywheresoftware.b4a.keywords.Common.Round(_twothirdsbund);
_ansparts[_p+1] = _qanswer[_q].substring((int) (0),(int) (_onethirdbund));
_ansparts[_p+2] = _qanswer[_q].substring((int) (_onethirdbund),(int) (_onethirdbund+_twothirdsbund));
_p = _p+1;
_p = _p+1;
_ansparts[_p+1] = _qanswer[_q].substring((int) (_onethirdbund+_twothirdsbund),_qanswer[_q].length());
_p = _p+1;
anywheresoftware.b4a.keywords.Common.LogImpl("21114247",_qanswer[_q]+":"+_qanswer[_q].substring((int) (0),(int) (_onethirdbund))+":"+_qanswer[_q].substring((int) (_onethirdbund),(int) (_onethirdbund+_twothirdsbund))+":"+_qanswer[_q].substring((int) (_onethirdbund+_twothirdsbund),_qanswer[_q].length()),0);
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("21114252",BA.NumberToString(_p),0);
_btnsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_panelgap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// Five columns with six gaps. On a 1080 px wide screen at density 3 the gap is 6 px, so each panel
// is (1080 - 36) / 5 = 208 px wide.
_bw = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_panelgap*6))/(double)5);
// Three rows share the height left below the clue area, the banner and 60 dip. The height is
// capped at the width, so panels are never taller than wide.
_bh = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_getadheight()-_qheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))/(double)3);
if (_bh>_bw) { 
_bh = _bw;
 };
try {
// Stops the completion animation and removes its image, so a call from the timer tick ends that
// animation.
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._animimg.IsInitialized()) { 
mostCurrent._animimg.RemoveView();};
 } 
       catch (Exception e200) {
			processBA.setLastException(e200);
anywheresoftware.b4a.keywords.Common.LogImpl("21114266",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_tmpbit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// One bitmap of the panel background, scaled to panel size, is shared by all panels.
_tmpbit.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-pnlh.png",_bw,_bh);
// the panels are laid out above their final place and slide down by _movewin
_tmpval = (0-(_bh))*(_boxno/(double)3);
_top = (int) (_tmpval);
// _top starts at -_bh * _boxno / 3, for example -5 * _bh for 15 panels, so the grid begins above
// the screen. _movewin is the distance that brings the first row to _qheight + 60 dip.
_movewin = (int) (_qheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_top);
_startx = _panelgap;
{
final int step240 = 1;
final int limit240 = (int) ( _boxno);
_p = (int) (1) ;
for (;_p <= limit240 ;_p = _p + step240 ) {
mostCurrent._anspnl[_p].Initialize(mostCurrent.activityBA,"AnsPnl");
mostCurrent._anspnl[_p].setTag((Object)(_p));
mostCurrent._anspnl[_p].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Panels start disabled, so taps are ignored until the slide-in loop enables them.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._anspnl[_p].getObject()),_startx,_top,_bw,_bh);
mostCurrent._anspnl[_p].SetBackgroundImageNew((android.graphics.Bitmap)(_tmpbit.getObject()));
_anslabel = new anywheresoftware.b4a.objects.LabelWrapper();
_anslabel.Initialize(mostCurrent.activityBA,"");
_anslabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_anslabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_anslabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_anslabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._anspnl[_p].AddView((android.view.View)(_anslabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_bw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_bh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_startx = _startx+_bw+_panelgap;
// After panels 5 and 10, the next panel starts a new row at the left edge.
if (_p==5 || _p==10) { 
_top = _top+_bh+_panelgap;
_startx = _panelgap;
 };
// Rnd with an upper bound of _boxno + 1 draws 1 to _boxno. A draw already taken by another panel
// is redrawn, so each fragment lands on exactly one panel.
_ran = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_boxno+1));
while (_checkforindex(_ran)) {
_ran = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_boxno+1));
 }
;
_newb = _ran;
_anspnltext[_p] = _ansparts[_ran];
// Records which panels received fragments 1 and 2, the opening pieces of the first answer.
if (_ran==1 || _ran==2) { 
_helppnlindex[_ran] = _p;
 };
_getselected[_p] = _newb;
_anslabel.setText(BA.ObjectToCharSequence(_anspnltext[_p]));
_checkmyfontsize(_anslabel);
 }
};
{
final int step266 = 1;
final int limit266 = (int) (_boxno);
_p = (int) (1) ;
for (;_p <= limit266 ;_p = _p + step266 ) {
// Each panel slides down by _movewin over 1000 ms and is enabled at once.
mostCurrent._anspnl[_p].SetLayoutAnimated((int) (1000),mostCurrent._anspnl[_p].getLeft(),(int) (mostCurrent._anspnl[_p].getTop()+_movewin),mostCurrent._anspnl[_p].getWidth(),mostCurrent._anspnl[_p].getHeight());
mostCurrent._anspnl[_p].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
/**
 * Builds a round from five random words instead of a stored level. Each word id is drawn from 1 to
 * 6650 and redrawn while its query returns no row or the id is already chosen. It always uses 10
 * panels in two rows without gaps and splits each answer in half. Each answer's length is written
 * to its count label, and the panels are placed directly with no animation.
 */
public static String  _addquestion2() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crt = null;
int _q = 0;
String _tsql = "";
int _qq = 0;
int _halfband = 0;
int _p = 0;
int _top = 0;
int _startx = 0;
int _bw = 0;
int _bh = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _anslabel = null;
int _ran = 0;
int _newb = 0;
_crt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// _checkmark resets every Quse flag first when no word has Quse = 0.
_checkmark();
{
final int step4 = 1;
final int limit4 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_qtitle[_i] = "";
_qanswer[_i] = "";
_qid[_i] = BA.NumberToString(0);
_qok[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
mostCurrent._clist.Clear();
{
final int step14 = 1;
final int limit14 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit14 ;_q = _q + step14 ) {
_tsql = "";
_qq = 0;
_qq = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6651));
_tsql = "SELECT * FROM words Where Quse <> 1 And QID="+anywheresoftware.b4a.keywords.Common.NumberToString(_qq);
_crt = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_tsql)));
// _checktargetq compares with _qid entries 1 to 5. Entries not yet filled this round hold "0",
// which no drawn id matches.
while (_crt.getRowCount()<=0 || _checktargetq(_qq)==anywheresoftware.b4a.keywords.Common.True) {
_qq = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6651));
_tsql = "SELECT * FROM answers Where Quse <> 1 And QID="+anywheresoftware.b4a.keywords.Common.NumberToString(_qq);
_crt = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_tsql)));
 }
;
_crt.setPosition((int) (0));
_qtitle[_q] = _decrypt(_crt.GetString("Title"));
_qanswer[_q] = _decrypt(_crt.GetString("Answer"));
_qid[_q] = BA.NumberToString(_crt.GetInt("QID"));
 }
};
{
final int step37 = 1;
final int limit37 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit37 ;_q = _q + step37 ) {
// The count label shows the answer length in characters followed by a fixed word.
mostCurrent._lblcount[_q].setText(BA.ObjectToCharSequence(_qanswer[_q].length()+" حروف"));
mostCurrent._lblquestion[_q].setText(BA.ObjectToCharSequence(_qtitle[_q].trim()));
_checkmyfontsize(mostCurrent._lblcount[_q]);
_checkmyfontsize2(mostCurrent._lblquestion[_q]);
mostCurrent._checkimg[_q].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-"+BA.NumberToString(_q)+".png").getObject()));
 }
};
{
final int step63 = 1;
final int limit63 = (int) (20);
_p = (int) (1) ;
for (;_p <= limit63 ;_p = _p + step63 ) {
_ansparts[_p] = "";
_anspnltext[_p] = "";
_getselected[_p] = (int) (0);
 }
};
{
final int step68 = 1;
final int limit68 = (int) (10);
_p = (int) (1) ;
for (;_p <= limit68 ;_p = _p + step68 ) {
try {
// Removes panels 1 to 10 of any previous grid. Errors from panels that were never added are
// recorded and ignored.
mostCurrent._anspnl[_p].RemoveAllViews();
mostCurrent._anspnl[_p].RemoveView();
 } 
       catch (Exception e83) {
			processBA.setLastException(e83); };
 }
};
_p = (int) (0);
{
final int step73 = 1;
final int limit73 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit73 ;_q = _q + step73 ) {
// The cut point is length/2 truncated, as in the ten-panel case of _addquestion.
_halfband = (int) (_qanswer[_q].length()/(double)2);
anywheresoftware.b4a.keywords.Common.LogImpl("22687034",BA.NumberToString(_qanswer[_q].length())+":"+BA.NumberToString(_halfband),0);
anywheresoftware.b4a.keywords.Common.LogImpl("22687035",_qanswer[_q],0);
anywheresoftware.b4a.keywords.Common.LogImpl("22687036",_qanswer[_q].substring((int) (0),(int) (_halfband)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("22687037",_qanswer[_q].substring((int) (_halfband),_qanswer[_q].length()),0);
_ansparts[_p+1] = _qanswer[_q].substring((int) (0),(int) (_halfband));
_p = _p+1;
_ansparts[_p+1] = _qanswer[_q].substring((int) (_halfband),_qanswer[_q].length());
_p = _p+1;
 }
};
// The grid starts 60 dip below the clue area, just under the control row that _adjustview places
// at _qheight + 5 dip with 50 dip buttons.
_top = (int) (_qheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_startx = (int) (0);
_bw = (int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)))/(double)5);
_bh = (int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_getadheight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-_qheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))))/(double)2);
if (_bh>_bw) { 
_bh = _bw;
 };
{
final int step118 = 1;
final int limit118 = (int) (10);
_p = (int) (1) ;
for (;_p <= limit118 ;_p = _p + step118 ) {
mostCurrent._anspnl[_p].Initialize(mostCurrent.activityBA,"AnsPnl");
mostCurrent._anspnl[_p].setTag((Object)(_p));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._anspnl[_p].getObject()),_startx,_top,_bw,_bh);
mostCurrent._anspnl[_p].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-pnlh.png").getObject()));
_anslabel = new anywheresoftware.b4a.objects.LabelWrapper();
_anslabel.Initialize(mostCurrent.activityBA,"");
_anslabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_anslabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_anslabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_anslabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._anspnl[_p].AddView((android.view.View)(_anslabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_bw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_bh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_startx = _startx+_bw;
if (_p==5) { 
_top = _top+_bh;
_startx = (int) (0);
 };
_ran = 0;
_newb = 0;
// Draws 1 to 10 until _checkforindex finds the fragment unused; that check scans _getselected up
// to the current _boxno.
_ran = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11));
while (_checkforindex(_ran)) {
_ran = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11));
 }
;
_newb = _ran;
_anspnltext[_p] = _ansparts[_ran];
_getselected[_p] = _newb;
_anslabel.setText(BA.ObjectToCharSequence(_anspnltext[_p]));
_checkmyfontsize(_anslabel);
 }
};
return "";
}
/**
 * Builds the fixed part of the screen: five clue rows filling _qheight, then one control row below
 * them. Each row holds a hidden panel with the count label, a wide panel with the clue label, and
 * a narrow panel with the check image. The same three panel wrappers are re-bound in every row, so
 * after the loop _pa, _pb and _pc refer only to the last row.
 */
public static String  _adjustview() throws Exception{
int _pw = 0;
int _ph = 0;
int _plh = 0;
int _i = 0;
int _bs = 0;
anywheresoftware.b4a.objects.PanelWrapper _pa = null;
anywheresoftware.b4a.objects.PanelWrapper _pb = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
int _left = 0;
int _top = 0;
int _ss = 0;
int _h = 0;
int _a = 0;
int _b = 0;
int _bw = 0;
_i = 0;
_bs = 0;
// _qheight is half of the height above the banner less 10 dip. For example, (2000 - 150 - 30) *
// 0.5 = 910 px at density 3 with a 50 dip banner.
_qheight = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_getadheight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.5);
_pw = 0;
_ph = 0;
_plh = 0;
_bs = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// Five rows with four 1 dip gaps. In that example (910 - 12) / 5 gives 179 px per row.
_ph = (int) ((_qheight-(4*_bs))/(double)5);
_pa = new anywheresoftware.b4a.objects.PanelWrapper();
_pb = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
// The side panels get 15% and the clue panel 85% of the width less 10 dip.
_pw = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.15);
_plh = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))*0.85);
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
{
final int step36 = 1;
final int limit36 = (int) (5);
_i = (int) (1) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
// the same three panel wrappers are re-initialized for every row
_pa.Initialize(mostCurrent.activityBA,"");
_pb.Initialize(mostCurrent.activityBA,"");
_pc.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pa.getObject()),(int) (0),_top,_pw,_ph);
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// The count panel and the _lblcount label inside it stay hidden. The clue panel starts at 5 dip
// rather than after the count panel.
_pa.setVisible(anywheresoftware.b4a.keywords.Common.False);
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._activity.AddView((android.view.View)(_pb.getObject()),_left,_top,_plh,_ph);
// The clue and check panels together end 3 dip short of the right edge: 5 + 2 dip plus 85% and 15%
// of the width less 10 dip.
_left = (int) (_left+_plh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._activity.AddView((android.view.View)(_pc.getObject()),_left,_top,_pw,_ph);
_pa.setTag((Object)(_i));
_pb.setTag((Object)(_i));
_pc.setTag((Object)(_i));
_pa.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-pnlh2.png").getObject()));
_pb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-pnlw.png").getObject()));
_pc.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-pnlh2.png").getObject()));
_top = (int) (_top+_ph+_bs);
mostCurrent._lblcount[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._lblquestion[_i].Initialize(mostCurrent.activityBA,"");
_ss = 0;
// Labels are inset by 10% of the row height on each side.
_ss = (int) (_pa.getHeight()*0.1);
_pa.AddView((android.view.View)(mostCurrent._lblcount[_i].getObject()),_ss,_ss,_pa.getWidth()-_ss-_ss,_pa.getHeight()-_ss-_ss);
mostCurrent._lblcount[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblcount[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lblcount[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblcount[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
_pb.AddView((android.view.View)(mostCurrent._lblquestion[_i].getObject()),_ss,_ss,_pb.getWidth()-_ss-_ss,_pb.getHeight()-_ss-_ss);
mostCurrent._lblquestion[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblquestion[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblquestion[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblquestion[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._checkimg[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._checkimg[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-"+BA.NumberToString(_i)+".png").getObject()));
mostCurrent._checkimg[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_h = 0;
// _h is the smaller side of the clue panel, reduced to 80%. It is used as a square centered in the
// check panel.
if (_pb.getWidth()<=_pb.getHeight()) { 
_h = _pb.getWidth();};
if (_pb.getWidth()>=_pb.getHeight()) { 
_h = _pb.getHeight();};
_h = (int) (_h*.8);
_a = (int) ((_pc.getWidth()-_h)/(double)2);
_b = (int) ((_pc.getHeight()-_h)/(double)2);
_pc.AddView((android.view.View)(mostCurrent._checkimg[_i].getObject()),_a,_b,_h,_h);
 }
};
// Control row: two 50 dip buttons, the guess display, then a 50 dip submit button. With a 5 dip
// margin and 2 dip gaps, the display starts at 109 dip and is 161 dip narrower than the screen, so
// the submit button ends exactly at the right edge.
_top = (int) (_qheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_bs = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The event prefixes send taps to _cpnlidea_click, _cpnldel_click and _cpnlbt_click.
mostCurrent._cpnlidea.Initialize(mostCurrent.activityBA,"CpnlIdea");
mostCurrent._cpnldel.Initialize(mostCurrent.activityBA,"CpnlDel");
mostCurrent._cpnllbl.Initialize(mostCurrent.activityBA,"Cpnllbl");
mostCurrent._cpnlbt.Initialize(mostCurrent.activityBA,"CpnlBt");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cpnlidea.getObject()),_left,_top,_bs,_bs);
_setpanelback(mostCurrent._cpnlidea,"img3-idea.png","img3-idea-p.png");
_left = (int) (_left+_bs+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cpnldel.getObject()),_left,_top,_bs,_bs);
_setpanelback(mostCurrent._cpnldel,"img3-del.png","img3-del-p.png");
_left = (int) (_left+_bs+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_bw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_left-_bs-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cpnllbl.getObject()),_left,_top,_bw,_bs);
mostCurrent._cpnllbl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-pnlw.png").getObject()));
mostCurrent._anslabel.Initialize(mostCurrent.activityBA,"Anslabel");
mostCurrent._anslabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._anslabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._anslabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._anslabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"));
mostCurrent._cpnllbl.AddView((android.view.View)(mostCurrent._anslabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),mostCurrent._cpnllbl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._cpnllbl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// a long sample text sizes the font, then the label is cleared
mostCurrent._anslabel.setText(BA.ObjectToCharSequence("الأمريكيين أوبناهايمر"));
_checkmyfontsize2(mostCurrent._anslabel);
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(""));
_left = (int) (_left+_bw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cpnlbt.getObject()),_left,_top,_bs,_bs);
_setpanelback(mostCurrent._cpnlbt,"img3-bt1.png","img3-bt1-p.png");
return "";
}
/**
 * Fires once, 30 s after a banner failure. It stops itself and retries the banner load.
 */
public static String  _adwaittimer_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2720897","Reload Banner",0);
_adwaittimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * Appends the tapped panel's fragment to the guess and hides that panel; the panel's tag is its
 * index into _anspnltext and _anspnl. Once _clist holds four tags, further taps change nothing
 * until delete or submit empties it.
 */
public static String  _anspnl_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _aa = null;
_aa = new anywheresoftware.b4a.objects.PanelWrapper();
_aa = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._clist.getSize()<=3) { 
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._anslabel.getText()+_anspnltext[(int) (BA.ObjectToNumber(_aa.getTag()))]));
mostCurrent._anspnl[(int) (BA.ObjectToNumber(_aa.getTag()))].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._clist.Add(_aa.getTag());
 };
return "";
}
/**
 * Starts the resumable dialog flow and returns at once. The rest runs when the message box result
 * arrives.
 */
public static void  _askforhelp() throws Exception{
ResumableSub_AskForHelp rsub = new ResumableSub_AskForHelp(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the first-run help prompt. State 0 stores FirstTime = 1 before showing the
 * dialog, so the prompt is not repeated, then waits for msgbox_result; state 5 reads the response.
 * Any response other than DialogResponse.NO reaches state 4, which opens the help activity; state
 * -1 ends the flow.
 */
public static class ResumableSub_AskForHelp extends BA.ResumableSub {
public ResumableSub_AskForHelp(com.galrivio.word5.word5 parent) {
this.parent = parent;
}
com.galrivio.word5.word5 parent;
String _msg1 = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_msg1 = "";
word5.mostCurrent._statemanager._setsetting(word5.mostCurrent.activityBA,"FirstTime",BA.NumberToString(1));
word5.mostCurrent._statemanager._savesettings(word5.mostCurrent.activityBA);
_msg1 = "هل ترغب فى عرض شاشة المساعدة";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("هل ترغب فى عرض شاشة المساعدة"),BA.ObjectToCharSequence("شاشة المساعدة"),"نعم","لا","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m4.png").getObject()))),word5.processBA,(Boolean)(anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", word5.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (int) (result[0]);
;
if (true) break;

case 1:
this.state = 4;
// declining skips the help screen
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NO) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartActivity(word5.processBA,(Object)(word5.mostCurrent._showhelpfrm.getObject()));
if (true) break;

            }
        }
    }
}
public static String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2786433","BannerAd_AdClosed",0);
return "";
}
public static String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2851969","BannerAd_AdOpened",0);
return "";
}
/**
 * A failed banner load arms a one-shot retry timer of 5 * 1000 * 6 = 30000 ms.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2655361","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
_adwaittimer.Initialize(processBA,"AdWaitTimer",(long)(5*1000*6));
_adwaittimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2589825","BannerAd_ReceiveAd",0);
return "";
}
/**
 * Closes the help overlay: empties and detaches the scroll view and clears _helpshow.
 * _checkforhelp and the answer-reveal flow call it as well.
 */
public static String  _bthelp_click() throws Exception{
_helpshow = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._schelp.getPanel().RemoveAllViews();
mostCurrent._schelp.RemoveView();
return "";
}
/**
 * AdsCount is kept in settings and rises by one per completed level. Above 3, with an interstitial
 * ready, the ad is shown and the count resets to 0. Otherwise the new count is saved and a load
 * starts if no ad is ready. So from a count of 4 on, the ad appears at the first completion where
 * one is ready.
 */
public static String  _checkads() throws Exception{
int _adc = 0;
_adc = 0;
_adc = (int)(Double.parseDouble(word5.mostCurrent._statemanager._getsetting2(word5.mostCurrent.activityBA,"AdsCount",BA.NumberToString(0))));
_adc = _adc+1;
// an interstitial is shown at most once every four completed levels
if (_adc>3 && word5.mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
word5.mostCurrent._statemanager._setsetting(word5.mostCurrent.activityBA,"AdsCount",BA.NumberToString(0));
word5.mostCurrent._statemanager._savesettings(word5.mostCurrent.activityBA);
 }else {
word5.mostCurrent._statemanager._setsetting(word5.mostCurrent.activityBA,"AdsCount",BA.NumberToString(_adc));
word5.mostCurrent._statemanager._savesettings(word5.mostCurrent.activityBA);
if (word5.mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.False) { 
word5.mostCurrent._iad.LoadAd(mostCurrent.activityBA);};
 };
return "";
}
/**
 * Returns early unless all five clues are solved. It then plays a clap sound and removes the
 * answer panels. A square animation image, 70% of the screen width, is centered with its bottom 10
 * dip above the banner. Finally it starts the 200 ms frame timer and marks _nowlevel as solved in
 * the levels table.
 */
public static String  _checkcomplete() throws Exception{
int _q = 0;
int _p = 0;
int _mwid = 0;
int _top = 0;
anywheresoftware.b4a.objects.collections.Map _valmap1 = null;
{
final int step2 = 1;
final int limit2 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit2 ;_q = _q + step2 ) {
if (_qok[_q]==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
 }
};
mostCurrent._media1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound-clap.mp3");
mostCurrent._media1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._media1.Play();
{
final int step5 = 1;
final int limit5 = (int) (_boxno);
_p = (int) (1) ;
for (;_p <= limit5 ;_p = _p + step5 ) {
try {
mostCurrent._anspnl[_p].RemoveAllViews();
mostCurrent._anspnl[_p].RemoveView();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); };
 }
};
_mwid = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.7));
_top = 0;
_top = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_getadheight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-_mwid);
mostCurrent._animimg.Initialize(mostCurrent.activityBA,"");
mostCurrent._animimg.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._animimg.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_mwid)/(double)2),_top,_mwid,_mwid);
mostCurrent._animimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._animimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"anim-m0.png").getObject()));
// _animcounter2 restarts so two full cycles play before the next level; _animcounter keeps its
// last value.
_animcounter2 = (int) (0);
_giftimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_valmap1 = new anywheresoftware.b4a.objects.collections.Map();
_valmap1.Initialize();
_valmap1.Clear();
_valmap1.Put((Object)("levid"),(Object)(_nowlevel));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,_sql1,"levels","sloved",(Object)(1),_valmap1);
return "";
}
/**
 * Gates the screen that grants more help. With VHelpCounter under 5 it opens checkhelpad directly.
 * At 5 or more, it resets the counter and opens checkhelpad only when more than 86400000 ms
 * (24*60*60*1000) have passed since VHelpCounterTime; otherwise it shows a toast. The help overlay
 * is closed first on every path.
 */
public static String  _checkforhelp() throws Exception{
int _helpcounter = 0;
long _holdtime = 0L;
_helpcounter = 0;
_holdtime = 0L;
_helpcounter = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"VHelpCounter",BA.NumberToString(0))));
_holdtime = (long)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"VHelpCounterTime",BA.NumberToString(0))));
anywheresoftware.b4a.keywords.Common.LogImpl("22228228","Help Check :"+BA.NumberToString(_helpcounter)+":"+BA.NumberToString(_holdtime),0);
if (_helpcounter<5) { 
if (_helpshow==anywheresoftware.b4a.keywords.Common.True) { 
_helpshow = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._schelp.getPanel().RemoveAllViews();
mostCurrent._schelp.RemoveView();
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._checkhelpad.getObject()));
 }else 
{ // the daily limit is lifted one day after the stored time
if (anywheresoftware.b4a.keywords.DateTime.getNow()>_holdtime+24*60*60*1000) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"VHelpCounter",BA.NumberToString(0));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
if (_helpshow) _bthelp_click();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._checkhelpad.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لقد استنفزت المساعدات المتاحة خلال اليوم من فضلك حاول في وقت لاحق"),anywheresoftware.b4a.keywords.Common.True);
if (_helpshow) _bthelp_click();
 };
 };
return "";
}
/**
 * Returns true if any panel from 1 to _boxno already shows fragment _ran. This works while
 * shuffling because unassigned slots hold 0 and draws start at 1.
 */
public static boolean  _checkforindex(int _ran) throws Exception{
int _i = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_boxno);
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_ran==_getselected[_i]) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Counts words with Quse = 0. When none remain, _clearqmark resets every word so random rounds can
 * pick from all words again.
 */
public static String  _checkmark() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crt = null;
_crt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_crt = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM words WHERE Quse=0")));
if (_crt.getRowCount()<1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22359302","ClearQMark",0);
_clearqmark();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("22359305","Found Q:"+BA.NumberToString(_crt.getRowCount()),0);
 };
_crt.Close();
return "";
}
/**
 * Grows the text size from 10 to 25 until the wrapped text is at least as tall as the label, then
 * steps back three sizes. If the text still fits at 25, size 25 stays. For example, text that fits
 * at 17 but not at 18 ends at 15. A label of zero height meets the test at once and gets size 7.
 */
public static String  _checkmyfontsize(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int _orginalhight = 0;
int _i1 = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
_orginalhight = 0;
_i1 = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_orginalhight = _lbl.getHeight();
{
final int step3 = 1;
final int limit3 = (int) (25);
_i1 = (int) (10) ;
for (;_i1 <= limit3 ;_i1 = _i1 + step3 ) {
_lbl.setTextSize((float) (_i1));
// once the text no longer fits, step back three sizes
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))>=_orginalhight) { 
_i1 = (int) (_i1-3);
_lbl.setTextSize((float) (_i1));
if (true) break;
 };
 }
};
return "";
}
/**
 * Same search from 14 to 25 with a threshold of 80% of the label height, so text ends smaller
 * relative to its label. An overflow already at 14 gives 11.
 */
public static String  _checkmyfontsize2(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int _orginalhight = 0;
int _i1 = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
_orginalhight = 0;
_i1 = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_orginalhight = _lbl.getHeight();
{
final int step3 = 1;
final int limit3 = (int) (25);
_i1 = (int) (14) ;
for (;_i1 <= limit3 ;_i1 = _i1 + step3 ) {
_lbl.setTextSize((float) (_i1));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))>=_orginalhight*.8) { 
_i1 = (int) (_i1-3);
_lbl.setTextSize((float) (_i1));
if (true) break;
 };
 }
};
return "";
}
/**
 * Returns true when _qq equals one of the word ids in _qid 1 to 5. The ids are stored as strings
 * and parsed as doubles for the comparison.
 */
public static boolean  _checktargetq(int _qq) throws Exception{
int _q = 0;
{
final int step2 = 1;
final int limit2 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit2 ;_q = _q + step2 ) {
if (_qq==(double)(Double.parseDouble(_qid[_q]))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Sets Quse = 0 on every row of words, one update per QID.
 */
public static String  _clearqmark() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _crt = null;
anywheresoftware.b4a.objects.collections.Map _valmap1 = null;
_i = 0;
_crt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_valmap1 = new anywheresoftware.b4a.objects.collections.Map();
_valmap1.Initialize();
_crt = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM words")));
{
final int step5 = 1;
final int limit5 = (int) (_crt.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_crt.setPosition(_i);
_valmap1.Clear();
_valmap1.Put((Object)("QID"),(Object)(_crt.GetInt("QID")));
mostCurrent._dbutils._updaterecord(mostCurrent.activityBA,_sql1,"words","Quse",(Object)(0),_valmap1);
 }
};
_crt.Close();
return "";
}
/**
 * Submits the guess; an empty display does nothing. An exact text match with one of the five
 * answers checks that clue, leaves its panels hidden, plays a sound and calls _checkcomplete. Only
 * the first matching clue is marked. The comparison is plain string equality, so every character
 * counts.
 */
public static String  _cpnlbt_click() throws Exception{
int _q = 0;
int _p = 0;
if (mostCurrent._anslabel.getText().equals("")) { 
if (true) return "";};
{
final int step3 = 1;
final int limit3 = (int) (5);
_q = (int) (1) ;
for (;_q <= limit3 ;_q = _q + step3 ) {
if (mostCurrent._anslabel.getText().equals(_qanswer[_q])) { 
mostCurrent._checkimg[_q].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img3-check.png").getObject()));
_qok[_q] = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._clist.Clear();
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._media1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound-s1.ogg");
mostCurrent._media1.setLooping(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._media1.Play();
_checkcomplete();
if (true) return "";
 };
 }
};
// wrong answer: give the chosen pieces back
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._clist.getSize()-1);
_p = (int) (0) ;
for (;_p <= limit15 ;_p = _p + step15 ) {
mostCurrent._anspnl[(int) (BA.ObjectToNumber(mostCurrent._clist.Get(_p)))].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._clist.Clear();
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Clears the guess and makes every panel listed in _clist visible again; the tags in _clist are
 * panel indices.
 */
public static String  _cpnldel_click() throws Exception{
int _p = 0;
_p = 0;
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(""));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._clist.getSize()-1);
_p = (int) (0) ;
for (;_p <= limit3 ;_p = _p + step3 ) {
mostCurrent._anspnl[(int) (BA.ObjectToNumber(mostCurrent._clist.Get(_p)))].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._clist.Clear();
return "";
}
/**
 * Starts the resumable hint flow and returns at once.
 */
public static void  _cpnlidea_click() throws Exception{
ResumableSub_CpnlIdea_Click rsub = new ResumableSub_CpnlIdea_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the hint button. With HelpCounter (default _setmod._helpmax) at 1 or more, it
 * goes straight to state 10 and opens the help overlay. Below 1 it shows a toast and a dialog. A
 * positive answer calls _checkforhelp; either answer then ends the flow without opening the
 * overlay.
 */
public static class ResumableSub_CpnlIdea_Click extends BA.ResumableSub {
public ResumableSub_CpnlIdea_Click(com.galrivio.word5.word5 parent) {
this.parent = parent;
}
com.galrivio.word5.word5 parent;
String _msg1 = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if (Double.parseDouble(word5.mostCurrent._statemanager._getsetting2(word5.mostCurrent.activityBA,"HelpCounter",BA.NumberToString(word5.mostCurrent._setmod._helpmax)))<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لقد استنفذت جميع المساعدات"),anywheresoftware.b4a.keywords.Common.False);
_msg1 = "لقد استنفذت جميع المساعدات هل ترغب في مشاهدة اعلان لمزيد من المساعدات";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("لقد استنفذت جميع المساعدات هل ترغب في مشاهدة اعلان لمزيد من المساعدات"),BA.ObjectToCharSequence("المساعدات"),"مزيد من المساعدات","خروج","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),word5.processBA,(Boolean)(anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", word5.processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_result = (int) (result[0]);
;
if (true) break;

case 4:
this.state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_checkforhelp();
if (true) return ;

case 8:
this.state = 9;
if (true) return ;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = -1;
;
_showhelp();
if (true) break;

            }
        }
    }
}
/**
 * Decodes a Base64 string into text, read as UTF-8. Clue titles and answers in the words table
 * pass through here.
 */
public static String  _decrypt(String _st) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _e = null;
String _q = "";
_e = new anywheresoftware.b4a.agraham.encryption.Base64();
_q = "";
_q = _e.DecodeStoS(_st,"UTF8");
if (true) return _q;
return "";
}
/**
 * Banner height on screens whose approximate size is under 6: 32 dip in landscape (100%x wider
 * than 100%y) and 50 dip in portrait. Larger screens get 90 dip.
 */
public static int  _getadheight() throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
return 0;
}
/**
 * Each 200 ms tick shows the next of eight frames, anim-m0 to anim-m7. A cycle is counted each
 * time the frame wraps back to 0.
 */
public static String  _giftimer_tick() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _levparttwo = null;
_animcounter = _animcounter+1;
if (_animcounter>7) { 
_animcounter = (int) (0);
_animcounter2 = _animcounter2+1;
 };
mostCurrent._animimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"anim-m"+anywheresoftware.b4a.keywords.Common.NumberToString(_animcounter)+".png").getObject()));
// after two animation cycles, go to the next level or to the end screen
if (_animcounter2>=2) { 
// _checkads runs before the next level, so an interstitial can appear between levels. The timer is
// not stopped here: _addquestion stops it, and the end-screen path finishes the activity.
_checkads();
_animcounter2 = (int) (0);
_levparttwo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_levparttwo = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM levels WHERE sloved=0")));
if (_levparttwo.getRowCount()<1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._showendgame.getObject()));
mostCurrent._activity.Finish();
 }else {
mostCurrent._setmod._worklevel = (int) (0);
_addquestion();
 };
_levparttwo.Close();
 };
return "";
}
/**
 * Allocates this instance's arrays and wrappers, sized for 1-based use. There are six entries for
 * the five clue rows and ten for per-clue data. Fragments get 25 slots (1 to 20 are cleared),
 * panels get 30 (up to 15 are laid out), and _helppnlindex gets three for indices 1 and 2.
 */
public static String  _globals() throws Exception{
mostCurrent._lblcount = new anywheresoftware.b4a.objects.LabelWrapper[((int) 6)];
{
int d0 = mostCurrent._lblcount.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblcount[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._lblquestion = new anywheresoftware.b4a.objects.LabelWrapper[((int) 6)];
{
int d0 = mostCurrent._lblquestion.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblquestion[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._checkimg = new anywheresoftware.b4a.objects.ImageViewWrapper[((int) 6)];
{
int d0 = mostCurrent._checkimg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._checkimg[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_qtitle = new String[((int) 10)];
java.util.Arrays.fill(_qtitle,"");
_qanswer = new String[((int) 10)];
java.util.Arrays.fill(_qanswer,"");
_qid = new String[((int) 10)];
java.util.Arrays.fill(_qid,"");
_qok = new boolean[((int) 10)];
_qheight = 0;
_ansparts = new String[((int) 25)];
java.util.Arrays.fill(_ansparts,"");
_anspnltext = new String[((int) 25)];
java.util.Arrays.fill(_anspnltext,"");
_getselected = new int[((int) 25)];
mostCurrent._anspnl = new anywheresoftware.b4a.objects.PanelWrapper[((int) 30)];
{
int d0 = mostCurrent._anspnl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anspnl[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._anslabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clist = new anywheresoftware.b4a.objects.collections.List();
_nowlevel = 0;
mostCurrent._animimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_animcounter = 0;
_animcounter2 = 0;
mostCurrent._myphone = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._media1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._schelp = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pnlaltr = (int) (0);
mostCurrent._hlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_helpshow = anywheresoftware.b4a.keywords.Common.False;
_boxno = 0;
_helppnlindex = new int[((int) 3)];
;
mostCurrent._movelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cpnlidea = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cpnldel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cpnllbl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cpnlbt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._adaptivesize = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Starts the resumable answer-reveal flow for a tapped help label.
 */
public static void  _hlabel2_click() throws Exception{
ResumableSub_HLabel2_Click rsub = new ResumableSub_HLabel2_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for revealing one answer in the help overlay. State 0 decrements HelpCounter and
 * saves it before checking; for example, 3 becomes 2 and the reveal goes ahead. Below 0, a dialog
 * offers more help. A positive answer calls _checkforhelp and still reaches state 10; any other
 * answer closes the overlay and stops. State 10 refreshes the count label and replaces the tapped
 * label's text with the answer for its tag, the clue number 1 to 5 set in _showhelp.
 */
public static class ResumableSub_HLabel2_Click extends BA.ResumableSub {
public ResumableSub_HLabel2_Click(com.galrivio.word5.word5 parent) {
this.parent = parent;
}
com.galrivio.word5.word5 parent;
anywheresoftware.b4a.objects.LabelWrapper _send = null;
int _helpcounter = 0;
String _msg1 = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new anywheresoftware.b4a.objects.LabelWrapper();
_send = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_helpcounter = (int) (0);
_helpcounter = (int)(Double.parseDouble(word5.mostCurrent._statemanager._getsetting2(word5.mostCurrent.activityBA,"HelpCounter",BA.NumberToString(word5.mostCurrent._setmod._helpmax))))-1;
word5.mostCurrent._statemanager._setsetting(word5.mostCurrent.activityBA,"HelpCounter",BA.NumberToString(_helpcounter));
word5.mostCurrent._statemanager._savesettings(word5.mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 10;
if (_helpcounter<0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_msg1 = "لقد استنفذت جميع المساعدات هل ترغب في مشاهدة اعلان لمزيد من المساعدات";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("لقد استنفذت جميع المساعدات هل ترغب في مشاهدة اعلان لمزيد من المساعدات"),BA.ObjectToCharSequence("المساعدات"),"مزيد من المساعدات","خروج","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),word5.processBA,(Boolean)(anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", word5.processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_result = (int) (result[0]);
;
if (true) break;

case 4:
this.state = 9;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_checkforhelp();
if (true) break;

case 8:
this.state = 9;
_bthelp_click();
if (true) return ;
if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = -1;
;
parent.mostCurrent._hlbl.setText(BA.ObjectToCharSequence("عدد المساعدات  "+word5.mostCurrent._statemanager._getsetting2(word5.mostCurrent.activityBA,"HelpCounter",BA.NumberToString(word5.mostCurrent._setmod._helpmax))));
_send.setText(BA.ObjectToCharSequence(parent.mostCurrent._qanswer[(int) (BA.ObjectToNumber(_send.getTag()))]));
parent.mostCurrent._media1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound-s1.ogg");
parent.mostCurrent._media1.setLooping(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._media1.Play();
if (true) break;

            }
        }
    }
}
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22883585","iad_AdClosed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
return "";
}
/**
 * Logs only. Unlike the banner, no retry timer is armed; _checkads starts a new load when no ad is
 * ready.
 */
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23014657","iad not Received - Error Code: "+_errorcode,0);
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22949121","iad Received",0);
return "";
}
/**
 * Runs for the menu item added as menuTest4. It fills _movelist with three _movepos entries: the
 * positions of the panels holding fragments 1 and 2, found through _helppnlindex, and the position
 * of the submit button, each with a caption.
 */
public static String  _menutest4_click() throws Exception{
_movepos _k1 = null;
_movepos _k2 = null;
_movepos _k3 = null;
_k1 = new _movepos();
_k2 = new _movepos();
_k3 = new _movepos();
if (mostCurrent._movelist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._movelist.Initialize();
 };
mostCurrent._movelist.Clear();
_k1.Initialize();
_k1.x = mostCurrent._anspnl[_helppnlindex[(int) (1)]].getLeft();
_k1.y = mostCurrent._anspnl[_helppnlindex[(int) (1)]].getTop();
_k1.t = "اضغط هنا";
mostCurrent._movelist.Add((Object)(_k1));
_k2.Initialize();
_k2.x = mostCurrent._anspnl[_helppnlindex[(int) (2)]].getLeft();
_k2.y = mostCurrent._anspnl[_helppnlindex[(int) (2)]].getTop();
_k2.t = "ثم هنا";
mostCurrent._movelist.Add((Object)(_k2));
_k3.Initialize();
_k3.x = mostCurrent._cpnlbt.getLeft();
_k3.y = mostCurrent._cpnlbt.getTop();
_k3.t = "ثم هنا";
mostCurrent._movelist.Add((Object)(_k3));
return "";
}
/**
 * The body is empty; the resumable subs receive the dialog result through WaitFor on this event
 * name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _mnutest_click() throws Exception{
_addquestion();
return "";
}
/**
 * Creates the static SQL handle and the timers, which all instances share. _activity_create opens
 * and sets them up.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_giftimer = new anywheresoftware.b4a.objects.Timer();
_adwaittimer = new anywheresoftware.b4a.objects.Timer();
_iadwaittimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Requests a new interstitial. Failures are recorded and logged, not thrown.
 */
public static String  _reload_intersadsmob() throws Exception{
try {
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("23145732",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Gives a help panel rounded 10 dip corners and a grey pressed state. The normal state is white at
 * alpha 190 or 160, taking turns from one call to the next.
 */
public static String  _setmypnl(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _std = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdn = null;
_std = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_cdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdp.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (100),(int) (100),(int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// alternate the background shade from one panel to the next
if (_pnlaltr==0) { 
_cdn.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (190),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnlaltr = (int) (1);
 }else {
_cdn.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnlaltr = (int) (0);
 };
_std.Initialize();
_std.AddState(_std.State_Pressed,(android.graphics.drawable.Drawable)(_cdp.getObject()));
_std.AddCatchAllState((android.graphics.drawable.Drawable)(_cdn.getObject()));
_p.setBackground((android.graphics.drawable.Drawable)(_std.getObject()));
return "";
}
/**
 * Builds a two-state background from two asset images and sets it on the panel.
 */
public static String  _setpanelback(anywheresoftware.b4a.objects.PanelWrapper _p,String _g1,String _g2) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _std = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cdp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cdn = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gb1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gb2 = null;
_std = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_cdp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_cdn = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_gb1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_gb2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_gb1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_g1);
_gb2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_g2);
// _g1 is the normal image, _g2 the pressed one
_cdn.Initialize((android.graphics.Bitmap)(_gb1.getObject()));
_cdp.Initialize((android.graphics.Bitmap)(_gb2.getObject()));
_std.Initialize();
_std.AddState(_std.State_Pressed,(android.graphics.drawable.Drawable)(_cdp.getObject()));
_std.AddCatchAllState((android.graphics.drawable.Drawable)(_cdn.getObject()));
_p.setBackground((android.graphics.drawable.Drawable)(_std.getObject()));
return "";
}
/**
 * Opens the help overlay: a centered scroll view covering 90% of the screen. It holds the hint
 * count, a close button (event BtHelp) and one panel per clue. Each panel has the clue title and a
 * tap-to-reveal label (event HLabel2, tag = clue index). A panel is as tall as its title (at least
 * 40 dip) plus 40 dip plus 10 dip, and panels stack 5 px apart.
 */
public static String  _showhelp() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.PanelWrapper _btnhelp = null;
int _btsize = 0;
int _ph = 0;
int _sw = 0;
int _secondp = 0;
int _ty = 0;
int _hq = 0;
int _hm = 0;
int _hl = 0;
int _hansw = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _q = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.LabelWrapper _lblq = null;
anywheresoftware.b4a.objects.LabelWrapper _hl2 = null;
double _ll = 0;
mostCurrent._schelp.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
_ph = 0;
_ph = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*0.9));
_sw = 0;
_sw = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.9));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._schelp.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_sw)/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_ph)/(double)2),_sw,_ph);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._schelp.getPanel().RemoveAllViews();
mostCurrent._schelp.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mback2.png").getObject()));
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._schelp.getPanel().getObject()));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidnaskh-bold.ttf"))));
mostCurrent._hlbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._hlbl.setText(BA.ObjectToCharSequence("عدد المساعدات  "+mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"HelpCounter",BA.NumberToString(mostCurrent._setmod._helpmax))));
_p.AddView((android.view.View)(mostCurrent._hlbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._schelp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._hlbl.setTypeface(_tf.getObject());
mostCurrent._hlbl.setTextSize((float) (18));
mostCurrent._hlbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._hlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._hlbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_checkmyfontsize2(mostCurrent._hlbl);
_btnhelp = new anywheresoftware.b4a.objects.PanelWrapper();
// The close button is a square 15% of the screen width, at the top right and 5 dip in from the
// edge.
_btsize = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.15);
_btnhelp.Initialize(mostCurrent.activityBA,"BtHelp");
_p.AddView((android.view.View)(_btnhelp.getObject()),(int) (_sw-_btsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_btsize,_btsize);
_setpanelback(_btnhelp,"img3-closebt.png","img3-closebt-p.png");
_secondp = 0;
_ty = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55));
_hq = 0;
_hm = 0;
_hl = 0;
_hansw = 0;
{
final int step25 = 1;
final int limit25 = (int) (5);
_i = (int) (1) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_secondp = _secondp+1;
_q = new anywheresoftware.b4a.objects.PanelWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_q.Initialize(mostCurrent.activityBA,"HPanel1");
_hq = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
_hm = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
_hl = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_hansw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_q.setTag((Object)(_secondp));
_p.AddView((android.view.View)(_q.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_ty,mostCurrent._schelp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_hq);
_setmypnl(_q);
_lblq = new anywheresoftware.b4a.objects.LabelWrapper();
_hl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblq.Initialize(mostCurrent.activityBA,"");
_lblq.setText(BA.ObjectToCharSequence(_qtitle[_i]));
_q.AddView((android.view.View)(_lblq.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_q.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblq.setTypeface(_tf.getObject());
_lblq.setTextSize((float) (18));
_ll = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lblq.getObject()),BA.ObjectToCharSequence(_lblq.getText()));
_lblq.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lblq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lblq.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_lblq.setTag((Object)("Label1"));
// The title height is the measured height of its wrapped text at size 18, but at least 40 dip.
if (_ll<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))) { 
_ll = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));};
_lblq.setHeight((int) (_ll));
_hl2.Initialize(mostCurrent.activityBA,"HLabel2");
_q.AddView((android.view.View)(_hl2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lblq.getTop()+_lblq.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_q.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_hl2.setTypeface(_tf.getObject());
_hl2.setText(BA.ObjectToCharSequence("اضغط لاظهار الاجابة"));
_hl2.setTag((Object)(_i));
_hl2.setTextSize((float) (14));
_hl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_hl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_hl2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_q.setHeight((int) (_lblq.getHeight()+_hl2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_ty = (int) (_ty+_q.getHeight()+5);
 }
};
try {
// The inner height runs to the end of the stack plus one more panel height and 5 px, replacing the
// initial 500 dip.
mostCurrent._schelp.getPanel().setHeight((int) (_ty+_q.getHeight()+5));
 } 
       catch (Exception e109) {
			processBA.setLastException(e109);
anywheresoftware.b4a.keywords.Common.LogImpl("22031692","error",0);
 };
_helpshow = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _startgame() throws Exception{
_addquestion();
return "";
}
/**
 * A plain record of a screen position (x, y) and a caption. Initialize sets zero and empty values
 * and sets the IsInitialized flag.
 */
public static class _movepos {
public boolean IsInitialized;
public int x;
public int y;
public String t;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
t = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
