/*
 * Runs a percentage-stacking calculator screen. Digit buttons build an entry in islem, and the add
 * button folds each entered percentage into the running result in sonuc, records it in liste and
 * shows the result with two decimals in goster. A string flag ekle and a numeric flag cikis carry
 * state between clicks and back presses. One Timer runs short tasks that undo button colour
 * flashes and close the back-press window. On creation the screen also attaches Firebase child
 * listeners to the announcement and version nodes; each rereads its node and may show a dialog in
 * the language stored under "lang". onDestroy detaches both listeners and cancels the timer.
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
import com.google.firebase.FirebaseApp;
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

/**
 * All state lives in fields because every click handler and Firebase callback is an anonymous
 * class that reads and writes it.
 */
public class ThemeActivity extends AppCompatActivity {
	
	/**
	 * Shared by every flash reset and by the back-press window. Its tasks run on the timer's own
	 * background thread, so each one posts its view work through runOnUiThread. Once it is
	 * cancelled in onDestroy it accepts no more tasks.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear20;
	private LinearLayout linear21;
	private LinearLayout linear1;
	private AdView adview3;
	private AdView adview2;
	private LinearLayout linear35;
	private LinearLayout linear25;
	private TextView islem;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private TextView liste;
	private LinearLayout linear30;
	private TextView yuzde;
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
	private Button button15;
	private Button button13;
	private Button temizle;
	private Button button11;
	private Button button4;
	private TextView textview8;
	private TextView sonuc;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Private preferences file "data". Its "lang" value ("eng", "tr", "it" or empty) chooses the
	 * labels, toasts and dialog text throughout the screen.
	 */
	private SharedPreferences data;
	/**
	 * Reassigned on every button flash. An earlier task that is still pending runs anyway, because
	 * the timer keeps its own reference to it.
	 */
	private TimerTask click;
	private TimerTask cik;
	/**
	 * Both builders are kept as fields and reused, so each time a dialog is shown its title and
	 * buttons are set again, overwriting the earlier values.
	 */
	private AlertDialog.Builder duyurudialog;
	private AlertDialog.Builder versiondialog;
	
	/**
	 * Holds "1" once a digit has been typed since the last add or clear, and "+" when there is
	 * nothing new to fold in. The add button checks it before combining the entry.
	 */
	private String ekle = "";
	/**
	 * Back-press state. 2 means the next press opens the exit window, and 1 means a press inside
	 * that window finishes the activity. initializeLogic sets it to 2.
	 */
	private double cikis = 0;
	/**
	 * Version number of this build, compared against the server's version text. Assigned in
	 * initializeLogic.
	 */
	private double vernumber = 0;
	/**
	 * Value that the announcement's "duyuru" field must equal for the announcement dialog to
	 * appear. Assigned in initializeLogic.
	 */
	private String duyuruvar = "";
	/**
	 * Last percentage entered. It is kept here so it survives islem being cleared after each add.
	 */
	private String oran = "";
	/**
	 * Both lists are rebuilt from their node on every read, and only the entry at index 0 is used.
	 */
	private ArrayList<HashMap<String, Object>> duyurumaplist = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> versionmaplist = new ArrayList<>();
	
