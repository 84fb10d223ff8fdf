/*
 * Declares the app's server endpoints as a Retrofit interface and hands out one shared
 * implementation. Every call but ranking is a form-encoded POST whose field names come from the
 * Field annotations. Gson parses the answers into ServerResult, ServerResult arrays, AdConfig or
 * UpdateInfo. getInstance rebuilds the implementation whenever the base URL property changes, and
 * every callback is delivered on the main thread.
 */
package com.norvivel.earnmoney;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's server API. The base URL is the system property "earnmoney.server", by default the
 * stand-in server on this machine's loopback.
 */
public interface ApiService {

    /**
     * Used when the property is unset. Retrofit's baseUrl needs a trailing slash, which this value
     * has, so relative paths such as register resolve beneath it.
     */
    String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    static ApiService getInstance() {
        // The property is read on every call, so a changed value takes effect at the next
        // getInstance.
        String baseUrl = System.getProperty("earnmoney.server", DEFAULT_SERVER);
        // Builds on first use, or when the URL differs from the one the cached instance was built
        // for. Otherwise the same instance is returned.
        if (Holder.instance == null || !baseUrl.equals(Holder.baseUrl)) {
            // Retrofit runs callbacks through this handler's post, so onResponse and onFailure run
            // on the main thread and may touch views directly.
            Handler mainThread = new Handler(Looper.getMainLooper());
            Holder.instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build()
                    .create(ApiService.class);
            // Recorded after the build, so the next call compares against the URL the cached
            // instance actually uses.
            Holder.baseUrl = baseUrl;
        }
        return Holder.instance;
    }

    /**
     * Interface fields are implicitly static and final, so the mutable cache and its URL live in
     * this nested class instead.
     */
    final class Holder {
        static ApiService instance;
        static String baseUrl;
    }

    @FormUrlEncoded
    @POST("register")
    Call<ServerResult> register(@Field("username") String username, @Field("email") String email, @Field("password") String password,
                                @Field("reference") String reference, @Field("serial") String serial);

    @FormUrlEncoded
    @POST("check_registration")
    Call<ServerResult> checkRegistration(@Field("serial") String serial);

    @FormUrlEncoded
    @POST("login")
    Call<ServerResult> login(@Field("email") String email, @Field("password") String password);

    /**
     * The int version is sent as form text, and the answer is parsed into UpdateInfo.
     */
    @FormUrlEncoded
    @POST("version")
    Call<UpdateInfo> checkVersion(@Field("version") int version);

    @FormUrlEncoded
    @POST("ad_config")
    Call<AdConfig> getAdConfig(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("user_info")
    Call<ServerResult> getUserInfo(@Field("user_id") String userId);

    /**
     * spin and points go in the form body as decimal text. BonusPointActivity sends spin 0 with
     * its daily points.
     */
    @FormUrlEncoded
    @POST("add_points")
    Call<ServerResult> addPoints(@Field("user_id") String userId, @Field("spin") int spin, @Field("points") int points);

    /**
     * The only GET. It sends no fields and expects a JSON array.
     */
    @GET("ranking")
    Call<ServerResult[]> getRanking();

    @FormUrlEncoded
    @POST("references")
    Call<ServerResult[]> getReferences(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("save_question")
    Call<ServerResult[]> saveQuestion(@Field("user_id") String userId, @Field("question_dialog") String questionDialog);

    @FormUrlEncoded
    @POST("profile")
    Call<ServerResult[]> getProfile(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("correct_answer")
    Call<ServerResult> sendCorrectAnswer(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("wrong_answer")
    Call<ServerResult> sendWrongAnswer(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("settings")
    Call<ServerResult> getSettings(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("ad_click")
    Call<ServerResult> recordAdClick(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("ratio")
    Call<ServerResult> getClickRatio(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("bonus_points")
    Call<ServerResult[]> getBonus(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("bonus_rotation")
    Call<ServerResult[]> getBonusRotation(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("bonus_timer")
    Call<ServerResult> getTimer(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("bonus_claim")
    Call<ServerResult> claimBonus(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("bonus_angle")
    Call<ServerResult> saveRotation(@Field("user_id") String userId, @Field("rotation") int rotation);

    @FormUrlEncoded
    @POST("watch_count")
    Call<ServerResult> getWatchCount(@Field("user_id") String userId);

    /**
     * All nine values are sent as form fields, and empty strings are sent as empty fields.
     */
    @FormUrlEncoded
    @POST("payment")
    Call<ServerResult> submitPayment(@Field("user_id") String userId, @Field("name") String name, @Field("payment") String payment,
                                     @Field("account1") String account1, @Field("account2") String account2, @Field("account3") String account3,
                                     @Field("account4") String account4, @Field("amount") String amount, @Field("method") String method);

    @FormUrlEncoded
    @POST("payouts")
    Call<ServerResult> getPayouts(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("balance")
    Call<ServerResult> getUserPoints(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("consent")
    Call<ServerResult> getConsentStatus(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("ad_settings")
    Call<ServerResult> getAdSettings(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("history")
    Call<ServerResult> getHistory(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("payout_history")
    Call<ServerResult> getPayoutHistory(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("reward_list")
    Call<ServerResult> getRewardList(@Field("user_id") String userId);
}
