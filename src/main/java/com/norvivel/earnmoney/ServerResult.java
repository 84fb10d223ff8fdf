/*
 * Gson maps every JSON reply from the server onto this class, and one class serves all endpoints.
 * Keys missing from a reply leave their fields at null for strings and at 0 for the ints.
 */
package com.norvivel.earnmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's answers. Each call fills the keys it needs.
 */
public class ServerResult {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("points")
    private int points;

    @Expose
    @SerializedName("reference")
    private String reference;

    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("question_dialog")
    private String questionDialog;

    public String getStatus() {
        return status;
    }

    /**
     * Numbers arrive here as text, such as "0" for an account count or a number of seconds, and
     * callers parse them.
     */
    public String getValue() {
        return value;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * A reply without points reads as 0, so callers cannot tell an absent value from a real zero.
     */
    public int getPoints() {
        return points;
    }

    public String getReference() {
        return reference;
    }

    public int getActive() {
        return active;
    }

    public String getQuestionDialog() {
        return questionDialog;
    }
}
