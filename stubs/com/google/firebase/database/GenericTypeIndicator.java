// Replacement for Firebase Realtime Database: names the type that DataSnapshot.getValue gives.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
