/*
 * Builds a ranking table in the LinearLayout the caller passes in. It starts with a header row
 * whose labels come from string resources, with the name and gain columns in yellow. Then each
 * entry adds a spacer, its row and a second spacer. Each row shows the 1-based rank, the name and
 * a gain derived from the points. The activity's fields serve as scratch slots, and a failure adds
 * nothing.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

class RankingWithHeaderCallback implements Callback<ServerResult[]> {
    final LoginActivity activity;
    final LinearLayout container;

    RankingWithHeaderCallback(LoginActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onResponse(Call<ServerResult[]> call, Response<ServerResult[]> response) {
        activity.inflater = LayoutInflater.from(activity);
        // The header is added only when response.isSuccessful() is true. An empty array leaves only the
        // header.
        if (response.isSuccessful()) {
            // The header reuses the ranking row layout; only the name and points text are
            // recolored, and the rank column keeps the layout's color.
            activity.rankingRowView = activity.inflater.inflate(R.layout.layout_ranking, null);
            activity.rankNumberText = activity.rankingRowView.findViewById(R.id.txt_rank);
            activity.rankNameText = activity.rankingRowView.findViewById(R.id.txt_personname);
            activity.rankNameText.setTextColor(activity.getResources().getColor(R.color.yellow_));
            activity.rankPointsText = activity.rankingRowView.findViewById(R.id.txt_personpoint);
            activity.rankPointsText.setTextColor(activity.getResources().getColor(R.color.yellow_));
            // Concatenating with "" leaves the resource string unchanged.
            activity.rankNumberText.setText("" + activity.getResources().getString(R.string.rank));
            activity.rankNameText.setText("" + activity.getResources().getString(R.string.namee));
            activity.rankPointsText.setText("" + activity.getResources().getString(R.string.gain));
            container.addView(activity.rankingRowView);
            int count = 0;
            // Each entry adds three views: spacer, row, spacer. Two spacers therefore sit between
            // adjacent rows, and two entries give the header plus six views, seven in all.
            while (count < response.body().length) {
                activity.rowView = activity.inflater.inflate(R.layout.null_layout, null);
                activity.nullLayout = activity.rowView.findViewById(R.id.layout_null);
                container.addView(activity.rowView);
                activity.rankingRowView = activity.inflater.inflate(R.layout.layout_ranking, null);
                activity.rankNumberText = activity.rankingRowView.findViewById(R.id.txt_rank);
                activity.rankNameText = activity.rankingRowView.findViewById(R.id.txt_personname);
                activity.rankPointsText = activity.rankingRowView.findViewById(R.id.txt_personpoint);
                // Rank is the index plus one, so the first entry shows "1".
                activity.rankNumberText.setText("" + (count + 1));
                activity.rankNameText.setText(response.body()[count].getName());
                // Shown gain: 5 for every full 100 points
                int pointGain = response.body()[count].getPoints() / 100;
                activity.rankPointsText.setText("" + pointGain * 5);
                activity.rowView = activity.inflater.inflate(R.layout.null_layout, null);
                activity.nullLayout = activity.rowView.findViewById(R.id.layout_null);
                container.addView(activity.rankingRowView);
                container.addView(activity.rowView);
                count++;
            }
        }
    }

    @Override
    public void onFailure(Call<ServerResult[]> call, Throwable t) {
    }
}
