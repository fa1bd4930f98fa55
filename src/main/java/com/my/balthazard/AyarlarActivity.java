/*
 * Settings screen of five rows that each start another screen and then finish this one. The first
 * two rows only navigate: to the language picker and to GabrielliActivity. The other three first
 * commit theme "1", "2" or "3" to the private "data" preferences and then open the calculator for
 * that theme. Back and every row share one Intent, and after this screen closes the only way back
 * to it is the calculator's menu.
 */
package com.my.balthazard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings menu: opens the language picker and the Gabrielli calculator, and stores the theme
 * under "theme" in the "data" preferences.
 */
public class AyarlarActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private SharedPreferences data;
	
	/**
	 * Reused by every handler: setClass replaces the target before each startActivity, and no
	 * extras or flags are ever added.
	 */
	private Intent git = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.ayarlar);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		// The same private "data" file that MainActivity and the calculators read, so a theme
		// written here also decides the screen at the next launch.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					git.setClass(getApplicationContext(), LangActivity.class);
					startActivity(git);
					// finish() keeps the settings screen out of the back stack, so it is not left
					// underneath the screen just opened.
					finish();
				}
		});
		
		linear2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					git.setClass(getApplicationContext(), GabrielliActivity.class);
					startActivity(git);
					finish();
				}
		});
		
		// Themes 1 and 2 are the blue and pink looks of OrginalActivity, and theme 3 is
		// ThemeActivity.
		linear3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// commit() stores the value before the calculator starts and reads it; its
					// true/false result is not checked.
					data.edit().putString("theme", "1").commit();
					git.setClass(getApplicationContext(), OrginalActivity.class);
					startActivity(git);
					finish();
				}
		});
		
		linear4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					data.edit().putString("theme", "2").commit();
					git.setClass(getApplicationContext(), OrginalActivity.class);
					startActivity(git);
					finish();
				}
		});
		
		linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					data.edit().putString("theme", "3").commit();
					git.setClass(getApplicationContext(), ThemeActivity.class);
					startActivity(git);
					finish();
				}
		});
	}
	
	/**
	 * Back returns to the calculator of the stored theme, as GabrielliActivity's does.
	 */
	@Override
	public void onBackPressed() {
		// An unset theme reads as "", so it goes to OrginalActivity just as "1" and "2" do.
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
