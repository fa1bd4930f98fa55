/*
 * Lets the user pick the language code ("eng", "tr" or "it") that the other screens read from
 * shared preferences, and marks the current choice. Picking a language writes the code, then
 * starts a fresh copy of this screen and finishes the current one, so the new check mark is drawn
 * from the stored value. The settings row and the back key both return to the settings screen.
 */
package com.my.balthazard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class LangActivity extends AppCompatActivity {
	
	private LinearLayout linear5;
	private ScrollView vscroll1;
	private TextView textview3;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear8;
	private LinearLayout linear7;
	private AdView adview1;
	private TextView textview10;
	private TextView eng;
	private TextView tr;
	private TextView it;
	private TextView textview4;
	/**
	 * The same "data" preferences file the calculator screens read; this screen is where "lang"
	 * gets written.
	 */
	private SharedPreferences data;
	
	/**
	 * One intent reused for every navigation, with only its target class changed before each
	 * start.
	 */
	private Intent git = new Intent();
	private AlertDialog.Builder lang;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.lang);
		com.google.firebase.FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear5 = findViewById(R.id.linear5);
		vscroll1 = findViewById(R.id.vscroll1);
		textview3 = findViewById(R.id.textview3);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear8 = findViewById(R.id.linear8);
		linear7 = findViewById(R.id.linear7);
		adview1 = findViewById(R.id.adview1);
		textview10 = findViewById(R.id.textview10);
		eng = findViewById(R.id.eng);
		tr = findViewById(R.id.tr);
		it = findViewById(R.id.it);
		textview4 = findViewById(R.id.textview4);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		lang = new AlertDialog.Builder(this);
		
		// commit writes the code before it returns, so the new copy of this screen already reads
		// it in initializeLogic and moves the check mark.
		linear3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					data.edit().putString("lang", "eng").commit();
					git.setClass(getApplicationContext(), LangActivity.class);
					startActivity(git);
					finish();
				}
		});
		
		// Same flow as the English row, storing "tr".
		linear4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					data.edit().putString("lang", "tr").commit();
					git.setClass(getApplicationContext(), LangActivity.class);
					startActivity(git);
					finish();
				}
		});
		
		// Same flow, storing "it".
		linear8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					data.edit().putString("lang", "it").commit();
					git.setClass(getApplicationContext(), LangActivity.class);
					startActivity(git);
					finish();
				}
		});
		
		// Returns to the settings screen without changing the stored language.
		linear7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					git.setClass(getApplicationContext(), AyarlarActivity.class);
					startActivity(git);
					finish();
				}
		});
	}
	
	/**
	 * Exactly one row gets the check mark and highlight colour when the stored code is one of the
	 * three known ones; an unknown code marks none.
	 */
	private void initializeLogic() {
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alegreyasansblack.ttf"), Typeface.BOLD);
		adview1.loadAd(new AdRequest.Builder().addTestDevice("B96F0EF397FC13D8AB8CBFD88BE02AFF").build());
		if (data.getString("lang", "").equals("eng")) {
			eng.setText("English ✓");
			eng.setTextColor(0xFFFF5722);
		}
		if (data.getString("lang", "").equals("tr")) {
			tr.setText("Turkish ✓");
			tr.setTextColor(0xFFFF5722);
		}
		// No stored language yet counts as Turkish, matching the fallback the calculator screens
		// use for their labels.
		if (data.getString("lang", "").equals("")) {
			tr.setText("Turkish ✓");
			tr.setTextColor(0xFFFF5722);
		}
		if (data.getString("lang", "").equals("it")) {
			it.setText("Italian ✓");
			it.setTextColor(0xFFFF5722);
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * The back key goes to the settings screen and finishes this one, as the settings row does.
	 */
	@Override
	public void onBackPressed() {
		git.setClass(getApplicationContext(), AyarlarActivity.class);
		startActivity(git);
		finish();
	}
	
	/**
	 * Shows a short toast on the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates; getLocationY below returns its top edge
	 * from the same call.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both ends are included: getRandom(2, 4) calls nextInt(3) and adds 2, giving 2, 3 or 4.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns only the positions whose checked flag is true, as doubles, so checked rows 1 and 5
	 * give [1.0, 5.0].
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Scales a dp value by the display density, so 10 at density 3.0 gives 30.0 pixels.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
