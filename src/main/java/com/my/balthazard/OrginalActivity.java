/*
 * Runs a percentage-combining calculator: digit buttons build an entry in islem, and button4 folds
 * it into the running value in sonuc as s + (100 − s) × p / 100, logs it in liste and shows it to
 * two decimals in goster. Each press also flashes its button through a 100 ms task on the shared
 * Timer, with drawables chosen by the "theme" preference, while labels and toasts follow "lang".
 * Listeners on the "version" and "duyuru" database nodes may show an update prompt or an
 * announcement. The ekle flag, Timer and cikis state are shared across handlers, and onDestroy
 * detaches listeners and cancels the Timer.
 */
package com.my.balthazard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class OrginalActivity extends AppCompatActivity {
	
	/**
	 * A single background thread runs every press-feedback task and the back-press window task.
	 * Its tasks do not run on the UI thread, so each one posts its view changes through
	 * runOnUiThread. onDestroy cancels it, which also drops any task still pending.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear20;
	private LinearLayout linear21;
	private LinearLayout linear1;
	private AdView adview2;
	private AdView adview1;
	private LinearLayout linear35;
	private LinearLayout linear25;
	private LinearLayout linear34;
	/**
	 * Digits typed for the current entry. button4 reads this text as the next percentage and then
	 * clears it, and button11 trims it one character at a time.
	 */
	private TextView islem;
	private TextView textview3;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private LinearLayout linear33;
	/**
	 * History of added entries, built by button4 as "%20" for the first and " +%50" appended for
	 * each later one, so two adds read "%20 +%50".
	 */
	private TextView liste;
	private TextView textview2;
	private LinearLayout linear32;
	private LinearLayout linear30;
	private TextView textview1;
	/**
	 * Kept invisible until button4 runs with a non-empty sonuc; temizle hides it again.
	 */
	private TextView yuzde;
	/**
	 * Shows sonuc formatted with two decimals. It starts invisible in initializeLogic and is made
	 * visible by the first button4 press.
	 */
	private TextView goster;
	private LinearLayout linear27;
	private LinearLayout linear26;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear38;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button5;
	private Button button7;
	private Button button6;
	private Button button10;
	private Button button9;
	private Button button8;
	private LinearLayout linear39;
	private Button button13;
	private Button button15;
	private Button temizle;
	private Button button11;
	private Button button4;
	private TextView textview8;
	/**
	 * Holds the raw running value as text, for example "60.0". The text "0" means no value yet,
	 * and button4 parses it back with Double.parseDouble on every press; the language branches in
	 * initializeLogic hide it, leaving goster as the visible result.
	 */
	private TextView sonuc;
	/**
	 * Built once and reused, so each announcement branch must set its title, message and both
	 * buttons before create().show().
	 */
	private AlertDialog.Builder duyurudialog;
	private AlertDialog.Builder versiondialog;
	
	/**
	 * Private preferences file whose "theme" and "lang" keys drive drawables and texts. Handlers
	 * read the keys on every use instead of caching them, and a missing key yields "", which the
	 * code treats the same as theme "1" and as Turkish.
	 */
	private SharedPreferences data;
	/**
	 * Holds only the most recent feedback task. Reassigning it on a later press does not cancel an
	 * earlier task, because the Timer keeps its own reference to each scheduled task.
	 */
	private TimerTask click;
	/**
	 * Task that closes the 700 ms back-press window by setting cikis back to 2.
	 */
	private TimerTask cik;
	
	/**
	 * Entry state shared by the buttons: "1" after a digit has been typed, "+" when nothing is
	 * pending. button4 only combines or copies an entry while it is not "+", and then sets it to
	 * "+", so repeated presses without new digits change nothing.
	 */
	private String ekle = "";
	/**
	 * Local version number; the version listener compares it, as a whole-number string, with the
	 * "version" field of the first remote child.
	 */
	private double vernumber = 0;
	/**
	 * Value the first "duyuru" child must hold in its "duyuru" field for the announcement dialog
	 * to appear; it is set in initializeLogic.
	 */
	private String duyuruvar = "";
	/**
	 * Back-press state: 2 means idle, 1 means a first press was made within the last 700 ms. It
	 * stays 0 until a language branch in initializeLogic sets it to 2.
	 */
	private double cikis = 0;
	/**
	 * Last non-empty entry, kept as text. When button4 runs with empty input this keeps the
	 * previous value, but no combining happens then because ekle is already "+".
	 */
	private String oran = "";
	/**
	 * Children of "duyuru" as maps, rebuilt on each full read; only index 0 is used by the dialog
	 * and its link button.
	 */
	private ArrayList<HashMap<String, Object>> duyurumaplist = new ArrayList<>();
	/**
	 * Children of "version" as maps, rebuilt on each full read; only index 0 is compared.
	 */
	private ArrayList<HashMap<String, Object>> versionmaplist = new ArrayList<>();
	
	private Intent aaa = new Intent();
	/**
	 * Reused intent for opening the settings screen from button15.
	 */
	private Intent git = new Intent();
	/**
	 * Reused intent for the update button; its data and action are set again before each start.
	 */
	private Intent update = new Intent();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	/**
	 * Reference to the "version" node; its child listener is attached at the end of initialize and
	 * removed in onDestroy.
	 */
	private DatabaseReference ver = _firebase.getReference("version");
	private ChildEventListener _ver_child_listener;
	/**
	 * Reference to the "duyuru" node, handled the same way as ver.
	 */
	private DatabaseReference duyuru = _firebase.getReference("duyuru");
	private ChildEventListener _duyuru_child_listener;
	/**
	 * Reused intent for the announcement's positive button; its URI comes from the "link" field at
	 * click time.
	 */
	private Intent duyurulink = new Intent();
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById there returns
		// null otherwise and the later setOnClickListener calls would fail.
		setContentView(R.layout.orginal);
		com.google.firebase.FirebaseApp.initializeApp(this);
		// initialize binds the views and the preferences file, which initializeLogic then reads
		// and restyles, so this order must stay.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds all views, opens the preferences file, attaches the click handlers, and finally
	 * attaches the two database listeners, whose callbacks may arrive on the main thread at any
	 * later point.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear20 = findViewById(R.id.linear20);
		linear21 = findViewById(R.id.linear21);
		linear1 = findViewById(R.id.linear1);
		adview2 = findViewById(R.id.adview2);
		adview1 = findViewById(R.id.adview1);
		linear35 = findViewById(R.id.linear35);
		linear25 = findViewById(R.id.linear25);
		linear34 = findViewById(R.id.linear34);
		islem = findViewById(R.id.islem);
		textview3 = findViewById(R.id.textview3);
		linear22 = findViewById(R.id.linear22);
		linear23 = findViewById(R.id.linear23);
		linear33 = findViewById(R.id.linear33);
		liste = findViewById(R.id.liste);
		textview2 = findViewById(R.id.textview2);
		linear32 = findViewById(R.id.linear32);
		linear30 = findViewById(R.id.linear30);
		textview1 = findViewById(R.id.textview1);
		yuzde = findViewById(R.id.yuzde);
		goster = findViewById(R.id.goster);
		linear27 = findViewById(R.id.linear27);
		linear26 = findViewById(R.id.linear26);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear38 = findViewById(R.id.linear38);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		button5 = findViewById(R.id.button5);
		button7 = findViewById(R.id.button7);
		button6 = findViewById(R.id.button6);
		button10 = findViewById(R.id.button10);
		button9 = findViewById(R.id.button9);
		button8 = findViewById(R.id.button8);
		linear39 = findViewById(R.id.linear39);
		button13 = findViewById(R.id.button13);
		button15 = findViewById(R.id.button15);
		temizle = findViewById(R.id.temizle);
		button11 = findViewById(R.id.button11);
		button4 = findViewById(R.id.button4);
		textview8 = findViewById(R.id.textview8);
		sonuc = findViewById(R.id.sonuc);
		duyurudialog = new AlertDialog.Builder(this);
		versiondialog = new AlertDialog.Builder(this);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		// Digit pattern shared by all digit buttons: append the digit, set ekle to "1", turn the
		// text blue, then show the pressed drawable and schedule a 100 ms task that restores the
		// normal drawable and white text. Themes "1" and "" use the same buttonbas drawables,
		// theme "2" uses buttonbas1; any other theme value only turns the text blue with no timed
		// reset.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("1"));
				ekle = "1";
				button1.setTextColor(0xFF039BE5);
				// Each theme check rereads the preference; since the three values are distinct, at
				// most one branch runs per press.
				if (data.getString("theme", "").equals("1")) {
					button1.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button1.setBackgroundResource(R.drawable.buttonbas_2);
									button1.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					// The delay is what makes the press visible: the pressed drawable stays for
					// about 100 ms before the task on the Timer thread posts the restore to the UI
					// thread.
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button1.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button1.setBackgroundResource(R.drawable.buttonbas_2);
									button1.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button1.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button1.setBackgroundResource(R.drawable.buttonbas1_2);
									button1.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// Same pattern as button1, appending "2".
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("2"));
				ekle = "1";
				button2.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button2.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button2.setBackgroundResource(R.drawable.buttonbas_2);
									button2.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button2.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button2.setBackgroundResource(R.drawable.buttonbas_2);
									button2.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button2.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button2.setBackgroundResource(R.drawable.buttonbas1_2);
									button2.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// Same pattern as button1, appending "3".
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("3"));
				ekle = "1";
				button3.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button3.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button3.setBackgroundResource(R.drawable.buttonbas_2);
									button3.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button3.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button3.setBackgroundResource(R.drawable.buttonbas_2);
									button3.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button3.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button3.setBackgroundResource(R.drawable.buttonbas1_2);
									button3.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// Button ids do not match digits from here on: button5 appends "4".
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("4"));
				ekle = "1";
				button5.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button5.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button5.setBackgroundResource(R.drawable.buttonbas_2);
									button5.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button5.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button5.setBackgroundResource(R.drawable.buttonbas_2);
									button5.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button5.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button5.setBackgroundResource(R.drawable.buttonbas1_2);
									button5.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// button7 appends "5".
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("5"));
				ekle = "1";
				button7.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button7.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button7.setBackgroundResource(R.drawable.buttonbas_2);
									button7.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button7.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button7.setBackgroundResource(R.drawable.buttonbas_2);
									button7.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button7.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button7.setBackgroundResource(R.drawable.buttonbas1_2);
									button7.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// button6 appends "6".
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("6"));
				ekle = "1";
				button6.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button6.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button6.setBackgroundResource(R.drawable.buttonbas_2);
									button6.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button6.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button6.setBackgroundResource(R.drawable.buttonbas_2);
									button6.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button6.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button6.setBackgroundResource(R.drawable.buttonbas1_2);
									button6.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// button10 appends "7".
		button10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("7"));
				ekle = "1";
				button10.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button10.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button10.setBackgroundResource(R.drawable.buttonbas_2);
									button10.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button10.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button10.setBackgroundResource(R.drawable.buttonbas_2);
									button10.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button10.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button10.setBackgroundResource(R.drawable.buttonbas1_2);
									button10.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// button9 appends "8".
		button9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("8"));
				ekle = "1";
				button9.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button9.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button9.setBackgroundResource(R.drawable.buttonbas_2);
									button9.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button9.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button9.setBackgroundResource(R.drawable.buttonbas_2);
									button9.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button9.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button9.setBackgroundResource(R.drawable.buttonbas1_2);
									button9.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// button8 appends "9".
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("9"));
				ekle = "1";
				button8.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button8.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button8.setBackgroundResource(R.drawable.buttonbas_2);
									button8.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button8.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button8.setBackgroundResource(R.drawable.buttonbas_2);
									button8.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button8.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button8.setBackgroundResource(R.drawable.buttonbas1_2);
									button8.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// Zero key. It appends "0" only when an entry has already started, so an entry can never
		// begin with a zero; on empty input it just sets ekle to "+", keeping button4 from
		// treating an empty entry as pending.
		button13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (!islem.getText().toString().equals("")) {
					islem.setText(islem.getText().toString().concat("0"));
					ekle = "1";
				}
				if (islem.getText().toString().equals("")) {
					ekle = "+";
				}
				button13.setTextColor(0xFF039BE5);
				if (data.getString("theme", "").equals("1")) {
					button13.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button13.setBackgroundResource(R.drawable.buttonbas_2);
									button13.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button13.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button13.setBackgroundResource(R.drawable.buttonbas_2);
									button13.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button13.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button13.setBackgroundResource(R.drawable.buttonbas1_2);
									button13.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// Opens the settings screen. It flashes only the text color, with no theme drawable, and
		// its restore task can still run after finish because the Timer is cancelled only in
		// onDestroy.
		button15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				button15.setTextColor(0xFF039BE5);
				click = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								button15.setTextColor(0xFFFFFFFF);
							}
						});
					}
				};
				_timer.schedule(click, 100);
				git.setClass(getApplicationContext(), AyarlarActivity.class);
				startActivity(git);
				// Finishing removes this screen from the back stack, so returning here means a
				// fresh onCreate and a reset calculation.
				finish();
			}
		});
		
		// Resets everything to the start state: ekle "+", sonuc "0", empty input, history and
		// display, and yuzde hidden. Because sonuc is "0" again, the next button4 press copies the
		// entry instead of combining it.
		temizle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ekle = "+";
				sonuc.setText("0");
				islem.setText("");
				liste.setText("");
				goster.setText("");
				yuzde.setVisibility(View.INVISIBLE);
				temizle.setTextColor(0xFFD32F2F);
				if (data.getString("theme", "").equals("1")) {
					temizle.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									temizle.setBackgroundResource(R.drawable.buttonbas_2);
									temizle.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					temizle.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									temizle.setBackgroundResource(R.drawable.buttonbas_2);
									temizle.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					temizle.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									temizle.setBackgroundResource(R.drawable.buttonbas1_2);
									temizle.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		button11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The length check keeps substring from getting an end index of -1 on empty input.
				if (islem.getText().toString().length() > 0) {
					islem.setText(islem.getText().toString().substring(0, islem.getText().toString().length() - 1));
				}
				// Once the input is empty there is no pending entry, so ekle goes back to "+" and
				// button4 will not try to parse an empty string.
				if (islem.getText().toString().equals("")) {
					ekle = "+";
				}
				button11.setTextColor(0xFFD32F2F);
				if (data.getString("theme", "").equals("1")) {
					button11.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button11.setBackgroundResource(R.drawable.buttonbas_2);
									button11.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button11.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button11.setBackgroundResource(R.drawable.buttonbas_2);
									button11.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button11.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button11.setBackgroundResource(R.drawable.buttonbas1_2);
									button11.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// Adds the typed percentage. On the first add, sonuc is "0" and the entry is copied in; on
		// later adds it is combined with the formula. Then the history grows, the two-decimal
		// display is refreshed and the input is cleared. Example: type 20 and press, giving sonuc
		// "20", liste "%20", goster "20.00"; then type 50 and press, giving sonuc "60.0", liste
		// "%20 +%50", goster "60.00".
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Empty input leaves oran unchanged; in that case ekle is "+", so the combine
				// branch below does not use it.
				if (!islem.getText().toString().equals("")) {
					oran = islem.getText().toString();
				}
				// Combines only when a value exists and a new entry is pending. The formula is s +
				// (100 − s) × p / 100, equal to 100 − (100 − s)(100 − p)/100: with s = 20 and p =
				// 50, (80 × 50 / 100) + 20 = 60. The result is always between s and 100 when both
				// inputs are within 0 to 100.
				if ((!sonuc.getText().toString().equals("0")) && (!ekle.equals("+"))) {
					sonuc.setText(String.valueOf(((100 - Double.parseDouble(sonuc.getText().toString())) * Double.parseDouble(oran) / 100) + Double.parseDouble(sonuc.getText().toString())));
					// Appends to the history only if it has already been started by the first add;
					// an entry of exactly "0" is left out.
					if ((!liste.getText().toString().equals("")) && (!islem.getText().toString().equals("0"))) {
						liste.setText(liste.getText().toString().concat(" +%".concat(islem.getText().toString())));
					}
					// Setting ekle to "+" here also stops the next check from copying the entry
					// over the value just computed.
					ekle = "+";
				}
				// First add: with no value yet, the typed entry becomes the value as-is, for
				// example "20".
				if ((!ekle.equals("+")) && sonuc.getText().toString().equals("0")) {
					sonuc.setText(islem.getText().toString());
					ekle = "+";
				}
				// Starts the history with the first entry; afterwards liste is non-empty and this
				// branch is skipped.
				if (liste.getText().toString().equals("") && (!islem.getText().toString().equals(""))) {
					liste.setText("%".concat(islem.getText().toString()));
				}
				if (!sonuc.getText().toString().equals("")) {
					yuzde.setVisibility(View.VISIBLE);
				}
				// sonuc is parsed again here, so it must always hold a number; DecimalFormat
				// "0.00" rounds to two places, for example 33.3333 to "33.33" and 60.0 to "60.00".
				goster.setText(new DecimalFormat("0.00").format(Double.parseDouble(sonuc.getText().toString())));
				goster.setVisibility(View.VISIBLE);
				// Clearing the input makes the next press without new digits a no-op apart from
				// refreshing the display.
				islem.setText("");
				button4.setTextColor(0xFF4CAF50);
				if (data.getString("theme", "").equals("1")) {
					button4.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button4.setBackgroundResource(R.drawable.buttonbas_2);
									button4.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("")) {
					button4.setBackgroundResource(R.drawable.buttonbas_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button4.setBackgroundResource(R.drawable.buttonbas_2);
									button4.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
				if (data.getString("theme", "").equals("2")) {
					button4.setBackgroundResource(R.drawable.buttonbas1_1);
					click = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									button4.setBackgroundResource(R.drawable.buttonbas1_2);
									button4.setTextColor(0xFFFFFFFF);
								}
							});
						}
					};
					_timer.schedule(click, 100);
				}
			}
		});
		
		// onChildAdded fires once for each child already under "version" and once for each one
		// added later. Only the first child, which has no previous sibling, rereads the whole
		// node, so the dialog appears once.
		_ver_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_previousChildName != null) {
					return;
				}
				// One full read of the node, made after the first child arrives, supplies the
				// ordered list whose index 0 is compared.
				ver.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A fresh list on each read keeps entries from an earlier read from being
						// mixed with the current ones.
						versionmaplist = new ArrayList<>();
						// If a child cannot be read as a map, the exception ends the loop and the
						// list keeps only the children already added.
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								versionmaplist.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// vernumber is cast to long and turned into text, so 19 becomes "19" and
						// is compared with the remote field's text. Any difference, higher or
						// lower, shows the prompt: a remote "20" prompts, a remote "19" does not.
						if (!String.valueOf((long)(vernumber)).equals(versionmaplist.get(0).get("version").toString())) {
							// Only eng, tr, it and the empty value show a prompt, and the empty
							// value uses the Turkish text. versiondialog is one shared builder, so
							// each branch sets its title and both buttons again before showing.
							if (data.getString("lang", "").equals("eng")) {
								versiondialog.setTitle("New version is available! Would you like to update your app?");
								versiondialog.setPositiveButton("Update!", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Opens a fixed store listing URI with ACTION_VIEW; the
										// shared update intent gets its data and action reset
										// before each start.
										update.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.my.balthazard"));
										update.setAction(Intent.ACTION_VIEW);
										startActivity(update);
									}
								});
								// The negative button has no action of its own; the dialog simply
								// closes.
								versiondialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								versiondialog.create().show();
							}
							if (data.getString("lang", "").equals("tr")) {
								versiondialog.setTitle("Yeni versiyon mevcut! Balthazard'ı güncellemek ister misiniz?");
								versiondialog.setPositiveButton("Güncelle!", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										update.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.my.balthazard"));
										update.setAction(Intent.ACTION_VIEW);
										startActivity(update);
									}
								});
								versiondialog.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								versiondialog.create().show();
							}
							if (data.getString("lang", "").equals("")) {
								versiondialog.setTitle("Yeni versiyon mevcut! Balthazard'ı güncellemek ister misiniz?");
								versiondialog.setPositiveButton("Güncelle!", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										update.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.my.balthazard"));
										update.setAction(Intent.ACTION_VIEW);
										startActivity(update);
									}
								});
								versiondialog.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								versiondialog.create().show();
							}
							if (data.getString("lang", "").equals("it")) {
								versiondialog.setTitle("La nuova versione è disponibile! Vuoi aggiornare la tua app?");
								versiondialog.setPositiveButton("Aggiornare!", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										update.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.my.balthazard"));
										update.setAction(Intent.ACTION_VIEW);
										startActivity(update);
									}
								});
								versiondialog.setNegativeButton("Annulla", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								versiondialog.create().show();
							}
						}
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			// Changes to existing "version" children are read but lead to no prompt; only
			// onChildAdded triggers a check.
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			// Read errors are taken from the error object and go no further, so a failed listen
			// shows nothing to the user.
			@Override
			public void onCancelled(DatabaseError _databaseError) {
				final int _errorCode = _databaseError.getCode();
				final String _errorMessage = _databaseError.getMessage();
			}
		};
		// Attaching the listener delivers the existing children through onChildAdded, which starts
		// the version check shortly after the screen opens.
		ver.addChildEventListener(_ver_child_listener);
		
		// As with "version", only the first child under "duyuru" triggers a full reread and
		// possibly a dialog.
		_duyuru_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				if (_previousChildName != null) {
					return;
				}
				duyuru.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// Rebuilt on each read, the same way versionmaplist is.
						duyurumaplist = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								duyurumaplist.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// The announcement shows only when the first child's "duyuru" field equals
						// duyuruvar; any other value shows nothing.
						if (duyuruvar.equals(duyurumaplist.get(0).get("duyuru").toString())) {
							// English reads the fields with the "eng" suffix; "tr" and the empty
							// language read the plain fields. There is no branch for "it", so no
							// announcement appears in that language.
							if (data.getString("lang", "").equals("eng")) {
								duyurudialog.setTitle(duyurumaplist.get(0).get("baslikeng").toString());
								duyurudialog.setMessage(duyurumaplist.get(0).get("icerikeng").toString());
								duyurudialog.setPositiveButton(duyurumaplist.get(0).get("okeng").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// The link is read when the button is clicked, from
										// whatever list duyurumaplist holds at that moment.
										duyurulink.setData(Uri.parse(duyurumaplist.get(0).get("link").toString()));
										duyurulink.setAction(Intent.ACTION_VIEW);
										startActivity(duyurulink);
									}
								});
								duyurudialog.setNegativeButton(duyurumaplist.get(0).get("canceleng").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								duyurudialog.create().show();
							}
							if (data.getString("lang", "").equals("tr")) {
								duyurudialog.setTitle(duyurumaplist.get(0).get("baslik").toString());
								duyurudialog.setMessage(duyurumaplist.get(0).get("icerik").toString());
								duyurudialog.setPositiveButton(duyurumaplist.get(0).get("ok").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										duyurulink.setData(Uri.parse(duyurumaplist.get(0).get("link").toString()));
										duyurulink.setAction(Intent.ACTION_VIEW);
										startActivity(duyurulink);
									}
								});
								duyurudialog.setNegativeButton(duyurumaplist.get(0).get("cancel").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								duyurudialog.create().show();
							}
							// An unset language is treated as Turkish, matching the texts chosen
							// in initializeLogic.
							if (data.getString("lang", "").equals("")) {
								duyurudialog.setTitle(duyurumaplist.get(0).get("baslik").toString());
								duyurudialog.setMessage(duyurumaplist.get(0).get("icerik").toString());
								duyurudialog.setPositiveButton(duyurumaplist.get(0).get("ok").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										duyurulink.setData(Uri.parse(duyurumaplist.get(0).get("link").toString()));
										duyurulink.setAction(Intent.ACTION_VIEW);
										startActivity(duyurulink);
									}
								});
								duyurudialog.setNegativeButton(duyurumaplist.get(0).get("cancel").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								duyurudialog.create().show();
							}
						}
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _databaseError) {
				final int _errorCode = _databaseError.getCode();
				final String _errorMessage = _databaseError.getMessage();
			}
		};
		// Attaching starts delivery of existing "duyuru" children, as with ver.
		duyuru.addChildEventListener(_duyuru_child_listener);
	}
	
	/**
	 * Sets the version and announcement values compared by the listeners, loads fonts and ads,
	 * applies language texts and the start state, then paints the theme. Both the language and the
	 * theme are read once here; later presses read the theme again for their feedback.
	 */
	private void initializeLogic() {
		// Compared with the remote version as the text "19".
		vernumber = 19;
		duyuruvar = "acik";
		// The bold style is requested on top of the font loaded from assets.
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alegreyasansblack.ttf"), Typeface.BOLD);
		// Hidden until the first button4 press makes it visible.
		goster.setVisibility(View.INVISIBLE);
		//ADMOB
		adview1.loadAd(new AdRequest.Builder().addTestDevice("B96F0EF397FC13D8AB8CBFD88BE02AFF").build());
		adview2.loadAd(new AdRequest.Builder().addTestDevice("B96F0EF397FC13D8AB8CBFD88BE02AFF").build());
		//ENGLISH
		if (data.getString("lang", "").equals("eng")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			// sonuc stays hidden; goster shows its formatted value instead.
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			// Arms the back-press logic; with cikis still 0 neither branch in onBackPressed runs.
			cikis = 2;
			textview3.setText("Data İnput:");
			textview2.setText("Data List:");
			textview1.setText("Result:");
			button15.setText("MENU");
			button4.setText("+ADD");
		}
		//ITALIANO
		if (data.getString("lang", "").equals("it")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			textview3.setText("Input Dati:");
			textview2.setText("Lista Dati:");
			textview1.setText("Risultato:");
			button15.setText("MENU");
			button4.setText("+ADD");
		}
		//TÜRKÇE
		if (data.getString("lang", "").equals("tr")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			textview3.setText("Oran Girişi:");
			textview2.setText("Oranlar:");
			textview1.setText("Sonuç:");
			button15.setText("MENU");
			button4.setText("+EKLE");
		}
		//DEFAULT
		if (data.getString("lang", "").equals("")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			textview3.setText("Oran Girişi:");
			textview2.setText("Oranlar:");
			textview1.setText("Sonuç:");
			button15.setText("MENU");
			button4.setText("+EKLE");
		}
		//THEME2
		if (data.getString("theme", "").equals("2")) {
			linear25.setBackgroundResource(R.drawable.buttonbas1_4);
			linear22.setBackgroundResource(R.drawable.buttonbas1_3);
			linear23.setBackgroundResource(R.drawable.buttonbas1_3);
			button1.setBackgroundResource(R.drawable.buttonbas1_2);
			button2.setBackgroundResource(R.drawable.buttonbas1_2);
			button3.setBackgroundResource(R.drawable.buttonbas1_2);
			button4.setBackgroundResource(R.drawable.buttonbas1_2);
			button5.setBackgroundResource(R.drawable.buttonbas1_2);
			button6.setBackgroundResource(R.drawable.buttonbas1_2);
			button7.setBackgroundResource(R.drawable.buttonbas1_2);
			button8.setBackgroundResource(R.drawable.buttonbas1_2);
			button9.setBackgroundResource(R.drawable.buttonbas1_2);
			button10.setBackgroundResource(R.drawable.buttonbas1_2);
			button11.setBackgroundResource(R.drawable.buttonbas1_2);
			temizle.setBackgroundResource(R.drawable.buttonbas1_2);
			button13.setBackgroundResource(R.drawable.buttonbas1_2);
			adview2.setBackgroundColor(0xFF880E4F);
			linear20.setBackgroundColor(0xFFAD1457);
			linear21.setBackgroundColor(0xFFAD1457);
			adview1.setBackgroundColor(0xFF880E4F);
			linear1.setBackgroundColor(0xFFAD1457);
		}
		//THEME1
		if (data.getString("theme", "").equals("1")) {
			linear25.setBackgroundResource(R.drawable.edittext_2);
			linear22.setBackgroundResource(R.drawable.edittext_3);
			linear23.setBackgroundResource(R.drawable.edittext_3);
			button1.setBackgroundResource(R.drawable.buttonbas_2);
			button2.setBackgroundResource(R.drawable.buttonbas_2);
			button3.setBackgroundResource(R.drawable.buttonbas_2);
			button4.setBackgroundResource(R.drawable.buttonbas_2);
			button5.setBackgroundResource(R.drawable.buttonbas_2);
			button6.setBackgroundResource(R.drawable.buttonbas_2);
			button7.setBackgroundResource(R.drawable.buttonbas_2);
			button8.setBackgroundResource(R.drawable.buttonbas_2);
			button9.setBackgroundResource(R.drawable.buttonbas_2);
			button10.setBackgroundResource(R.drawable.buttonbas_2);
			button11.setBackgroundResource(R.drawable.buttonbas_2);
			temizle.setBackgroundResource(R.drawable.buttonbas_2);
			button13.setBackgroundResource(R.drawable.buttonbas_2);
			adview1.setBackgroundColor(0xFF0277BD);
			linear20.setBackgroundColor(0xFF039BE5);
			linear21.setBackgroundColor(0xFF039BE5);
			adview2.setBackgroundColor(0xFF0277BD);
			linear1.setBackgroundColor(0xFF039BE5);
		}
		//THEMEO
		if (data.getString("theme", "").equals("")) {
			linear25.setBackgroundResource(R.drawable.edittext_2);
			linear22.setBackgroundResource(R.drawable.edittext_3);
			linear23.setBackgroundResource(R.drawable.edittext_3);
			button1.setBackgroundResource(R.drawable.buttonbas_2);
			button2.setBackgroundResource(R.drawable.buttonbas_2);
			button3.setBackgroundResource(R.drawable.buttonbas_2);
			button4.setBackgroundResource(R.drawable.buttonbas_2);
			button5.setBackgroundResource(R.drawable.buttonbas_2);
			button6.setBackgroundResource(R.drawable.buttonbas_2);
			button7.setBackgroundResource(R.drawable.buttonbas_2);
			button8.setBackgroundResource(R.drawable.buttonbas_2);
			button9.setBackgroundResource(R.drawable.buttonbas_2);
			button10.setBackgroundResource(R.drawable.buttonbas_2);
			button11.setBackgroundResource(R.drawable.buttonbas_2);
			temizle.setBackgroundResource(R.drawable.buttonbas_2);
			button13.setBackgroundResource(R.drawable.buttonbas_2);
			adview1.setBackgroundColor(0xFF0277BD);
			linear20.setBackgroundColor(0xFF039BE5);
			linear21.setBackgroundColor(0xFF039BE5);
			adview2.setBackgroundColor(0xFF0277BD);
			linear1.setBackgroundColor(0xFF039BE5);
		}
	}
	
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Detaching both listeners stops database callbacks from showing dialogs for a destroyed
	 * activity, and cancelling the Timer drops pending feedback and back-press tasks.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ver.removeEventListener(_ver_child_listener);
		duyuru.removeEventListener(_duyuru_child_listener);
		_timer.cancel();
	}
	
	/**
	 * Needs two presses within 700 ms to exit. A toast appears on every press in the current
	 * language. With cikis at 2, a press sets it to 1 and schedules the reset; a second press
	 * before the reset sees 1 and finishes. Example: presses at 0 ms and 400 ms exit, while
	 * presses at 0 ms and 900 ms only rearm.
	 */
	@Override
	public void onBackPressed() {
		if (data.getString("lang", "").equals("eng")) {
			SketchwareUtil.showMessage(getApplicationContext(), "Touch twice to exit..");
		}
		if (data.getString("lang", "").equals("tr")) {
			SketchwareUtil.showMessage(getApplicationContext(), "Çıkmak için iki kez dokun..");
		}
		if (data.getString("lang", "").equals("")) {
			SketchwareUtil.showMessage(getApplicationContext(), "Çıkmak için iki kez dokun..");
		}
		if (data.getString("lang", "").equals("it")) {
			SketchwareUtil.showMessage(getApplicationContext(), "Tocca due volte per uscire..");
		}
		// This check must stay before the cikis == 2 branch; in the reverse order the first press
		// would set 1 and then finish at once.
		if (cikis == 1) {
			finish();
		}
		if (cikis == 2) {
			cikis = 1;
			cik = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cikis = 2;
						}
					});
				}
			};
			// After 700 ms the task posts cikis = 2 to the UI thread, closing the window.
			_timer.schedule(cik, 700);
		}
	}
	
	/**
	 * Shows a short toast with the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's x position in window coordinates, the first slot filled by
	 * getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the view's y position in window coordinates, the second slot filled by
	 * getLocationInWindow.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value from _min to _max inclusive. With min 3 and max 5, nextInt(3) gives 0 to 2,
	 * shifted to 3 to 5. If _max is less than _min, the bound passed to nextInt is zero or
	 * negative and it throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects checked positions as doubles. The sparse array can also hold entries for positions
	 * that are unchecked, so each entry's value is tested before its key is added.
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
	 * Converts dp to pixels with the display density; at density 2.0, 16 dp gives 32.0 px.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Returns the width in pixels from the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Returns the height in pixels from the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
