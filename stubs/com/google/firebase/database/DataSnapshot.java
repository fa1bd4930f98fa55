// Replacement for Firebase Realtime Database: the value of one node as it was read, with its key.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String _key, Object _value) {
		key = _key;
		value = _value;
	}
	
	public String getKey() {
		return key;
	}
	
	/**
	 * The node's children in key order; none when the node holds no object.
	 */
	@SuppressWarnings("unchecked")
	public Iterable<DataSnapshot> getChildren() {
		ArrayList<DataSnapshot> _children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<String, Object> _entry : new TreeMap<>((Map<String, Object>) value).entrySet()) {
				_children.add(new DataSnapshot(_entry.getKey(), _entry.getValue()));
			}
		}
		return _children;
	}
	
	/**
	 * An object node comes back as a HashMap<String, Object>.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> _type) {
		return (T) value;
	}
}
