package com.my.balthazard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens as the app joins them: from the launcher intent, then from each intent that a
 * screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	
	protected SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE);
	}
	
	protected void prefs(String theme, String lang) {
		SharedPreferences.Editor editor = data().edit();
		if (theme != null) {
			editor.putString("theme", theme);
		}
		if (lang != null) {
			editor.putString("lang", lang);
		}
		editor.commit();
	}
	
	protected Activity launcher() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}
	
	/** The screen that the launcher opens. */
	protected Activity launch() {
		return next(launcher());
	}
	
	/** Starts the screen that the given one asked for. */
	protected Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		}
		catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
	
	/** Clicks the view and starts the screen that the click asked for. */
	protected Activity open(Activity from, int id) {
		click(from, id);
		return next(from);
	}
	
	protected void click(Activity activity, int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}
	
	protected String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	protected int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}
	
	/** Lets the screens' java.util.Timer tasks run, then the work they handed to the main thread. */
	protected void waitTimers(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	protected int background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}
	
	protected int textColor(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}
}
