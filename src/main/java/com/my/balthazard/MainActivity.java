/*
 * Reads "theme" once in onCreate without setting any layout, starts the matching calculator
 * through a reusable Intent and then finishes, so the launcher never stays open behind it.
 */
package com.my.balthazard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. Opens the calculator of the stored theme, ThemeActivity for "3" and OrginalActivity
 * otherwise, and closes itself.
 */
public class MainActivity extends AppCompatActivity {
	
	private SharedPreferences data;
	
	private Intent git = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		// With the "" default, an unset theme fails the "3" test and lands on OrginalActivity, the
		// same rule the settings screen's back key uses.
		if (data.getString("theme", "").equals("3")) {
			git.setClass(getApplicationContext(), ThemeActivity.class);
			startActivity(git);
			finish();
		}
		else {
			git.setClass(getApplicationContext(), OrginalActivity.class);
			startActivity(git);
			finish();
		}
	}
}
