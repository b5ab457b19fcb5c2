/*
 * Stores the Application in a static field when it is created; getInstance returns null until
 * onCreate has run.
 */
package com.syterio.kn_ahadith;

import android.app.Application;

/**
 * The app's Application: keeps itself when created, as the Context that the database uses.
 */
public class AppController extends Application {
    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
