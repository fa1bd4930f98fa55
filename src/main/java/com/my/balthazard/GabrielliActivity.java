/*
 * Runs a two-spinner calculator that expresses a new impairment as a percentage of the capacity
 * left after a pre-existing one. Both spinners share one list of the values 0 to 100, and
 * selecting an item in either one recomputes the shared result field from both current positions.
 * The result field shows the value, or an error marker plus a warning, in one of three languages
 * read from stored preferences. The back button and the back key both leave for one of two
 * screens, chosen by a stored theme value, and finish this one.
 */
package com.my.balthazard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class GabrielliActivity extends AppCompatActivity {
	
	/**
	 * Last computed result, written by both spinner listeners on every selection and read only
	 * within the same callback.
	 */
	private double sayi = 0;
	
	/**
	 * Holds the strings "0" to "100" in order, so a spinner position is also the percentage it
	 * shows.
	 */
	private ArrayList<String> sayilist = new ArrayList<>();
	
	private LinearLayout linear3;
	private LinearLayout linear8;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear9;
	private TextView textview6;
	private LinearLayout linear10;
	private AdView adview1;
	private TextView textview10;
	private TextView textview5;
	private TextView textview3;
	private TextView textview9;
	private Spinner onceki;
	private TextView textview4;
	private TextView textview8;
	private Spinner sonraki;
	private TextView textview1;
	private TextView textview7;
	private TextView sonuc;
	private Button button1;
	/**
	 * Private preferences file read for the "lang" and "theme" keys; this screen never writes
	 * them.
	 */
	private SharedPreferences data;
	
	/**
	 * One intent reused for every navigation; only its target class is changed before each start.
	 */
	private Intent git = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.gabrielli);
		com.google.firebase.FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear3 = findViewById(R.id.linear3);
		linear8 = findViewById(R.id.linear8);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		linear9 = findViewById(R.id.linear9);
		textview6 = findViewById(R.id.textview6);
		linear10 = findViewById(R.id.linear10);
		adview1 = findViewById(R.id.adview1);
		textview10 = findViewById(R.id.textview10);
		textview5 = findViewById(R.id.textview5);
		textview3 = findViewById(R.id.textview3);
		textview9 = findViewById(R.id.textview9);
		onceki = findViewById(R.id.onceki);
		textview4 = findViewById(R.id.textview4);
		textview8 = findViewById(R.id.textview8);
		sonraki = findViewById(R.id.sonraki);
		textview1 = findViewById(R.id.textview1);
		textview7 = findViewById(R.id.textview7);
		sonuc = findViewById(R.id.sonuc);
		button1 = findViewById(R.id.button1);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		linear3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
		});
		
		// Reads both spinners' current positions rather than the callback's position argument, so
		// it computes the same value as the other spinner's listener.
		onceki.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Worked example: pre-existing 20 and total 40 give (80 - 60) / 80 * 100 = 25.00.
				// A total below the pre-existing value turns negative (40 and 20 give -33.33) and
				// takes the error branch, as does 100 for both (0 / 0 is NaN).
				@Override
				public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					// New impairment as a percentage of the capacity left after the pre-existing one
					sayi = ((100 - (double)onceki.getSelectedItemPosition() - (100 - (double)sonraki.getSelectedItemPosition())) / (100 - (double)onceki.getSelectedItemPosition()) * 100);
					// Two decimals, so 25 shows as "25.00"; this numeric text stays unless the
					// error branch below overwrites it.
					sonuc.setText(new java.text.DecimalFormat("0.00").format(sayi));
					// Only the four language codes checked below replace the text with "Err"; any
					// other stored code leaves the formatted number on screen beside the warning.
					if (sayi < 0 || Double.isNaN(sayi)) {
						textview6.setVisibility(View.VISIBLE);
						if (data.getString("lang", "").equals("eng")) {
							sonuc.setText("Err");
							textview6.setText("Preexist impairment data cannot be bigger or equal!!");
						}
						if (data.getString("lang", "").equals("tr")) {
							sonuc.setText("Err");
							textview6.setText("Önceki kayıp verisi daha büyük veya eşit olamaz!!");
						}
						// A missing or empty language code gets the Turkish text, the same default
						// used for every label on this screen.
						if (data.getString("lang", "").equals("")) {
							sonuc.setText("Err");
							textview6.setText("Önceki kayıp verisi daha büyük veya eşit olamaz!!");
						}
						if (data.getString("lang", "").equals("it")) {
							sonuc.setText("Err");
							textview6.setText("Dati precedenti non possono essere più grandi o uguali!!");
						}
					}
					// Zero and positive results hide the warning again, so a valid choice after an
					// error clears it.
					if (sayi == 0 || 0 < sayi) {
						textview6.setVisibility(View.INVISIBLE);
					}
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> _param1) {
					
				}
			});
		
		// Uses the same formula as the first spinner, with the warning worded from this spinner's
		// point of view.
		sonraki.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					// New impairment as a percentage of the capacity left after the pre-existing one
					sayi = ((100 - (double)onceki.getSelectedItemPosition() - (100 - (double)sonraki.getSelectedItemPosition())) / (100 - (double)onceki.getSelectedItemPosition()) * 100);
					sonuc.setText(new java.text.DecimalFormat("0.00").format(sayi));
					// A pre-existing value of 100 with a total of 50 gives -50 / 0, which is
					// negative infinity, so it also lands here.
					if (sayi < 0 || Double.isNaN(sayi)) {
						textview6.setVisibility(View.VISIBLE);
						if (data.getString("lang", "").equals("eng")) {
							sonuc.setText("Err");
							textview6.setText("Preexist impairment data cannot be smaller or equal!!");
						}
						if (data.getString("lang", "").equals("tr")) {
							sonuc.setText("Err");
							textview6.setText("Önceki kayıp verisi daha küçük veya eşit olamaz!!");
						}
						if (data.getString("lang", "").equals("")) {
							sonuc.setText("Err");
							textview6.setText("Önceki kayıp verisi daha küçük veya eşit olamaz!!");
						}
						if (data.getString("lang", "").equals("it")) {
							sonuc.setText("Err");
							textview6.setText("Dati preesistenti non possono essere inferiori o uguali!!");
						}
					}
					if (sayi == 0 || 0 < sayi) {
						textview6.setVisibility(View.INVISIBLE);
					}
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> _param1) {
					
				}
			});
		
		// Leaves for the theme screen when the stored theme is "3" and for the default screen
		// otherwise, finishing this activity so it is not kept behind.
		button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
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
		});
	}
	
	/**
	 * Runs once from onCreate after the views are bound; the warning starts hidden until a
	 * selection produces an error.
	 */
	private void initializeLogic() {
		textview6.setVisibility(View.INVISIBLE);
		// 101 entries, where index i holds the string for i; the formula depends on this, since it
		// uses positions directly as percentages.
		sayilist.add("0");
		sayilist.add("1");
		sayilist.add("2");
		sayilist.add("3");
		sayilist.add("4");
		sayilist.add("5");
		sayilist.add("6");
		sayilist.add("7");
		sayilist.add("8");
		sayilist.add("9");
		sayilist.add("10");
		sayilist.add("11");
		sayilist.add("12");
		sayilist.add("13");
		sayilist.add("14");
		sayilist.add("15");
		sayilist.add("16");
		sayilist.add("17");
		sayilist.add("18");
		sayilist.add("19");
		sayilist.add("20");
		sayilist.add("21");
		sayilist.add("22");
		sayilist.add("23");
		sayilist.add("24");
		sayilist.add("25");
		sayilist.add("26");
		sayilist.add("27");
		sayilist.add("28");
		sayilist.add("29");
		sayilist.add("30");
		sayilist.add("31");
		sayilist.add("32");
		sayilist.add("33");
		sayilist.add("34");
		sayilist.add("35");
		sayilist.add("36");
		sayilist.add("37");
		sayilist.add("38");
		sayilist.add("39");
		sayilist.add("40");
		sayilist.add("41");
		sayilist.add("42");
		sayilist.add("43");
		sayilist.add("44");
		sayilist.add("45");
		sayilist.add("46");
		sayilist.add("47");
		sayilist.add("48");
		sayilist.add("49");
		sayilist.add("50");
		sayilist.add("51");
		sayilist.add("52");
		sayilist.add("53");
		sayilist.add("54");
		sayilist.add("55");
		sayilist.add("56");
		sayilist.add("57");
		sayilist.add("58");
		sayilist.add("59");
		sayilist.add("60");
		sayilist.add("61");
		sayilist.add("62");
		sayilist.add("63");
		sayilist.add("64");
		sayilist.add("65");
		sayilist.add("66");
		sayilist.add("67");
		sayilist.add("68");
		sayilist.add("69");
		sayilist.add("70");
		sayilist.add("71");
		sayilist.add("72");
		sayilist.add("73");
		sayilist.add("74");
		sayilist.add("75");
		sayilist.add("76");
		sayilist.add("77");
		sayilist.add("78");
		sayilist.add("79");
		sayilist.add("80");
		sayilist.add("81");
		sayilist.add("82");
		sayilist.add("83");
		sayilist.add("84");
		sayilist.add("85");
		sayilist.add("86");
		sayilist.add("87");
		sayilist.add("88");
		sayilist.add("89");
		sayilist.add("90");
		sayilist.add("91");
		sayilist.add("92");
		sayilist.add("93");
		sayilist.add("94");
		sayilist.add("95");
		sayilist.add("96");
		sayilist.add("97");
		sayilist.add("98");
		sayilist.add("99");
		sayilist.add("100");
		// Both adapters share the same list instance, so the two spinners always offer the same
		// range.
		onceki.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, sayilist));
		sonraki.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, sayilist));
		// Sets the back label per language; an unrecognised code leaves the layout's own text.
		if (data.getString("lang", "").equals("eng")) {
			button1.setText("BACK");
		}
		if (data.getString("lang", "").equals("tr")) {
			button1.setText("GERİ");
		}
		if (data.getString("lang", "").equals("")) {
			button1.setText("GERİ");
		}
		if (data.getString("lang", "").equals("it")) {
			button1.setText("INDIETRO");
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Follows the same rule as the back button: theme "3" opens the theme screen and any other
	 * value opens the default screen.
	 */
	@Override
	public void onBackPressed() {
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
	/**
	 * Runs after onCreate has finished, applying the bold asset font to two headings, starting the
	 * ad load and localising the field labels.
	 */
	@Override
	protected void onPostCreate(Bundle _savedInstanceState) {
		super.onPostCreate(_savedInstanceState);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alegreyasansblack.ttf"), Typeface.BOLD);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alegreyasansblack.ttf"), Typeface.BOLD);
		// The builder registers one test device before the request is built and passed to the
		// banner view.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("B96F0EF397FC13D8AB8CBFD88BE02AFF").build());
		// Same language rules as elsewhere on this screen: empty falls back to Turkish and unknown
		// codes keep the layout text.
		if (data.getString("lang", "").equals("eng")) {
			textview1.setText("RESULT :");
			textview3.setText("Pre-existing Impairment :");
			textview4.setText("Current Total Impairment (New and Pre-exist) :");
		}
		if (data.getString("lang", "").equals("tr")) {
			textview1.setText("SONUÇ :");
			textview3.setText("Önceki Kayıp :");
			textview4.setText("En Son Toplam Kayıp(Yeni ve Eski Birlikte) :");
		}
		if (data.getString("lang", "").equals("")) {
			textview1.setText("SONUÇ :");
			textview3.setText("Önceki Kayıp :");
			textview4.setText("En Son Toplam Kayıp(Yeni ve Eski Birlikte) :");
		}
		if (data.getString("lang", "").equals("it")) {
			textview1.setText("RISULTATO :");
			textview3.setText("Menomazione Preesistente :");
			textview4.setText("Menomazione Attuale (Nuovo e Preesistente) :");
		}
	}
	/**
	 * Shows a short toast on the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates; getLocationY below reads the second slot
	 * of the same array.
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
	 * The range includes both ends: getRandom(1, 6) calls nextInt(6) and adds 1, giving 1 to 6.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Keeps only entries whose checked flag is true and returns their positions as doubles, so a
	 * list with rows 0 and 3 checked gives [0.0, 3.0].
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
	 * Converts density-independent pixels to pixels, so 16 on a display with density 2.0 gives
	 * 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Pixel size of the current display from the resource metrics; the height method below works
	 * the same way.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
