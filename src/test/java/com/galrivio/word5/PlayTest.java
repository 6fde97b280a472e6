/*
 * Tests play on the word5 screen: cutting answers into pieces, tapping pieces into an answer,
 * submitting, finishing a level and the last level, the help tour menu, the ad timers, wake locks
 * and the subs other modules call. Each test resets the process and starts the game on level 1
 * with 10 pieces. Timed steps are checked by moving the looper with idle and reading log lines,
 * settings, database rows and view state.
 */
package com.galrivio.word5;

import static com.galrivio.word5.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	ActivityController<word5> game;

	@Before
	public void start() {
		newProcess();
		game = startGame();
	}

	private static String label() {
		return word5.mostCurrent._anslabel.getText();
	}

	private static boolean shown(int piece) {
		// Returns the visibility of the panel that holds piece, and throws AssertionError when no
		// panel does, so a lost piece fails the test.
		for (int p = 1; p <= word5._boxno; p++)
			if (word5._getselected[p] == piece)
				return word5.mostCurrent._anspnl[p].getObject().getVisibility() == View.VISIBLE;
		throw new AssertionError("no panel shows piece " + piece);
	}

	private static int logs(String text) {
		int n = 0;
		// The game logs through BA.LogInfo, which writes to the tag B4A. Each line that contains
		// text counts once.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			if (item.msg.contains(text))
				n++;
		return n;
	}

	/** Every piece is on exactly one panel, and each answer's pieces join to the answer. */
	private static void assertPieces(int perAnswer) {
		// After sorting, the panels' piece numbers must be exactly 1 to _boxno, each once. For 10
		// panels that is 1 through 10.
		int[] selected = Arrays.copyOfRange(word5._getselected, 1, word5._boxno + 1);
		Arrays.sort(selected);
		for (int i = 0; i < selected.length; i++)
			assertEquals(i + 1, selected[i]);
		for (int p = 1; p <= word5._boxno; p++)
			assertEquals(word5._ansparts[word5._getselected[p]],
					((TextView) word5.mostCurrent._anspnl[p].getObject().getChildAt(0)).getText().toString());
		for (int q = 1; q <= 5; q++) {
			StringBuilder joined = new StringBuilder();
			for (int i = 1; i <= perAnswer; i++)
				joined.append(word5._ansparts[perAnswer * (q - 1) + i]);
			assertEquals(word5._qanswer[q], joined.toString());
		}
	}

	/** The shipped data keeps Title and Answer as Base64 of UTF-8 text. */
	private static String decoded(String stored) {
		// trim() drops the white space around the decoded text before it is compared.
		return new String(java.util.Base64.getDecoder().decode(stored), java.nio.charset.StandardCharsets.UTF_8).trim();
	}

	@Test
	public void levelsSplitAnswersInTwoUpTo200AndInThreeAbove() throws Exception {
		// Level 1 has 10 pieces, which is 5 answers in two pieces each.
		assertEquals(10, word5._boxno);
		assertPieces(2);
		// odd length: the first half is the shorter; length 4: two and two
		assertEquals(Arrays.asList("الق", "اهرة", "خر", "يف"), Arrays.asList(word5._ansparts).subList(1, 5));
		// Column q3 of level 201 is set to 2 before setmod._worklevel makes _addquestion load that
		// level.
		sql("UPDATE levels SET q3=2 WHERE levid=201");
		setmod._worklevel = 201;
		word5._addquestion();
		assertEquals(201, word5._nowlevel);
		// Above level 200 the answers come in three pieces each, so 5 answers give 15 panels.
		assertEquals(15, word5._boxno);
		assertPieces(3);
		// thirds of t = Round(length / 3): 7 gives 2, 2, 3; 5 gives 2, 2, 1; 4 gives 1, 1, 2
		assertEquals(Arrays.asList("مغ", "نا", "طيس", "رم", "ضا", "ن", "خ", "ر", "يف"),
				Arrays.asList(word5._ansparts).subList(1, 10));
	}

	@Test
	public void tappedPiecesBuildTheAnswerUpToFour() {
		// Pieces 1 and 2 join into the first answer on the label, and their panels are hidden.
		tapPiece(1);
		tapPiece(2);
		assertEquals("القاهرة", label());
		assertFalse(shown(1) || shown(2));
		tapPiece(3);
		tapPiece(4);
		tapPiece(5);
		assertEquals("القاهرةخريف", label());
		// Once four pieces are on the label, a fifth tap is ignored, so piece 5 stays visible.
		assertTrue(shown(5));
		// The delete button empties the label and shows every taken piece again.
		word5.mostCurrent._cpnldel.getObject().performClick();
		assertEquals("", label());
		assertTrue(shown(1) && shown(2) && shown(3) && shown(4));
	}

	@Test
	public void submitMarksARightAnswerAndGivesAWrongOneBack() {
		word5.mostCurrent._cpnlbt.getObject().performClick();
		// Submitting with nothing tapped adds nothing to _clist.
		assertEquals(0, word5.mostCurrent._clist.getSize());
		// The check image's current bitmap is kept so the test can see later that a right answer
		// replaces it.
		Object marker = ((BitmapDrawable) word5.mostCurrent._checkimg[2].getObject().getDrawable()).getBitmap();
		tapPiece(4);
		// Pieces 4 then 3 are the second answer in the wrong order. The submit rejects it, gives
		// both pieces back and clears the label.
		tapPiece(3);
		word5.mostCurrent._cpnlbt.getObject().performClick();
		assertFalse(word5._qok[2]);
		assertTrue(shown(3) && shown(4));
		assertEquals("", label());
		// 600 ms is past the 500 ms length that newProcess gives every sound, so any sound the
		// wrong answer started has ended.
		idle(600);
		assertFalse(word5.mostCurrent._media1.getObject().isPlaying());
		answer(2);
		assertTrue(word5._qok[2]);
		assertFalse(shown(3) || shown(4));
		assertEquals("", label());
		// A right answer swaps the check image's bitmap and starts a sound that is still playing.
		assertNotSame(marker, ((BitmapDrawable) word5.mostCurrent._checkimg[2].getObject().getDrawable()).getBitmap());
		assertTrue(word5.mostCurrent._media1.getObject().isPlaying());
	}

	@Test
	public void fiveRightAnswersCompleteTheLevelThenTheNextLoads() throws Exception {
		for (int q = 1; q <= 5; q++)
			answer(q);
		// The row is marked solved in the column named sloved as soon as the fifth answer is
		// right. The animation image is shown.
		assertEquals(1, count("SELECT * FROM levels WHERE levid=1 AND sloved=1"));
		assertTrue(word5.mostCurrent._animimg.getObject().isShown());
		// After 1600 ms the animation is still running on level 1, at step 1.
		idle(1600);
		assertEquals(1, word5._nowlevel);
		assertEquals(1, word5._animcounter2);
		// After 3200 ms in all, level 2 is loaded, AdsCount is "1" and the animation image is
		// hidden.
		idle(1600);
		assertEquals(2, word5._nowlevel);
		assertEquals("1", setting("AdsCount"));
		assertFalse(word5.mostCurrent._animimg.getObject().isShown());
	}

	@Test
	public void theLastLevelEndsTheGameAndTheNextStartResetsEveryLevel() {
		// Every level but 1 is already solved, so finishing level 1 leaves no level to play.
		sql("UPDATE levels SET sloved=1 WHERE levid<>1");
		for (int q = 1; q <= 5; q++)
			answer(q);
		// After the same 3200 ms the game finishes and starts showendgame.
		idle(3200);
		assertTrue(game.get().isFinishing());
		game.pause().stop().destroy();
		ActivityController<showendgame> end = open(showendgame.class);
		assertTrue(((TextView) end.get().layout.getChildAt(0)).getText().toString().contains("جميع المراحل"));
		assertTrue(((TextView) end.get().layout.getChildAt(0)).getTypeface() != null);
		end.get().onBackPressed();
		assertTrue(end.get().isFinishing());
		// The next start clears every solved mark and begins again at level 1.
		startGame();
		assertEquals(1, word5._nowlevel);
		assertEquals(0, count("SELECT * FROM levels WHERE sloved=1"));
	}

	@Test
	public void theMenuItemGivesTheHelpTourPositions() {
		// The layout is given 1000 ms to settle before the menu is built, because the tour reads
		// view positions.
		idle(1000);
		RoboMenu menu = new RoboMenu(game.get());
		game.get().onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		// Menu item 0 fills _movelist with three steps. The first points at the panel that
		// _helppnlindex[1] names, and the third has the y of the submit button.
		word5._movepos first = (word5._movepos) word5.mostCurrent._movelist.Get(0);
		word5._movepos third = (word5._movepos) word5.mostCurrent._movelist.Get(2);
		View piece1 = word5.mostCurrent._anspnl[word5._helppnlindex[1]].getObject();
		assertEquals(piece1.getLeft(), first.x);
		assertEquals(piece1.getTop(), first.y);
		assertEquals("اضغط هنا", first.t);
		assertEquals(word5.mostCurrent._cpnlbt.getObject().getTop(), third.y);
		assertEquals(3, word5.mostCurrent._movelist.getSize());
	}

	@Test
	public void aFailedBannerLoadsAgainAfter30Seconds() {
		// The banner fails once while the game starts.
		assertEquals(1, logs("BannerAd_FailedToReceiveAd"));
		// After 30000 ms one reload is logged, and it fails again.
		idle(30000);
		assertEquals(1, logs("Reload Banner"));
		assertEquals(2, logs("BannerAd_FailedToReceiveAd"));
	}

	@Test
	public void theInterstitialShowsOnTheFourthLevelOnlyWhenReady() throws Exception {
		// AdsCount 3 becomes 4 at the next level. No interstitial is ready, so none shows and none
		// is closed.
		setSetting("AdsCount", 3);
		word5._checkads();
		assertEquals("4", setting("AdsCount"));
		assertEquals(0, logs("iad_AdClosed"));
		idle(0);
		// Idling logs the not-received message twice in all.
		assertEquals(2, logs("iad not Received"));
		AdViewWrapper.adsAvailable = true;
		word5.mostCurrent._iad.LoadAd(word5.mostCurrent.activityBA);
		idle(0);
		// With an ad loaded, _checkads shows and closes it, and AdsCount goes back to "0".
		word5._checkads();
		assertEquals(1, logs("iad_AdClosed"));
		assertEquals("0", setting("AdsCount"));
	}

	@Test
	public void pauseReleasesTheWakeLocksAndResumeTakesThem() {
		// The game holds a wake lock while it is resumed. Pausing releases it, and after resume
		// and idle(0) it is held again.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.resume();
		idle(0);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void otherModulesStartTheGameAndTheRandomRound() throws Exception {
		// A CallSubDelayed call runs only once the looper moves, hence the idle(0) after it.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed(word5.processBA, word5.getObject(), "AddQuestion2");
		idle(0);
		// AddQuestion2 fills the five questions with five different QIDs, none of them "0".
		java.util.HashSet<String> ids = new java.util.HashSet<String>(Arrays.asList(word5._qid).subList(1, 6));
		assertEquals(5, ids.size());
		assertFalse(ids.contains("0"));
		for (int q = 1; q <= 5; q++) {
			android.database.Cursor c = word5._sql1.ExecQuery("SELECT Title, Answer FROM words WHERE QID=" + word5._qid[q]);
			c.moveToFirst();
			// Each shown clue and stored answer must equal the decoded Title and Answer of its row
			// in the words table.
			assertEquals(decoded(c.getString(0)), word5.mostCurrent._lblquestion[q].getText());
			assertEquals(decoded(c.getString(1)), word5._qanswer[q]);
			c.close();
		}
		assertPieces(2);
		// StartGame brings back level 1, whose first clue the next line checks.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed(word5.processBA, word5.getObject(), "StartGame");
		idle(0);
		assertEquals("عاصمة مصر", word5.mostCurrent._lblquestion[1].getText());
	}
}
