// Replacement for Firebase Realtime Database: a reference to one node, addressed by a path of
// keys separated by "/". Each listener reads the file anew and is called later on the main
// thread, never inside the call that registers it; a child listener removed before then is not
// called. A file that can't be read or parsed ends the listener in onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {
	
	private final String path;
	
	private final Set<ChildEventListener> listening = new HashSet<>();
	
	DatabaseReference(String _path) {
		path = _path;
	}
	
	public ChildEventListener addChildEventListener(final ChildEventListener _listener) {
		listening.add(_listener);
		later(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _node) {
				String _previous = null;
				for (DataSnapshot _child : _node.getChildren()) {
					if (listening.contains(_listener)) {
						_listener.onChildAdded(_child, _previous);
					}
					_previous = _child.getKey();
				}
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				if (listening.contains(_listener)) {
					_listener.onCancelled(_error);
				}
			}
		});
		return _listener;
	}
	
	public void removeEventListener(ChildEventListener _listener) {
		listening.remove(_listener);
	}
	
	public void addListenerForSingleValueEvent(ValueEventListener _listener) {
		later(_listener);
	}
	
	/**
	 * Reads the node on the main thread after the caller returns and hands it to the listener.
	 */
	private void later(final ValueEventListener _listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				DataSnapshot _node;
				try {
					_node = read();
				}
				catch (IOException | JSONException _e) {
					_listener.onCancelled(new DatabaseError(DatabaseError.UNREADABLE, _e.toString()));
					return;
				}
				_listener.onDataChange(_node);
			}
		});
	}
	
	private DataSnapshot read() throws IOException, JSONException {
		Object _value = null;
		String _file = System.getProperty("firebase.database.file");
		if (_file != null) {
			_value = toJava(new JSONObject(new String(Files.readAllBytes(Paths.get(_file)), StandardCharsets.UTF_8)));
		}
		String _key = null;
		for (String _segment : path.split("/")) {
			if (!_segment.isEmpty()) {
				_key = _segment;
				_value = _value instanceof Map ? ((Map<?, ?>) _value).get(_segment) : null;
			}
		}
		return new DataSnapshot(_key, _value);
	}
	
	/**
	 * Objects become HashMaps and whole numbers Longs; text stays String and JSON null leaves no
	 * value.
	 */
	private static Object toJava(Object _json) throws JSONException {
		if (_json instanceof JSONObject) {
			HashMap<String, Object> _map = new HashMap<>();
			Iterator<String> _keys = ((JSONObject) _json).keys();
			while (_keys.hasNext()) {
				String _key = _keys.next();
				Object _value = toJava(((JSONObject) _json).get(_key));
				if (_value != null) {
					_map.put(_key, _value);
				}
			}
			return _map;
		}
		if (_json instanceof Number) {
			Number _number = (Number) _json;
			return _number.doubleValue() == _number.longValue() ? (Object) _number.longValue() : (Object) _number.doubleValue();
		}
		return _json == JSONObject.NULL ? null : _json;
	}
}
