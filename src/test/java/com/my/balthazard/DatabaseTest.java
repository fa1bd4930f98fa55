/*
 * Points the calculator's database at a JSON file named in the firebase.database.file property,
 * then launches calculators and checks the dialogs they raise. A calculator shows an update prompt
 * when the first child under "version" differs from the installed version, and an announcement
 * when its status is "acik". positive() presses a dialog's button, and the intent it starts is
 * read from the calculator. Dialogs are present once launch() returns, but not right after
 * create() alone.
 */
package com.my.balthazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The update prompt and the announcement, read through the database replacement. */
public class DatabaseTest extends AppTestBase {
	
	/**
	 * The store page that the update prompt must open, for this package's id.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.my.balthazard";
	/**
	 * %s takes the announcement status. The fields ending in eng are shown for language "eng", and
	 * the Turkish ones for an empty language.
	 */
	private static final String ANNOUNCEMENT = "{\"duyuru\": {\"d1\": {\"duyuru\": \"%s\", \"link\": \"https://example.org/news\","
			+ " \"baslik\": \"Haber\", \"icerik\": \"Yeni oranlar\", \"ok\": \"Aç\", \"cancel\": \"Kapat\","
			+ " \"baslikeng\": \"News\", \"icerikeng\": \"New rates\", \"okeng\": \"Open\", \"canceleng\": \"Close\"}}}";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@After
	public void noDatabase() {
		// System properties outlive a test, so clearing this one keeps later tests from reading a
		// file left over from this test.
		System.clearProperty("firebase.database.file");
	}
	
	/**
	 * Each call writes a new temporary file and repoints the property, so a test can change the
	 * data between launches. TemporaryFolder deletes the files afterwards.
	 */
	private void database(String json) throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty("firebase.database.file", file.getPath());
	}
	
	private int dialogs() {
		return ShadowDialog.getShownDialogs().size();
	}
	
	private void positive(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the button's listener and the dismissal run before the next
		// started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void aDifferentVersionPromptsAnUpdateThatOpensTheStorePage() throws IOException {
		database("{\"version\": {\"v\": {\"version\": \"20\"}}}");
		for (String theme : new String[] {"1", "3"}) {
			prefs(theme, "eng");
			Activity calculator = launch();
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("New version is available! Would you like to update your app?", shadowOf(prompt).getTitle());
			positive(prompt);
			Intent store = shadowOf(calculator).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(STORE, store.getDataString());
		}
	}
	
	@Test
	public void theVersionCheckComparesTheFirstChildAsText() throws IOException {
		// A numeric 19 in the first child raises no prompt even with "20" in the second child, so
		// only the first child counts and a number is compared as text. A numeric 20 on its own
		// does prompt, and in Turkish, since no language is set.
		database("{\"version\": {\"a\": {\"version\": 19}, \"b\": {\"version\": \"20\"}}}");
		launch();
		assertEquals(0, dialogs());
		database("{\"version\": {\"a\": {\"version\": 20}}}");
		launch();
		assertEquals(1, dialogs());
		assertEquals("Yeni versiyon mevcut! Balthazard'ı güncellemek ister misiniz?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
	
	@Test
	public void anOpenAnnouncementShowsInTheChosenLanguageAndOpensItsLink() throws IOException {
		database(String.format(ANNOUNCEMENT, "acik"));
		prefs("1", "eng");
		Activity calculator = launch();
		AlertDialog announcement = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("News", shadowOf(announcement).getTitle());
		assertEquals("New rates", shadowOf(announcement).getMessage());
		assertEquals("Open", announcement.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		positive(announcement);
		Intent link = shadowOf(calculator).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://example.org/news", link.getDataString());
		
		// An empty language gives the Turkish title on ThemeActivity.
		prefs("3", "");
		launch();
		assertEquals("Haber", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
	
	@Test
	public void aClosedAnnouncementShowsNothing() throws IOException {
		database(String.format(ANNOUNCEMENT, "kapali"));
		// Both calculators are launched, and dialogs() counts every dialog shown during the test,
		// so zero covers both.
		launch();
		prefs("3", null);
		launch();
		assertEquals(0, dialogs());
	}
	
	@Test
	public void theDatabaseAnswersOnlyAfterOnCreate() throws IOException {
		database("{\"version\": {\"v\": {\"version\": \"20\"}}}");
		// After create() alone the answer is still queued; only idling the main looper delivers it
		// and shows the prompt.
		Robolectric.buildActivity(OrginalActivity.class).create();
		assertEquals(0, dialogs());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, dialogs());
	}
	
	@Test
	public void aCalculatorClosedBeforeTheDatabaseAnswersShowsNothing() throws IOException {
		database(String.format(ANNOUNCEMENT, "acik"));
		prefs("3", null);
		// Built by hand so it stops after create(). The menu click finishes the screen and
		// destroy() tears it down, all before the queued answer is delivered.
		ActivityController<? extends Activity> calculator = Robolectric.buildActivity(ThemeActivity.class, shadowOf(launcher()).getNextStartedActivity()).create();
		click(calculator.get(), R.id.button15);
		calculator.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, dialogs());
	}
	
	@Test
	public void anUnreadableDatabaseLeavesTheCalculatorWorking() throws IOException {
		// With truncated JSON no dialog appears, and adding 20 still gives 20.00.
		database("{\"version\": ");
		Activity calculator = launch();
		assertEquals(0, dialogs());
		click(calculator, R.id.button2, R.id.button13, R.id.button4);
		assertEquals("20.00", text(calculator, R.id.goster));
	}
}
