package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * Fills a caller-supplied layout with a yellow header row built from string resources, then one
 * row per result showing a derived gain instead of raw points.
 */
class RankingWithHeaderCallback implements Callback<ServerResult[]> {
    final LoginActivity activity;
    final LinearLayout layout;

    RankingWithHeaderCallback(LoginActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onResponse(Call<ServerResult[]> call, Response<ServerResult[]> response) {
        activity.inflater = LayoutInflater.from(activity);
        LinearLayout container = layout;
        // The header is added only when response.isSuccessful() is true. An empty array leaves only the
        // header.
        if (response.isSuccessful()) {
            activity.ibanRowView = activity.inflater.inflate(R.layout.layout_ranking, null);
            activity.pointsText = activity.ibanRowView.findViewById(R.id.txt_rank);
            activity.balanceText = activity.ibanRowView.findViewById(R.id.txt_personname);
            activity.balanceText.setTextColor(activity.getResources().getColor(R.color.yellow_));
            activity.infoText = activity.ibanRowView.findViewById(R.id.txt_personpoint);
            activity.infoText.setTextColor(activity.getResources().getColor(R.color.yellow_));
            activity.pointsText.setText("" + activity.getResources().getString(R.string.rank));
            activity.balanceText.setText("" + activity.getResources().getString(R.string.namee));
            activity.infoText.setText("" + activity.getResources().getString(R.string.gain));
            container.addView(activity.ibanRowView);
            int count = 0;
            while (count < response.body().length) {
                // Each entry gets a separator before and after it, so adjacent entries have two
                // separators between them.
                activity.rowView = activity.inflater.inflate(R.layout.null_layout, null);
                activity.nullLayout = activity.rowView.findViewById(R.id.layout_null);
                container.addView(activity.rowView);
                activity.ibanRowView = activity.inflater.inflate(R.layout.layout_ranking, null);
                activity.pointsText = activity.ibanRowView.findViewById(R.id.txt_rank);
                activity.balanceText = activity.ibanRowView.findViewById(R.id.txt_personname);
                activity.infoText = activity.ibanRowView.findViewById(R.id.txt_personpoint);
                activity.pointsText.setText("" + (count + 1));
                activity.balanceText.setText(response.body()[count].getName());
                // Shown gain: 5 for every full 100 points
                int pointGain = response.body()[count].getPoints() / 100;
                // Integer division drops the remainder. For example, 250 points gives 2, shown as
                // 10, and 99 points gives 0.
                int points2 = pointGain * 5;
                activity.infoText.setText("" + points2);
                activity.rowView = activity.inflater.inflate(R.layout.null_layout, null);
                activity.nullLayout = activity.rowView.findViewById(R.id.layout_null);
                container.addView(activity.ibanRowView);
                container.addView(activity.rowView);
                count++;
            }
        }
    }

    /**
     * Failures are ignored and leave the layout unchanged.
     */
    @Override
    public void onFailure(Call<ServerResult[]> call, Throwable t) {
    }
}
