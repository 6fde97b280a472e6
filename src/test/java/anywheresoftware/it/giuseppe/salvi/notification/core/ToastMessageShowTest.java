/*
 * Runs the toast library under Robolectric, with this class standing in as the calling module.
 * setUp builds a BA whose subs are this class's static _toast_* methods, so each click, button
 * click and done event is appended to the shared events list that the tests compare. views() first
 * idles the main looper so posted work runs, then reads the shadow window manager's windows.
 * idleFor moves the looper clock on to test timing. tearDown cancels every toast so none carries
 * into the next test.
 */
package anywheresoftware.it.giuseppe.salvi.notification.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.it.giuseppe.salvi.notification.core.ToastShowWrapper.ButtonTAG;
import anywheresoftware.it.giuseppe.salvi.notification.core.library.ToastMessageShowWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.graphics.RoundedWrapper;
import anywheresoftware.it.giuseppe.salvi.notification.core.utility.type.OrientationsWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Stands as the calling program's module: the library raises its toast_* subs. */
@RunWith(RobolectricTestRunner.class)
public class ToastMessageShowTest {
	/**
	 * Static because the library raises the static subs below; it is cleared at the end of setUp.
	 */
	static final List<Object> events = new ArrayList<Object>();
	private BA ba;
	private ToastMessageShowWrapper toast;
	private WindowManager windowManager;

	public static void _toast_click() {
		events.add("click");
	}

	/**
	 * Only the id is kept. The tests expect -1, -2 and -3 for the first, second and third button.
	 */
	public static void _toast_buttonclick(int id, Object tag) {
		events.add(id);
	}

