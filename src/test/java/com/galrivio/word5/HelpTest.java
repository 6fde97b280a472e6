/*
 * Tests the help features. These are the first-run offer of the help screen, the overlay opened by
 * the idea button, where revealing an answer costs one help, and the ad flow that restores helps.
 * Before each test the process is reset and the game started on level 1, and its first-run offer
 * dialog is left showing. The counters HelpCounter, VHelpCounter and VHelpCounterTime are set
 * through GameTestSupport.setSetting before the game reads them. The effects are checked in
 * toasts, dialogs, the activities started next and the stored settings.
 */
package com.galrivio.word5;

import static com.galrivio.word5.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	static final String OUT_OF_HELPS = "لقد استنفذت جميع المساعدات";
	static final String DAY_USED = "لقد استنفزت المساعدات المتاحة خلال اليوم من فضلك حاول في وقت لاحق";
	ActivityController<word5> game;

	@Before
	public void start() {
		newProcess();
		game = startGame();
	}

	private static void idea() {
		word5.mostCurrent._cpnlidea.getObject().performClick();
	}

	/** The overlay's label that reveals the answer of row q. */
	private static TextView revealLabel(int q) {
		// In the overlay's panel, child 1 closes the overlay and the rows start at child 2. So
		// question q sits at child q + 1, for example child 3 for q = 2, and child 1 of that row
		// is the label that shows the answer.
		ViewGroup rows = word5.mostCurrent._schelp.getPanel().getObject();
		return (TextView) ((ViewGroup) rows.getChildAt(q + 1)).getChildAt(1);
	}

	private static boolean overlayShown() {
		// The flag alone is not enough. The overlay also has to be attached to a parent view to be
		// on screen.
		return word5._helpshow && word5.mostCurrent._schelp.getObject().getParent() != null;
	}

	private static void back(word5 activity) {
		// Only the key-down event is sent, straight to onKeyDown, and idle(0) then runs whatever
		// the key posted.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	@Test
	public void theFirstRunOffersTheHelpScreenOnce() throws Exception {
		// startGame in the Before method has already shown the offer, and FirstTime is already
		// stored as "1" while it is still open.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offer.isShowing());
		assertEquals("1", setting("FirstTime"));
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		ActivityController<showhelpfrm> help = open(showhelpfrm.class);
		TextView text = (TextView) help.get().layout.getChildAt(0);
		assertTrue(text.getText().toString().contains("اضغط على القطع لتكوين إجابة"));
		assertNotNull(text.getTypeface());
		help.get().onBackPressed();
		assertTrue(help.get().isFinishing());
		game.pause().stop().destroy();
		startGame();
		// After the restart the latest dialog is still the old one, which shows that the offer is
		// not made a second time.
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void decliningTheOfferStartsNothing() {
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// The negative button starts no activity.
		assertNull(nextStarted());
	}

	@Test
	public void eachRevealInTheOverlayCostsAHelp() throws Exception {
		idea();
		assertTrue(overlayShown());
		// A new game begins with 5 helps, and the overlay's label shows the count.
		assertEquals("عدد المساعدات  5", word5.mostCurrent._hlbl.getText());
		revealLabel(2).performClick();
		assertEquals("خريف", revealLabel(2).getText().toString());
		// One reveal takes the stored count from 5 to 4, and the label follows.
		assertEquals("4", setting("HelpCounter"));
		assertEquals("عدد المساعدات  4", word5.mostCurrent._hlbl.getText());
		((ViewGroup) word5.mostCurrent._schelp.getPanel().getObject()).getChildAt(1).performClick();
		// Clicking child 1 of the overlay panel closes the overlay.
		assertFalse(overlayShown());
		idea();
		// The first back press closes the overlay but keeps the game open. Only the second one
		// finishes the activity.
		back(game.get());
		assertFalse(overlayShown());
		assertFalse(game.get().isFinishing());
		back(game.get());
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void withNoHelpLeftTheIdeaButtonAsksForMore() throws Exception {
		setSetting("HelpCounter", 0);
		idea();
		// With 0 helps the idea button shows the OUT_OF_HELPS toast and a dialog instead of the
		// overlay.
		assertEquals(OUT_OF_HELPS, ShadowToast.getTextOfLatestToast());
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(overlayShown());
		assertNull(nextStarted());
		idea();
		// The positive button starts checkhelpad, and the overlay stays closed.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(overlayShown());
		open(checkhelpad.class);
	}

	@Test
	public void aRevealBelowZeroAsksForMoreAndClosesTheOverlay() throws Exception {
		setSetting("HelpCounter", 1);
		idea();
		// With 1 help, the first reveal brings the count to 0 and starts nothing.
		revealLabel(1).performClick();
		assertEquals("0", setting("HelpCounter"));
		assertNull(nextStarted());
		// The next reveal still runs and takes the count to -1. Only then does the dialog asking
		// for more appear, and accepting it both closes the overlay and opens checkhelpad.
		revealLabel(3).performClick();
		assertEquals("-1", setting("HelpCounter"));
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(overlayShown());
		open(checkhelpad.class);
	}

	@Test
	public void fiveAdHelpsADayThenAgainAfter24Hours() throws Exception {
		setSetting("HelpCounter", 0);
		setSetting("VHelpCounter", 5);
		// Five ad helps were used 23 hours ago, so the positive button gives the DAY_USED toast
		// and no ad screen opens.
		setSetting("VHelpCounterTime", System.currentTimeMillis() - 23 * 3600 * 1000L);
		idea();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(DAY_USED, ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		// Moving the last use back to 25 hours ago lets the same steps reset VHelpCounter to "0"
		// and open checkhelpad.
		setSetting("VHelpCounterTime", System.currentTimeMillis() - 25 * 3600 * 1000L);
		idea();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", setting("VHelpCounter"));
		open(checkhelpad.class);
	}

	@Test
	public void watchingTheAdGivesTheHelpsBack() throws Exception {
		// With an ad available, checkhelpad finishes at once. It refills HelpCounter to 5, raises
		// VHelpCounter from 2 to 3 and stamps VHelpCounterTime with a time no earlier than before.
		AdViewWrapper.adsAvailable = true;
		setSetting("HelpCounter", 0);
		setSetting("VHelpCounter", 2);
		idea();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		long before = System.currentTimeMillis();
		ActivityController<checkhelpad> ad = open(checkhelpad.class);
		assertTrue(ad.get().isFinishing());
		assertEquals("5", setting("HelpCounter"));
		assertEquals("3", setting("VHelpCounter"));
		assertTrue(Long.parseLong(setting("VHelpCounterTime")) >= before);
	}

	@Test
	public void withNoAdTheAdScreenSaysSoAndCloses() throws Exception {
		// Ads stay unavailable as newProcess left them, so checkhelpad closes with the no-ad
		// toast. HelpCounter stays "0", and VHelpCounter is never written, so it reads as "".
		setSetting("HelpCounter", 0);
		idea();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		ActivityController<checkhelpad> ad = open(checkhelpad.class);
		assertTrue(ad.get().isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("لا يوجد اعلان متاح الان"));
		assertEquals("0", setting("HelpCounter"));
		assertEquals("", setting("VHelpCounter"));
	}
}
