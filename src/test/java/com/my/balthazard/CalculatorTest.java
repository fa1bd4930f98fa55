/*
 * Drives the calculator through its keys and reads its text views, running many cases on both
 * OrginalActivity and ThemeActivity by storing a theme and relaunching. button11 deletes, button4
 * adds the typed entry, temizle clears and button15 opens the menu. Each launch() builds fresh
 * screens starting from the launcher. prefs() writes only the keys it is given, so a language
 * stored in one step is still there in the next.
 */
package com.my.balthazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The calculator: OrginalActivity (theme unset, "1", "2") and ThemeActivity (theme "3"). */
public class CalculatorTest extends AppTestBase {
	
	/**
	 * Pressing these keys in this order types 1234567890, as the first test asserts: button13 is
	 * 0, and button5, button7, button6, button10, button9 and button8 are 4 to 9 in that order.
	 */
	private static final int[] DIGITS = {R.id.button1, R.id.button2, R.id.button3, R.id.button5, R.id.button7, R.id.button6, R.id.button10, R.id.button9, R.id.button8, R.id.button13};
	
	@Test
	public void keysAppendTheirDigitsAndBackspaceDropsTheLast() {
		for (String theme : new String[] {"1", "3"}) {
			prefs(theme, null);
			Activity calculator = launch();
			// Typing 0 and then deleting it must leave an empty entry; later, Backspace after ten
			// digits drops only the final 0.
			click(calculator, R.id.button13, R.id.button11);
			assertEquals("", text(calculator, R.id.islem));
			click(calculator, DIGITS);
			assertEquals("1234567890", text(calculator, R.id.islem));
			click(calculator, R.id.button11);
			assertEquals("123456789", text(calculator, R.id.islem));
		}
	}
	
	@Test
	public void addMakesTheFirstEntryTheResultAndFoldsInEachLaterOne() {
		// The empty theme is not "3", so it runs OrginalActivity.
		for (String theme : new String[] {"", "3"}) {
			prefs(theme, null);
			Activity calculator = launch();
			// Adding before anything is typed shows 0.00 and lists nothing.
			click(calculator, R.id.button4);
			assertEquals("", text(calculator, R.id.liste));
			assertEquals("0.00", text(calculator, R.id.goster));
			click(calculator, R.id.button2, R.id.button13, R.id.button4);
			assertEquals("20.00", text(calculator, R.id.goster));
			assertEquals(View.VISIBLE, visibility(calculator, R.id.yuzde));
			// A press with an empty entry leaves the result alone instead of folding it with
			// itself.
			click(calculator, R.id.button4);
			assertEquals("20.00", text(calculator, R.id.goster));
			assertEquals("%20", text(calculator, R.id.liste));
			// The expected values follow r + e × (100 − r) / 100: 20 then 50 gives 20 + 50 × 80 /
			// 100 = 60, and another 50 gives 60 + 50 × 40 / 100 = 80.
			click(calculator, R.id.button7, R.id.button13, R.id.button4);
			assertEquals("%20 +%50", text(calculator, R.id.liste));
			assertEquals("60.00", text(calculator, R.id.goster));
			click(calculator, R.id.button4);
			assertEquals("60.00", text(calculator, R.id.goster));
			click(calculator, R.id.button7, R.id.button13, R.id.button4);
			assertEquals("80.00", text(calculator, R.id.goster));
			assertEquals("", text(calculator, R.id.islem));
		}
	}
	
	@Test
	public void anEntryEmptiedByBackspaceIsNotFoldedIn() {
		Activity calculator = launch();
		click(calculator, R.id.button2, R.id.button13, R.id.button4);
		// 5 followed by two Backspaces empties the entry, with the second press landing on an
		// already empty entry; the add after it must leave both the result and the list unchanged.
		click(calculator, R.id.button7, R.id.button11, R.id.button11, R.id.button4);
		assertEquals("20.00", text(calculator, R.id.goster));
		assertEquals("%20", text(calculator, R.id.liste));
	}
	
	@Test
	public void clearStartsOver() {
		for (String theme : new String[] {"2", "3"}) {
			prefs(theme, null);
			Activity calculator = launch();
			// Builds up a result, a list and a typed 1 before clearing, so every view has
			// something to reset.
			click(calculator, R.id.button2, R.id.button13, R.id.button4, R.id.button7, R.id.button13, R.id.button4, R.id.button1, R.id.temizle);
			assertEquals("0", text(calculator, R.id.sonuc));
			assertEquals("", text(calculator, R.id.islem));
			assertEquals("", text(calculator, R.id.liste));
			assertEquals("", text(calculator, R.id.goster));
			assertEquals(View.INVISIBLE, visibility(calculator, R.id.yuzde));
			// After clearing, the next entry becomes the result again instead of folding into the
			// old 60: 30 gives 30.00.
			click(calculator, R.id.button3, R.id.button13, R.id.button4);
			assertEquals("30.00", text(calculator, R.id.goster));
		}
	}
	