	private Intent git = new Intent();
	/**
	 * Firebase node whose first child carries the announcement fields read in the listener below.
	 */
	private DatabaseReference duyuru = _firebase.getReference("duyuru");
	private ChildEventListener _duyuru_child_listener;
	private DatabaseReference ver = _firebase.getReference("version");
	private ChildEventListener _ver_child_listener;
	private Intent aaa = new Intent();
	private Intent update = new Intent();
	private Intent duyurulink = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.theme);
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds the views, opens the preferences, wires every button and attaches both Firebase
	 * listeners. Firebase delivers callbacks on the main thread, so they run after onCreate
	 * returns and see the values that initializeLogic sets.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear20 = findViewById(R.id.linear20);
		linear21 = findViewById(R.id.linear21);
		linear1 = findViewById(R.id.linear1);
		adview3 = findViewById(R.id.adview3);
		adview2 = findViewById(R.id.adview2);
		linear35 = findViewById(R.id.linear35);
		linear25 = findViewById(R.id.linear25);
		islem = findViewById(R.id.islem);
		linear22 = findViewById(R.id.linear22);
		linear23 = findViewById(R.id.linear23);
		liste = findViewById(R.id.liste);
		linear30 = findViewById(R.id.linear30);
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
		button15 = findViewById(R.id.button15);
		button13 = findViewById(R.id.button13);
		temizle = findViewById(R.id.temizle);
		button11 = findViewById(R.id.button11);
		button4 = findViewById(R.id.button4);
		textview8 = findViewById(R.id.textview8);
		sonuc = findViewById(R.id.sonuc);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		duyurudialog = new AlertDialog.Builder(this);
		versiondialog = new AlertDialog.Builder(this);
		
		// Each digit button appends its digit to the entry and marks it as new input. The button
		// ids don't match the digits: button5 types 4, button10 types 7 and button8 types 9.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("1"));
				ekle = "1";
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("2"));
				ekle = "1";
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("3"));
				ekle = "1";
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("4"));
				ekle = "1";
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("5"));
				ekle = "1";
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("6"));
				ekle = "1";
			}
		});
		
		button10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("7"));
				ekle = "1";
			}
		});
		
		button9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("8"));
				ekle = "1";
			}
		});
		
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				islem.setText(islem.getText().toString().concat("9"));
				ekle = "1";
			}
		});
		
		button15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Flashes the label blue; 100 ms later the timer resets it to black on the UI
				// thread.
				button15.setTextColor(0xFF039BE5);
				click = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								button15.setTextColor(0xFF000000);
							}
						});
					}
				};
				_timer.schedule(click, 100);
				// Opens AyarlarActivity and finishes this screen. onDestroy then cancels the
				// timer, which can discard the pending colour reset before it runs.
				git.setClass(getApplicationContext(), AyarlarActivity.class);
				startActivity(git);
				finish();
			}
		});
		
		button13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Zero is appended only to a non-empty entry, so no entry starts with 0. On an
				// empty entry the press just keeps ekle at "+".
				if (!islem.getText().toString().equals("")) {
					islem.setText(islem.getText().toString().concat("0"));
					ekle = "1";
				}
				if (islem.getText().toString().equals("")) {
					ekle = "+";
				}
			}
		});
		
		temizle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Resets all calculation state. ekle goes to "+", and the result goes to "0" so
				// the next add seeds from the entry. The entry, the history and the shown result
				// are emptied, and the percent mark is hidden.
				ekle = "+";
				sonuc.setText("0");
				islem.setText("");
				liste.setText("");
				goster.setText("");
				yuzde.setVisibility(View.INVISIBLE);
				temizle.setTextColor(0xFFD32F2F);
				click = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								temizle.setTextColor(0xFF000000);
							}
						});
					}
				};
				_timer.schedule(click, 100);
			}
		});
		
		button11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Deletes the last character when there is one. If the entry becomes empty, ekle
				// goes to "+" so that add won't fold in an empty value.
				if (islem.getText().toString().length() > 0) {
					islem.setText(islem.getText().toString().substring(0, islem.getText().toString().length() - 1));
				}
				if (islem.getText().toString().equals("")) {
					ekle = "+";
				}
				button11.setTextColor(0xFFD32F2F);
				click = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								button11.setTextColor(0xFF000000);
							}
						});
					}
				};
				_timer.schedule(click, 100);
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// When the entry is empty, oran keeps its previous value.
				if (!islem.getText().toString().equals("")) {
					oran = islem.getText().toString();
				}
				// Adds the entered percentage on top of the remaining share of the current result
				if (!sonuc.getText().toString().equals("0") && !ekle.equals("+")) {
					// Example: a result of 20 and an entry of 50 give 20 + (100 - 20) * 50 / 100 =
					// 60, stored as "60.0". Another 50 then gives 60 + 40 * 0.5 = 80. For entries
					// from 0 to 100 the result approaches 100 but never passes it.
					sonuc.setText(String.valueOf(Double.parseDouble(sonuc.getText().toString()) + (100 - Double.parseDouble(sonuc.getText().toString())) * Double.parseDouble(oran) / 100));
					// This append runs before the first-entry branch below. On the first add liste
					// is still empty, so the append is skipped. An entry of "0" is folded into the
					// result but not listed.
					if (!liste.getText().toString().equals("") && !islem.getText().toString().equals("0")) {
						liste.setText(liste.getText().toString().concat(" +%".concat(islem.getText().toString())));
					}
					// Setting ekle here stops the next branch from also running on the same press.
					ekle = "+";
				}
				// First add after start or clear: the result is still "0", so the entry itself
				// becomes the result. For example, typing 20 makes the result "20".
				if ((!ekle.equals("+")) && sonuc.getText().toString().equals("0")) {
					sonuc.setText(islem.getText().toString());
					ekle = "+";
				}
				// Starts the history as "%20" for that first entry; later adds extend it to "%20
				// +%50".
				if (liste.getText().toString().equals("") && !islem.getText().toString().equals("")) {
					liste.setText("%".concat(islem.getText().toString()));
				}
				if (!sonuc.getText().toString().equals("")) {
					yuzde.setVisibility(View.VISIBLE);
				}
				// Formats the raw result with two decimals for display, so "60.0" shows as
				// "60.00". sonuc itself stays hidden after initializeLogic, so goster is what the
				// user sees.
				goster.setText(new DecimalFormat("0.00").format(Double.parseDouble(sonuc.getText().toString())));
				goster.setVisibility(View.VISIBLE);
				// Clears the entry for the next percentage, while oran keeps the value just used.
				islem.setText("");
				button4.setTextColor(0xFF4CAF50);
				click = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								button4.setTextColor(0xFF000000);
							}
						});
					}
				};
				_timer.schedule(click, 100);
			}
		});
		
		// Of this listener's callbacks, only onChildAdded acts. The others read the snapshot or
		// error and do nothing with it.
		_duyuru_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// onChildAdded fires once for every existing child when the listener attaches, and
				// again for each new one. Only the first child, which has no previous sibling,
				// rereads the whole node, so the dialog shows once.
				if (_previousChildName != null) {
					return;
				}
				// Rereads the whole node once instead of using the single child, so the code can
				// pick the first child by position.
				duyuru.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A fresh list on each read drops entries from an earlier read. If a child
						// can't be converted to a map, the exception ends the loop and the list
						// keeps the entries read so far.
						duyurumaplist = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								duyurumaplist.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// The dialog appears only while the first child's "duyuru" field equals
						// duyuruvar. Any other value there turns the announcement off from the
						// server side.
						if (duyuruvar.equals(duyurumaplist.get(0).get("duyuru").toString())) {
							// The language picks which fields are read. "eng" reads the fields
							// ending in eng, while "tr" and an empty language both read the
							// plain-named ones.
							if (data.getString("lang", "").equals("eng")) {
								duyurudialog.setTitle(duyurumaplist.get(0).get("baslikeng").toString());
								duyurudialog.setMessage(duyurumaplist.get(0).get("icerikeng").toString());
								duyurudialog.setPositiveButton(duyurumaplist.get(0).get("okeng").toString(), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// The positive button opens the announcement's "link"
										// field through ACTION_VIEW. The negative button only
										// dismisses the dialog.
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
		duyuru.addChildEventListener(_duyuru_child_listener);
		
		_ver_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _snapshot.getKey();
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Uses the same first-child gate as the announcement listener, so the node is
				// reread once rather than once per child.
				if (_previousChildName != null) {
					return;
				}
				ver.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						versionmaplist = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								versionmaplist.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// Casting vernumber to long turns 19.0 into "19", so it can match the
						// server's "version" text. Any mismatch, older or newer, shows the update
						// dialog.
						if (!String.valueOf((long)(vernumber)).equals(versionmaplist.get(0).get("version").toString())) {
							// The language branches share one layout and differ only in their
							// text. "tr" and an empty language show the same text. The positive
							// button opens the app's store page through ACTION_VIEW.
							if (data.getString("lang", "").equals("eng")) {
								versiondialog.setTitle("New version is available! Would you like to update your app?");
								versiondialog.setPositiveButton("Update!", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										update.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.my.balthazard"));
										update.setAction(Intent.ACTION_VIEW);
										startActivity(update);
									}
								});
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
		// Both listeners stay attached until onDestroy removes them.
		ver.addChildEventListener(_ver_child_listener);
	}
	
	private void initializeLogic() {
		// Local version compared with the server's value on each version read.
		vernumber = 19;
		// Switch value matched against the server's "duyuru" field.
		duyuruvar = "acik";
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alegreyasansblack.ttf"), Typeface.BOLD);
		goster.setVisibility(View.INVISIBLE);
		// Loads both banners with the same request setup.
		adview2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview3.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// Each language branch clears the entry, sets the result to "0" and hides it, sets ekle to
		// "+" and sets cikis to 2. The branches differ only in the add button label.
		if (data.getString("lang", "").equals("it")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			button15.setText("MENU");
			button4.setText("+ADD");
		}
		if (data.getString("lang", "").equals("eng")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			button15.setText("MENU");
			button4.setText("+ADD");
		}
		if (data.getString("lang", "").equals("tr")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			button15.setText("MENU");
			button4.setText("+EKLE");
		}
		if (data.getString("lang", "").equals("")) {
			islem.setText("");
			sonuc.setText("0");
			yuzde.setVisibility(View.INVISIBLE);
			sonuc.setVisibility(View.INVISIBLE);
			ekle = "+";
			cikis = 2;
			button15.setText("MENU");
			button4.setText("+EKLE");
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		// Removing both listeners stops Firebase from calling into this finished activity and
		// showing dialogs on it. Cancelling the timer discards any pending flash or back-press
		// tasks.
		super.onDestroy();
		ver.removeEventListener(_ver_child_listener);
		duyuru.removeEventListener(_duyuru_child_listener);
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// A toast in the stored language appears on every back press, including the one that
		// exits.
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
		// A second back press within 700 ms closes the activity
		if (cikis == 1) {
			finish();
		}
		// The first press opens the window: cikis becomes 1, and a task restores 2 after 700 ms.
		// The check for 1 sits above this block; in the reverse order, one press would set 1 and
		// then exit at once.
		if (cikis == 2) {
			cikis = 1;
			cik = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Runs on the UI thread, the same thread as onBackPressed, so this
							// reset and the back handler's read of cikis don't overlap.
							cikis = 2;
						}
					});
				}
			};
			_timer.schedule(cik, 700);
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
