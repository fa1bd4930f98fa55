// Replacement for Firebase Realtime Database: why a read ended in onCancelled.
package com.google.firebase.database;

public class DatabaseError {
	
	/**
	 * The database file could not be read or parsed.
	 */
	public static final int UNREADABLE = -1;
	
	private final int code;
	private final String message;
	
	DatabaseError(int _code, String _message) {
		code = _code;
		message = _message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
