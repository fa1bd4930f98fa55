/*
 * Seeds the "data" preferences from system properties and starts MainActivity with the package's
 * launch intent. It then builds whichever screen the launcher asked for, as a device would. Next
 * it walks the view tree, printing each visible non-empty text view under its resource name, and
 * lists the titles of shown dialogs. Last, it draws the decor view into a PNG.
 */
package com.my.balthazard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a launcher would, prints the texts of the first screen and
 * writes a screenshot of it (see README). Not part of the test suite: its name matches none of
 * surefire's test patterns. -Dtheme and -Dlang preset the "data" preferences.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
	
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences.Editor prefs = app.getSharedPreferences("data", Activity.MODE_PRIVATE).edit();
		// Only properties that were given are written, so without -Dlang the key stays unset and
		// the app's default language applies.
		for (String key : new String[] {"theme", "lang"}) {
			if (System.getProperty(key) != null) {
				prefs.putString(key, System.getProperty(key));
			}
		}
		prefs.commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// getNextStartedActivity returns the intent MainActivity passed to startActivity, and its
		// component names the calculator class to build.
		Intent first = shadowOf(launcher).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		View root = screen.getWindow().getDecorView();
		print(root);
		// Every shown dialog is cast to AlertDialog to read its title.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle());
		}
		// NATIVE graphics mode draws real pixels. At w360dp-h640dp on xhdpi, which is 2 px per dp,
		// the decor view is about 720 by 1280 pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// -Dscreenshot overrides the output path. FileOutputStream needs the parent directory,
		// target by default, to exist already.
		File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}
	
	private void print(View view) {
		// The walk is depth-first, so texts print in layout order. Text views that are not
		// themselves VISIBLE, or that hold empty text, are left out.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
