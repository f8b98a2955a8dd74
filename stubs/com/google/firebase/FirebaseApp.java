// Stand-in for com.google.firebase.FirebaseApp (com.google.firebase:firebase-common), whose real initialisation
// starts Google Play services components. Like the real one it needs the app id from the google-services
// resources, and without it gives no app.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    /**
     * Makes the default app from the "google_app_id" string resource; null when the app has none.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp != null) return defaultApp;
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        // Only checks that the resource exists; Firebase also returns null when its value is
        // empty.
        if (id == 0) {
            Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.");
            return null;
        }
        defaultApp = new FirebaseApp();
        return defaultApp;
    }
}
