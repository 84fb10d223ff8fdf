package com.norvivel.earnmoney;

import h.b_2;
import h.d_2;
import h.u;

class ResultArrayCallback implements d_2<ServerResult[]> {

    final LoginActivity activity;

    ResultArrayCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServerResult[]> call,
                           u<ServerResult[]> response) {
        // Each element overwrites rewardValue, so the last element wins. An empty array leaves it
        // unchanged, and parseInt throws on non-integer text.
        for (int i = 0; i < response.a().length; i++) {
            LoginActivity.rewardValue = Integer.parseInt(response.a()[i].getValue());

        }
    }

    @Override
    public void a(b_2<ServerResult[]> call, Throwable t) {

    }
}