	@Test
	public void labelsFollowTheLanguage() {
		// An empty language falls back to the Turkish labels, and MENU reads the same in every
		// language.
		String[][] cases = {
			{"eng", "Data İnput:", "Data List:", "Result:", "+ADD"},
			{"it", "Input Dati:", "Lista Dati:", "Risultato:", "+ADD"},
			{"tr", "Oran Girişi:", "Oranlar:", "Sonuç:", "+EKLE"},
			{"", "Oran Girişi:", "Oranlar:", "Sonuç:", "+EKLE"},
		};
		for (String[] expected : cases) {
			prefs(null, expected[0]);
			Activity calculator = launch();
			assertEquals(expected[1], text(calculator, R.id.textview3));
			assertEquals(expected[2], text(calculator, R.id.textview2));
			assertEquals(expected[3], text(calculator, R.id.textview1));
			assertEquals(expected[4], text(calculator, R.id.button4));
			assertEquals("MENU", text(calculator, R.id.button15));
		}
		// ThemeActivity also follows the language: English gives it the +ADD label.
		prefs("3", "eng");
		assertEquals("+ADD", text(launch(), R.id.button4));
	}
	
	/**
	 * Checks the pressed drawable and text colour right after the click, then the normal drawable
	 * and white text once the timers have run.
	 */
	private void assertPressedLook(Activity calculator, int key, int color, int pressed, int normal) throws InterruptedException {
		click(calculator, key);
		assertEquals(pressed, background(calculator, key));
		assertEquals(color, textColor(calculator, key));
		// The 500 ms wait is far longer than the 100 ms that the test name gives, so the Timer
		// task that restores the look has fired and its main-thread work has run.
		waitTimers(500);
		assertEquals(normal, background(calculator, key));
		assertEquals(0xFFFFFFFF, textColor(calculator, key));
	}
	
	@Test
	public void themeChoosesTheDrawablesAndAPressShowsThePressedLookFor100ms() throws InterruptedException {
		// No theme is stored at this point, so the launcher opens the blue look of
		// OrginalActivity.
		Activity blue = launch();
		assertEquals(R.drawable.edittext_2, background(blue, R.id.linear25));
		assertEquals(R.drawable.edittext_3, background(blue, R.id.linear22));
		assertEquals(R.drawable.buttonbas_2, background(blue, R.id.button1));
		assertPressedLook(blue, R.id.button1, 0xFF039BE5, R.drawable.buttonbas_1, R.drawable.buttonbas_2);
		
		prefs("2", null);
		Activity pink = launch();
		assertEquals(R.drawable.buttonbas1_4, background(pink, R.id.linear25));
		assertEquals(R.drawable.buttonbas1_3, background(pink, R.id.linear23));
		assertEquals(R.drawable.buttonbas1_2, background(pink, R.id.temizle));
		assertPressedLook(pink, R.id.temizle, 0xFFD32F2F, R.drawable.buttonbas1_1, R.drawable.buttonbas1_2);
		
		prefs("3", null);
		// For ThemeActivity only the add key's text colour is checked: green while pressed, then
		// black.
		Activity plain = launch();
		click(plain, R.id.button4);
		assertEquals(0xFF4CAF50, textColor(plain, R.id.button4));
		waitTimers(500);
		assertEquals(0xFF000000, textColor(plain, R.id.button4));
	}
	
	@Test
	public void menuOpensTheSettingsAndClosesTheCalculator() {
		for (String theme : new String[] {"1", "3"}) {
			prefs(theme, null);
			Activity calculator = launch();
			assertTrue(open(calculator, R.id.button15) instanceof AyarlarActivity);
			// isFinishing shows that the calculator called finish after starting the settings
			// screen.
			assertTrue(calculator.isFinishing());
		}
	}
	
	@Test
	public void backClosesOnlyOnASecondPressWithin700ms() throws InterruptedException {
		prefs(null, "eng");
		Activity calculator = launch();
		// onBackPressed is called directly; the English toast shows the first press only warns.
		calculator.onBackPressed();
		assertEquals("Touch twice to exit..", ShadowToast.getTextOfLatestToast());
		assertFalse(calculator.isFinishing());
		// A 1000 ms wait outlasts the 700 ms window, so the next press counts as a first press
		// again and the press right after it closes the screen.
		waitTimers(1000);
		calculator.onBackPressed();
		assertFalse(calculator.isFinishing());
		calculator.onBackPressed();
		assertTrue(calculator.isFinishing());
		
		// Italian on ThemeActivity: two presses with no wait between them close the screen.
		prefs("3", "it");
		calculator = launch();
		calculator.onBackPressed();
		assertEquals("Tocca due volte per uscire..", ShadowToast.getTextOfLatestToast());
		assertFalse(calculator.isFinishing());
		calculator.onBackPressed();
		assertTrue(calculator.isFinishing());
	}
}
