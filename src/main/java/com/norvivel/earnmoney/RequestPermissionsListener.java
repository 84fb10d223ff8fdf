/*
 * Dialog button listener that saves privacy as false with a synchronous commit. It then requests
 * the two location, phone-state and network-state permissions, but only when
 * MainActivity.hasPermissions returns false for them.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;

class RequestPermissionsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RequestPermissionsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prefEditor.putBoolean("privacy", false);
        MainActivity.prefEditor.commit();
        String PERMISSIONS[] = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE"};
        if (!MainActivity.hasPermissions(activity.getApplicationContext(), PERMISSIONS)) {
            // Request code 1 identifies this request in the activity's onRequestPermissionsResult.
            android.support.v4.app.ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
        }
    }
}
