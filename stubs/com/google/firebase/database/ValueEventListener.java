// Replacement for Firebase Realtime Database: told of a node's value once it is read.
package com.google.firebase.database;

public interface ValueEventListener {
	
	void onDataChange(DataSnapshot _snapshot);
	
	void onCancelled(DatabaseError _error);
}
