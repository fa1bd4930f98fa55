// Replacement for Firebase Realtime Database: the database is the JSON tree in the file that the
// system property firebase.database.file names on this machine; unset means an empty database.
package com.google.firebase.database;

public class FirebaseDatabase {
	
	private static final FirebaseDatabase instance = new FirebaseDatabase();
	
	public static FirebaseDatabase getInstance() {
		return instance;
	}
	
	public DatabaseReference getReference(String _path) {
		return new DatabaseReference(_path);
	}
}
