// Replacement for Firebase Realtime Database: told of each child of a node. This replacement
// reads the file once per listener, so it only ever calls onChildAdded and onCancelled.
package com.google.firebase.database;

public interface ChildEventListener {
	
	void onChildAdded(DataSnapshot _snapshot, String _previousChildName);
	
	void onChildChanged(DataSnapshot _snapshot, String _previousChildName);
	
	void onChildMoved(DataSnapshot _snapshot, String _previousChildName);
	
	void onChildRemoved(DataSnapshot _snapshot);
	
	void onCancelled(DatabaseError _error);
}
