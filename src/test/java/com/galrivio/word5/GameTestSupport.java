/*
 * Gives the Robolectric tests a fresh start of the game and helpers that drive it through its
 * views. newProcess must run before startGame in every test, because the modules keep their state
 * in static fields that survive between tests. Time moves only when idle is called. idle advances
 * the paused main looper, so posted messages, timers and delayed subs run only then. The other
 * helpers tap the numbered piece panels, submit answers, click dialog buttons, and read or write
 * settings and database rows through the game's own objects.
 */
package com.galrivio.word5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

/** Starts the game as a phone would, and plays it through its views. */
final class GameTestSupport {
	/** Robolectric keeps the app's static fields from test to test: each test starts a new process. */
	static void newProcess() {
		// Clearing processBA and setting isFirst back to true lets the next activity setup run the
		// module's first-start code again, as a cold start would.
		main.processBA = null;
		main.isFirst = true;
		main.processGlobalsRun = false;
		word5.processBA = null;
		word5.isFirst = true;
		word5.previousOne = null;
		showhelpfrm.processBA = null;
		checkhelpad.processBA = null;
		showendgame.processBA = null;
		// Ads start unavailable in every test, so only a test that sets this to true sees an ad
		// load.
		AdViewWrapper.adsAvailable = false;
		// the game leaves its cursors open: no report for each
		dalvik.system.CloseGuard.setReporter((message, allocationSite) -> {});
		// Every data source reports a 500 ms length with no preparation delay, so a sound started
		// by the game has finished once the looper moves past 500 ms.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/**
	 * Runs every message posted to the main looper that falls due within ms. With 0 it runs only
	 * those already due.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The launcher main, then the word5 that it starts. */
	static ActivityController<word5> startGame() {
		// setup() takes main through create, start and resume, and main is expected to start word5
		// during that.
		Robolectric.buildActivity(main.class).setup();
		return open(word5.class);
	}

	/** Opens the activity that the program started last, which must be cls. */
	static <T extends Activity> ActivityController<T> open(Class<T> cls) {
		// getNextStartedActivity removes the intent from the queue, so each started activity can
		// be opened once. If nothing was started, next is null and the following line throws
		// NullPointerException rather than failing the assertion.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
		// Lets the messages posted while the activity was resumed run, such as the CallSubDelayed
		// calls that BA.setActivityPaused posts.
		idle(100);
		return c;
	}

	/**
	 * Consumes the intent as open does, and gives null when no activity was started since the last
	 * call.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void setSetting(String key, Object value) throws Exception {
		// The value is stored as text, so setSetting("HelpCounter", 0) stores "0", and setting()
		// later gives back that same string.
		statemanager._setsetting(null, key, String.valueOf(value));
		statemanager._savesettings(null);
	}

	static String setting(String key) throws Exception {
		// A key that was never set gives "" here, which is what HelpTest expects for VHelpCounter
		// after a run with no ad.
		return statemanager._getsetting2(null, key, "");
	}

	/**
	 * button is one of the DialogInterface.BUTTON_ constants. The idle(0) after the click runs
	 * anything the click posted before the caller asserts.
	 */
	static void clickDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0);
	}

	/** Taps the panel that shows piece number piece. */
	static void tapPiece(int piece) {
		// Panels and pieces are both numbered from 1. _getselected[p] is the piece shown on panel
		// p, so the loop finds the panel that holds the piece. If no panel holds it, nothing is
		// tapped.
		for (int p = 1; p <= word5._boxno; p++)
			if (word5._getselected[p] == piece)
				word5.mostCurrent._anspnl[p].getObject().performClick();
	}

	/** Taps the pieces of answer q in order and submits them. */
	static void answer(int q) {
		// Each of the five answers is cut into per pieces. On a 10-panel level per is 2, so
		// answer(2) taps pieces 3 and 4, and the submit button is then clicked.
		int per = word5._boxno / 5;
		for (int i = 1; i <= per; i++)
			tapPiece(per * (q - 1) + i);
		word5.mostCurrent._cpnlbt.getObject().performClick();
	}

	static void sql(String statement) {
		word5._sql1.getObject().execSQL(statement);
	}

	static int count(String query) {
		// The cursor is closed once its row count is read, so counting leaves no cursor open.
		android.database.Cursor c = word5._sql1.ExecQuery(query);
		int n = c.getCount();
		c.close();
		return n;
	}
}
