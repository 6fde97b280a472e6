/*
 * Checks that a fresh start goes from main to word5 on level 1. It compares the five clue labels,
 * and the ten piece panels, with the level's known clues and answer halves.
 */
package com.galrivio.word5;

import static com.galrivio.word5.GameTestSupport.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainOpensWord5OnLevel1() {
		newProcess();
		startGame();
		String[] clues = {"عاصمة مصر", "فصل تتساقط فيه أوراق الشجر", "حيوان يلقب بسفينة الصحراء",
				"حيوان بحري له ثمانية أذرع", "أداة لرؤية الأشياء البعيدة"};
		String[] halves = {"الق", "اهرة", "خر", "يف", "ج", "مل", "أخط", "بوط", "من", "ظار"};
		assertEquals(1, word5._nowlevel);
		for (int q = 1; q <= 5; q++)
			assertEquals(clues[q - 1], word5.mostCurrent._lblquestion[q].getText());
		assertEquals(10, word5._boxno);
		for (int p = 1; p <= 10; p++) {
			android.widget.TextView piece = (android.widget.TextView) word5.mostCurrent._anspnl[p].getObject().getChildAt(0);
			// Piece numbers start at 1 but halves starts at 0, so piece 3 on any panel must show
			// halves[2], wherever the shuffle put it.
			assertEquals(halves[word5._getselected[p] - 1], piece.getText().toString());
		}
	}
}
