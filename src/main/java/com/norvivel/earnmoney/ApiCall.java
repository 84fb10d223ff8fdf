/*
 * Starts the add_points request for a user, spin and points from an AsyncTask's background thread.
 * enqueue itself returns at once, so doInBackground finishes before the server answers. The reply
 * goes to AddPointsCallback, which gets this task and the points.
 */
package com.norvivel.earnmoney;

import android.os.AsyncTask;

/**
 * Sends a prize to the server; AddPointsCallback adds it locally once the server has it.
 */
class ApiCall extends AsyncTask<Void, Void, Void> {
    final LoginActivity activity;
    final String userId;
    final int spin;
    final int points;

    ApiCall(LoginActivity activity, String userId, int spin, int points) {
        this.activity = activity;
        this.userId = userId;
        this.spin = spin;
        this.points = points;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // enqueue hands the answer to the main thread.
        ApiService.getInstance().addPoints(userId, spin, points).enqueue(new AddPointsCallback(this, points));
        return null;
    }
}