	/**
	 * The flag is ignored; only the count and order of done entries are checked.
	 */
	public static void _toast_done(boolean done) {
		events.add("done");
	}

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		ba = new BA(context, null, null, "com.galrivio.word5", "com.galrivio.word5.toastmodule");
		// Registers this class's methods as subs, so the event name Toast given to Initialize
		// reaches _toast_click and the other subs.
		ba.loadHtSubs(ToastMessageShowTest.class);
		toast = new ToastMessageShowWrapper();
		toast.Initialize(ba, "Toast");
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Cleared last, after the wrapper is set up, so every test starts with an empty list.
		events.clear();
	}

	@After
	public void tearDown() {
		toast.CancelAll();
	}

	private List<View> views() {
		// Idling first runs any posted show, hide or queue step before the windows are read.
		shadowOf(getMainLooper()).idle();
		return ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews();
	}

	private ViewGroup shownView() {
		List<View> views = views();
		// Fails unless exactly one window is up, so every use also checks that toasts never
		// overlap.
		assertEquals(1, views.size());
		return (ViewGroup) views.get(0);
	}

	/** Window frames move the clock on a few ms, so a toast's end is checked 100 ms either side. */
	private static void idleFor(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Shows the built toast, takes its view off the window and returns it. */
	private ViewGroup showOnce(ToastMessageShowWrapper built) {
		built.Show();
		ViewGroup root = shownView();
		// The returned view stays usable for inspection after its window is removed, and the next
		// step starts with no window.
		toast.CancelAll();
		return root;
	}

	/** Draws the background on a canvas that keeps, for each rounded rectangle, its corner radius and paint. */
	private static List<Object> drawn(Drawable background) {
		final List<Object> calls = new ArrayList<Object>();
		// A bordered RoundedWrapper that is not oval records four entries: bitmap radius, bitmap
		// paint, border radius and border paint. The tests read entries 1 and 3. Ovals go through
		// drawOval and leave the list empty.
		background.setBounds(0, 0, 100, 50);
		background.draw(new Canvas() {
			@Override
			public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
				calls.add(rx);
				// Copied because RoundedWrapper reuses the same paints on every draw.
				calls.add(new Paint(paint));
			}
		});
		return calls;
	}

	private static CharSequence text(View root, ButtonTAG tag) {
		return ((TextView) root.findViewWithTag(tag)).getText();
	}

	private static int visibility(View root, ButtonTAG tag) {
		return root.findViewWithTag(tag).getVisibility();
	}

	@Test
	public void showsTextAndTitleRaisesClickThenLeavesAfterItsDurationRaisingDone() {
		// With the default duration, the toast is still up at 1900 ms and gone by 2100 ms, and the
		// click is recorded before done.
		toast.create("Saved").withTitle("Note").Show();
		View root = shownView();
		assertEquals("Saved", text(root, ButtonTAG.TEXT_VIEW));
		assertEquals("Note", text(root, ButtonTAG.TITLE_VIEW));
		assertEquals(View.VISIBLE, visibility(root, ButtonTAG.TITLE_VIEW));
		root.performClick();
		idleFor(1900);
		assertEquals(1, views().size());
		assertEquals(Arrays.asList("click"), events);
		idleFor(200);
		assertTrue(views().isEmpty());
		assertEquals(Arrays.asList("click", "done"), events);
	}

	@Test
	public void buttonsRaiseButtonClickWithTheirIdAndStayUntilCancel() {
		// An empty third label hides the third button. With buttons, the toast outlasts 10 s and
		// leaves only on Cancel, which raises done after the two click ids.
		toast.create("Delete?").withButton("Yes", "No", "").Show();
		View root = shownView();
		assertEquals(View.VISIBLE, visibility(root, ButtonTAG.BTN_ID_1));
		assertEquals(View.VISIBLE, visibility(root, ButtonTAG.BTN_ID_2));
		assertEquals(View.GONE, visibility(root, ButtonTAG.BTN_ID_3));
		assertEquals("No", text(root, ButtonTAG.BTN_ID_2));
		root.findViewWithTag(ButtonTAG.BTN_ID_1).performClick();
		root.findViewWithTag(ButtonTAG.BTN_ID_2).performClick();
		idleFor(10000);
		assertEquals(1, views().size());
		toast.Cancel();
		assertTrue(views().isEmpty());
		assertEquals(Arrays.asList(-1, -2, "done"), events);
	}

	@Test
	public void backgroundsAreRoundedWithStrokeAndCornerRadiusAndTextAloneIsTheDefault() {
		// The corner radius is scaled by xdpi/160 but the stroke width is not: radius 10 at xdpi
		// 320 draws as 20, while the stroke stays 3.
		float scale = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().xdpi / 160;
		for (int i = 0; i < 3; i++) {
			// Each pass sets the same stroke and radius over a colour, a gradient with one colour
			// given as a string, and a bitmap. All three come out as a RoundedWrapper.
			toast.create("a").withStroke(3, Color.RED).withCornerRadius(10);
			if (i == 0)
				toast.withBackGroundColor(Color.BLUE);
			else if (i == 1)
				toast.withBackGroundGradient(Color.RED, "#0000FF").withOrientation(OrientationsWrapper.LEFT_RIGHT);
			else
				toast.withBackGroundImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
			List<Object> drawn = drawn((RoundedWrapper) showOnce(toast).getBackground());
			assertEquals(10 * scale, (Float) drawn.get(0), 0.001);
			Paint border = (Paint) drawn.get(3);
			assertEquals(3, border.getStrokeWidth(), 0);
			assertEquals(Color.RED, border.getColor());
		}
		assertTrue(showOnce(toast.create("e").withBackGroundGradient(Color.RED, Color.BLUE)).getBackground() instanceof RoundedWrapper);
		// With no background call the default is a GradientDrawable, whose radius and colour are
		// checked as exact values.
		GradientDrawable plain = (GradientDrawable) showOnce(toast.create("d")).getBackground();
		assertEquals(80, plain.getCornerRadius(), 0);
		assertEquals(0xE63F3F3F, plain.getColor().getDefaultColor());
	}

	@Test
	public void queuedToastsShowInTurnAndCancelAllEmptiesTheQueue() {
		toast.create("first").Show();
		toast.create("second").Show();
		assertEquals("first", text(shownView(), ButtonTAG.TEXT_VIEW));
		// At 2700 ms the first toast has ended and the second shows. The third is queued, then
		// CancelAll drops it along with the second. No window appears in the next 10 s, and only
		// one done is recorded in all.
		idleFor(2700);
		assertEquals("second", text(shownView(), ButtonTAG.TEXT_VIEW));
		toast.create("third").Show();
		toast.CancelAll();
		idleFor(10000);
		assertTrue(views().isEmpty());
		assertEquals(Arrays.asList("done"), events);
	}

	@Test
	public void cancelShowsTheNextQueuedToastWhichKeepsItsOwnTime() {
		toast.create("first").Show();
		toast.create("second").Show();
		assertEquals("first", text(shownView(), ButtonTAG.TEXT_VIEW));
		// Cancel brings the second toast up at once and its timer starts then: it is still up 1900
		// ms later and gone by 2100 ms.
		toast.Cancel();
		assertEquals("second", text(shownView(), ButtonTAG.TEXT_VIEW));
		idleFor(1900);
		assertEquals("second", text(shownView(), ButtonTAG.TEXT_VIEW));
		idleFor(200);
		assertTrue(views().isEmpty());
	}

	@Test
	public void aDismissedToastStaysHiddenAndReusedKeepsItsButtonsOrItsTime() {
		ToastShowWrapper direct = new ToastShowWrapper(RuntimeEnvironment.getApplication());
		// A ToastShowWrapper has no id before its first Show.
		assertNull(direct.getId());
		ToastShowWrapper.setEvents(ba, "toast", false);
		direct.setText("a");
		direct.Show();
		// Dismiss right after Show leaves no window, even once the looper has idled.
		direct.Dismiss();
		assertTrue(views().isEmpty());
		direct.Show();
		shownView();
		direct.Dismiss();
		idleFor(600);
		// With a button set, the reshown toast is still up after 2000 ms.
		direct.setButton("OK", "", "");
		direct.Show();
		idleFor(2000);
		shownView();
		direct.Dismiss();
		idleFor(600);
		// After setText the reshown toast is gone by 2100 ms, unlike the button case above.
		direct.setText("b");
		direct.Show();
		shownView();
		idleFor(2100);
		assertTrue(views().isEmpty());
	}

	@Test
	public void aButtonToastSpansTheScreenInReversePortrait() {
		Display display = windowManager.getDefaultDisplay();
		// ROTATION_180 is reverse portrait, and the button toast's window width must equal the
		// display's width.
		shadowOf(display).setRotation(Surface.ROTATION_180);
		toast.create("a").withButton("OK", "", "").Show();
		assertEquals(display.getWidth(), ((WindowManager.LayoutParams) shownView().getLayoutParams()).width);
	}

	@Test
	public void withTitleBeforeCreateThrows() {
		// withTitle has no toast to act on until create runs, so it throws NullPointerException.
		assertThrows(NullPointerException.class, () -> toast.withTitle("Note"));
	}

	@Test
	public void ditherThreeButtonsAndOpaqueDividerColourAreApplied() {
		// Three labels make all three buttons and the two dividers between them visible.
		View root = showOnce(toast.create("a").withTitle("t").withButton("Yes", "No", "Later")
				.withDividerColor(Color.WHITE).withDividerToTitle(true).withBackGroundColor(Color.BLACK).withDither(true));
		for (ButtonTAG tag : new ButtonTAG[] { ButtonTAG.BTN_ID_1, ButtonTAG.DIVIDER_3, ButtonTAG.BTN_ID_2,
				ButtonTAG.DIVIDER_4, ButtonTAG.BTN_ID_3 })
			assertEquals(tag.name(), View.VISIBLE, visibility(root, tag));
		root.findViewWithTag(ButtonTAG.BTN_ID_3).performClick();
		assertEquals(-3, events.get(0));
		// withDividerColor reaches DIVIDER_1 as a ColorDrawable of the exact colour. withDither
		// reaches the bitmap paint, entry 1 of drawn.
		assertEquals(Color.WHITE, ((ColorDrawable) root.findViewWithTag(ButtonTAG.DIVIDER_1).getBackground()).getColor());
		assertTrue(((Paint) drawn((RoundedWrapper) root.getBackground()).get(1)).isDither());
	}

	@Test
	public void dividerGoesUnderTheTitleOrTheTextAndDurationIsCapped() {
		// With both flags set, DIVIDER_1 comes before TEXT_LAYOUT, so the title choice wins. With
		// only withDividerToText it comes after.
		ViewGroup byTitle = showOnce(toast.create("a").withTitle("t").withButton("OK", "", "")
				.withDividerToText(true).withDividerToTitle(true));
		ViewGroup byText = showOnce(toast.create("a").withTitle("t").withButton("OK", "", "").withDividerToText(true));
		for (ViewGroup root : new ViewGroup[] { byTitle, byText })
			assertEquals(View.VISIBLE, visibility(root, ButtonTAG.DIVIDER_1));
		assertTrue(byTitle.indexOfChild(byTitle.findViewWithTag(ButtonTAG.DIVIDER_1))
				< byTitle.indexOfChild(byTitle.findViewWithTag(ButtonTAG.TEXT_LAYOUT)));
		assertTrue(byText.indexOfChild(byText.findViewWithTag(ButtonTAG.DIVIDER_1))
				> byText.indexOfChild(byText.findViewWithTag(ButtonTAG.TEXT_LAYOUT)));

		// 10000 ms is capped: the toast is up at 4900 ms and gone by 5100 ms.
		toast.create("long").withDuration(10000).Show();
		shownView();
		idleFor(4900);
		assertEquals(1, views().size());
		idleFor(200);
		assertTrue(views().isEmpty());
	}
}
