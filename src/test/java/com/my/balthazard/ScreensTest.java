/*
 * Moves between screens as a user would, by clicking rows and keys or calling onBackPressed and
 * then starting whatever intent the screen sent. It checks where each path lands, what the
 * settings and language screens store in "data", and what GabrielliActivity shows for chosen
 * spinner positions. In the settings, linear1 opens the languages, linear2 opens Gabrielli, and
 * linear3, linear4 and linear5 choose themes 1, 2 and 3. On the language screen, linear3, linear4
 * and linear8 pick English, Turkish and Italian, and linear7 goes back.
 */
package com.my.balthazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

/** The launcher, GabrielliActivity, LangActivity and AyarlarActivity. */
public class ScreensTest extends AppTestBase {
	
	@Test
	public void theLauncherOpensTheCalculatorOfTheStoredThemeAndCloses() {
		// With no theme stored, the launcher opens OrginalActivity and finishes itself.
		Activity launcher = launcher();
		assertTrue(next(launcher) instanceof OrginalActivity);
		assertTrue(launcher.isFinishing());
		prefs("2", null);
		assertTrue(launch() instanceof OrginalActivity);
		prefs("3", null);
		assertTrue(launch() instanceof ThemeActivity);
	}
	
	/**
	 * Goes from the calculator to its menu key, then to the settings row that opens
	 * GabrielliActivity.
	 */
	private Activity gabrielli() {
		return open(open(launch(), R.id.button15), R.id.linear2);
	}
	
	private void select(Activity gabrielli, int onceki, int sonraki) {
		((Spinner) gabrielli.findViewById(R.id.onceki)).setSelection(onceki);
		((Spinner) gabrielli.findViewById(R.id.sonraki)).setSelection(sonraki);
		// Idling the main looper lets the selection callbacks run, so the screen updates before
		// the result is read.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void gabrielliGivesTheNewLossAsAShareOfWhatWasLeft() {
		prefs(null, "eng");
		Activity gabrielli = gabrielli();
		// Reading the positions as percentages, the expected 25.00 is (40 − 20) / (100 − 20) ×
		// 100, and the warning stays hidden.
		select(gabrielli, 20, 40);
		assertEquals("25.00", text(gabrielli, R.id.sonuc));
		assertEquals(View.INVISIBLE, visibility(gabrielli, R.id.textview6));
		// A preexisting value above the current one shows Err and a visible warning; the test pins
		// the exact wording each pair gives.
		select(gabrielli, 60, 40);
		assertEquals("Err", text(gabrielli, R.id.sonuc));
		assertEquals(View.VISIBLE, visibility(gabrielli, R.id.textview6));
		assertEquals("Preexist impairment data cannot be bigger or equal!!", text(gabrielli, R.id.textview6));
		select(gabrielli, 60, 10);
		assertEquals("Preexist impairment data cannot be smaller or equal!!", text(gabrielli, R.id.textview6));
		// Equal values are accepted: the result is 0.00 and the warning is hidden again.
		select(gabrielli, 10, 10);
		assertEquals("0.00", text(gabrielli, R.id.sonuc));
		assertEquals(View.INVISIBLE, visibility(gabrielli, R.id.textview6));
	}
	
	@Test
	public void gabrielliLabelsFollowTheLanguage() {
		Activity gabrielli = gabrielli();
		assertEquals("SONUÇ :", text(gabrielli, R.id.textview1));
		assertEquals("GERİ", text(gabrielli, R.id.button1));
		// No language is stored, so the warning is in Turkish.
		select(gabrielli, 50, 10);
		assertEquals("Önceki kayıp verisi daha küçük veya eşit olamaz!!", text(gabrielli, R.id.textview6));
		prefs(null, "it");
		gabrielli = gabrielli();
		assertEquals("RISULTATO :", text(gabrielli, R.id.textview1));
		assertEquals("Menomazione Preesistente :", text(gabrielli, R.id.textview3));
		assertEquals("Menomazione Attuale (Nuovo e Preesistente) :", text(gabrielli, R.id.textview4));
		assertEquals("INDIETRO", text(gabrielli, R.id.button1));
	}
	
