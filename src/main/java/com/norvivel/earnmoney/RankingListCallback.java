/*
 * Fills the reward dialog's dialoglay container with the ranking from the server. For each entry,
 * in array order, it inflates a row showing the 1-based rank, the name and the raw point total,
 * then appends that row followed by a spacer. The activity's row and text fields serve as scratch
 * slots, so after the loop they refer to the last row. Rows are appended without clearing the
 * container, and a failure adds nothing.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

class RankingListCallback implements Callback<ServerResult[]> {
    final LoginActivity activity;

    RankingListCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult[]> call, Response<ServerResult[]> response) {
        activity.inflater = LayoutInflater.from(activity);
        // Looked up on each response, so rewardDialog must already hold the dialoglay layout when
        // the reply arrives.
        LinearLayout container = (LinearLayout) activity.rewardDialog.findViewById(R.id.dialoglay);
        // Adds nothing when response.isSuccessful() is false; an empty array also adds no rows.
        if (response.isSuccessful()) {
            int count = 0;
            while (count < response.body().length) {
                activity.rankingRowView = activity.inflater.inflate(R.layout.layout_ranking, null);
                activity.rankNumberText = activity.rankingRowView.findViewById(R.id.txt_rank);
                activity.rankNameText = activity.rankingRowView.findViewById(R.id.txt_personname);
                activity.rankPointsText = activity.rankingRowView.findViewById(R.id.txt_personpoint);
                // Rank is the array index plus one: index 0 shows "1" and index 4 shows "5".
                activity.rankNumberText.setText("" + (count + 1));
                activity.rankNameText.setText(response.body()[count].getName());
                // Points are shown as received, unlike RankingWithHeaderCallback, which converts
                // them.
                activity.rankPointsText.setText("" + response.body()[count].getPoints());
                // One spacer follows each row, so N entries add 2N views.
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
