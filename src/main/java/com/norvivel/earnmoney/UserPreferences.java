/*
 * Wraps the app's default SharedPreferences for a given context and reads the stored country under
 * "ulke" and the relationship under "iliskisi". Each getter returns null when its key has never
 * been written.
 */
package com.norvivel.earnmoney;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Random;

public class UserPreferences {

    Random r = new Random();
    //Context, System, Application ... etc.
    Context context;

    // Shared Pref : Storage
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public UserPreferences(Context _context) {
        this.context = _context;
        // Default shared preferences are one store per app, so every instance, including the one
        // AmountFormatter builds per call, sees the same values.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public String getCountry(){
        // A null return sends AmountFormatter to its fallback divisor.
        return preferences.getString("ulke", null);
    }

    public String getRelationship(){
        return preferences.getString("iliskisi", null);
    }


}
