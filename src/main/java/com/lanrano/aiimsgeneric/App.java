/*
 * Sets up Firebase, Firebase Analytics and Fresco when the application process starts and turns
 * off Volley's debug logging, so they are ready before any activity runs. It also offers a static
 * Gson helper that reads a JSON array of patient records into a list.
 */
package com.lanrano.aiimsgeneric;

import app.model.PatientDetails;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.VolleyLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        Fresco.initialize(this);


        // Set after the library setup above so Volley's verbose debug output stays off for the
        // whole process.
        VolleyLog.DEBUG = false;




    }

    /**
     * The parameterized type token tells Gson to build PatientDetails objects for each array
     * element instead of generic maps; the result is returned as a raw ArrayList.
     */
    public static ArrayList parseArrayList(String cast) {
        Type type = TypeToken.getParameterized(ArrayList.class, PatientDetails.class).getType();
        return (ArrayList) new Gson().fromJson(cast, TypeToken.get(type));
    }

}
