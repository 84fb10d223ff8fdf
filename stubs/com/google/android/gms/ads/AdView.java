// Stand-in for Google's mobile ads SDK AdView: a banner that, once loadAd(request) loads it, shows a
// plain coloured placeholder with the word "Ad" and reports loaded; tapped, it reports clicked,
// opened and left-the-app.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements View.OnClickListener {

    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density)));
        setOnClickListener(this);
        listener.onAdLoaded();
    }

    @Override
    public void onClick(View v) {
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdLeftApplication();
    }
}
