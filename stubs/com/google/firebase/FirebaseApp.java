// Replacement for Firebase's app entry point, part of the Firebase Realtime Database replacement
// in stubs/. The database needs no set-up, so initializing only hands back the app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static final FirebaseApp app = new FirebaseApp();
	
	public static FirebaseApp initializeApp(Context _context) {
		return app;
	}
}
