// Replacement for firebase-perf's FirebasePerfUrlConnection (not served here): the connection is used as it is, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
