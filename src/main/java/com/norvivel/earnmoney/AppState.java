/*
 * Keeps process-wide static state: an integer flag that PointsCallback assigns, the current
 * activity, and a shared list of ad listener entries.
 */
package com.norvivel.earnmoney;

import android.app.Activity;

import java.util.ArrayList;

public class AppState {

    public static int active;

    public static Activity currentActivity;

    public static ArrayList<com.norvivel.earnmoney.ads.listeners.AdListenerEntry> listeners = new ArrayList<com.norvivel.earnmoney.ads.listeners.AdListenerEntry>();

}