	@Test
	public void gabrielliGoesBackToTheCalculatorOfTheStoredTheme() {
		Activity gabrielli = gabrielli();
		assertTrue(open(gabrielli, R.id.button1) instanceof OrginalActivity);
		assertTrue(gabrielli.isFinishing());
		prefs("3", null);
		gabrielli = gabrielli();
		// Once theme "3" is stored, both the back key and button1 lead to ThemeActivity.
		gabrielli.onBackPressed();
		assertTrue(next(gabrielli) instanceof ThemeActivity);
		assertTrue(open(gabrielli(), R.id.button1) instanceof ThemeActivity);
	}
	
	@Test
	public void aLanguageIsStoredAndTickedWhenTheScreenReopens() {
		Activity lang = open(open(launch(), R.id.button15), R.id.linear1);
		assertEquals("Turkish ✓", text(lang, R.id.tr));
		// Picking a language starts a fresh language screen, which open() returns, so the tick is
		// read from the new screen.
		lang = open(lang, R.id.linear8);
		assertEquals("it", data().getString("lang", ""));
		assertEquals("Italian ✓", text(lang, R.id.it));
		// The ticked row also turns orange, and English no longer has a tick.
		assertEquals(0xFFFF5722, textColor(lang, R.id.it));
		assertEquals("English", text(lang, R.id.eng));
		lang = open(lang, R.id.linear3);
		assertEquals("English ✓", text(lang, R.id.eng));
		lang = open(lang, R.id.linear4);
		assertEquals("tr", data().getString("lang", ""));
	}
	
	@Test
	public void theLanguagePickerGoesBackToTheSettings() {
		Activity lang = open(open(launch(), R.id.button15), R.id.linear1);
		// linear7 leaves the picker for the settings and finishes the picker. Back behaves the
		// same, and Back on the settings then returns to OrginalActivity because no theme is
		// stored.
		assertTrue(open(lang, R.id.linear7) instanceof AyarlarActivity);
		assertTrue(lang.isFinishing());
		lang = open(open(launch(), R.id.button15), R.id.linear1);
		lang.onBackPressed();
		Activity settings = next(lang);
		assertTrue(settings instanceof AyarlarActivity);
		settings.onBackPressed();
		assertTrue(next(settings) instanceof OrginalActivity);
	}
	
	@Test
	public void italianChosenInTheSettingsLabelsTheCalculator() {
		// Italian is picked, then two Back presses lead to the calculator, which must already show
		// Italian labels.
		Activity lang = open(open(open(launch(), R.id.button15), R.id.linear1), R.id.linear8);
		lang.onBackPressed();
		Activity settings = next(lang);
		settings.onBackPressed();
		assertEquals("Input Dati:", text(next(settings), R.id.textview3));
	}
	
	@Test
	public void theSettingsStoreTheThemeAndOpenItsCalculator() {
		Activity settings = open(launch(), R.id.button15);
		// linear4 stores theme "2", opens the pink OrginalActivity and closes the settings.
		Activity pink = open(settings, R.id.linear4);
		assertTrue(settings.isFinishing());
		assertEquals("2", data().getString("theme", ""));
		assertEquals(R.drawable.buttonbas1_2, background(pink, R.id.button1));
		// From the pink calculator, the menu key and then linear5 store "3" and open
		// ThemeActivity, which the launcher now picks as well.
		Activity plain = open(open(pink, R.id.button15), R.id.linear5);
		assertEquals("3", data().getString("theme", ""));
		assertTrue(plain instanceof ThemeActivity);
		assertTrue(launch() instanceof ThemeActivity);
		settings = open(plain, R.id.button15);
		// Back on the settings follows the stored "3" to ThemeActivity.
		settings.onBackPressed();
		plain = next(settings);
		assertTrue(plain instanceof ThemeActivity);
		// linear3 switches back to theme "1" and the blue drawables.
		Activity blue = open(open(plain, R.id.button15), R.id.linear3);
		assertEquals("1", data().getString("theme", ""));
		assertEquals(R.drawable.buttonbas_2, background(blue, R.id.button1));
		assertTrue(open(open(blue, R.id.button15), R.id.linear1) instanceof LangActivity);
		assertTrue(open(open(launch(), R.id.button15), R.id.linear2) instanceof GabrielliActivity);
	}
}
