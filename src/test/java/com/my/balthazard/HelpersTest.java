/*
 * Reaches helper methods by name through reflection on OrginalActivity, ThemeActivity,
 * GabrielliActivity and LangActivity. Each result is compared with the platform value it should
 * mirror: toast text, dp conversion, random range, checked list positions, view location and
 * display size.
 */
package com.my.balthazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The helper calls that every screen carries. */
public class HelpersTest extends AppTestBase {
	
	/**
	 * Invokes the first public method, inherited ones included, whose name matches. Method.invoke
	 * unboxes the arguments, and an unknown name fails the test with that name.
	 */
	private Object call(Activity screen, String name, Object... args) throws Exception {
		for (Method method : screen.getClass().getMethods()) {
			if (method.getName().equals(name)) {
				return method.invoke(screen, args);
			}
		}
		throw new AssertionError(name);
	}
	
	@Test
	public void everyScreenHasWorkingHelpers() throws Exception {
		Activity calculator = launch();
		Activity settings = open(calculator, R.id.button15);
		Activity lang = open(settings, R.id.linear1);
		// On the language screen linear7 returns to the settings, whose linear2 opens
		// GabrielliActivity.
		Activity gabrielli = open(open(lang, R.id.linear7), R.id.linear2);
		prefs("3", null);
		Activity plain = launch();
		ListView list = new ListView(calculator);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(calculator, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c", "d"}));
		list.setItemChecked(1, true);
		list.setItemChecked(2, true);
		list.setItemChecked(3, true);
		// Checking 1, 2 and 3 and then unchecking 2 leaves positions 1 and 3, which the helper
		// must return as the doubles 1.0 and 3.0.
		list.setItemChecked(2, false);
		float density = calculator.getResources().getDisplayMetrics().density;
		for (Activity screen : new Activity[] {calculator, plain, gabrielli, lang}) {
			call(screen, "showMessage", "Saved");
			assertEquals("Saved", ShadowToast.getTextOfLatestToast());
			// 8 dp must come back as 8 × density pixels, within 0.001.
			assertEquals(8 * density, (float) call(screen, "getDip", 8), 0.001f);
			Set<Object> seen = new HashSet<>();
			// 200 draws between 4 and 6 must produce all three values and nothing else, so both
			// bounds are inclusive.
			for (int i = 0; i < 200; i++) {
				seen.add(call(screen, "getRandom", 4, 6));
			}
			assertEquals(new HashSet<>(Arrays.asList(4, 5, 6)), seen);
			assertEquals(Arrays.asList(1.0, 3.0), call(screen, "getCheckedItemPositionsToArray", list));
			ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			View bottom = root.getChildAt(root.getChildCount() - 1);
			int[] location = new int[2];
			bottom.getLocationInWindow(location);
			// y must be greater than x so the two values differ, and getLocationX and getLocationY
			// must each return their own coordinate.
			assertTrue(location[1] > location[0]);
			assertEquals(location[0], call(screen, "getLocationX", bottom));
			assertEquals(location[1], call(screen, "getLocationY", bottom));
			assertEquals(screen.getResources().getDisplayMetrics().widthPixels, call(screen, "getDisplayWidthPixels"));
			assertEquals(screen.getResources().getDisplayMetrics().heightPixels, call(screen, "getDisplayHeightPixels"));
		}
	}
}
