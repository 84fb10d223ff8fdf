/*
 * Gson model for the update check response, mapping the JSON keys active, update_link and version
 * to private fields read through getters; a missing key leaves 0 or null.
 */
package com.norvivel.earnmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    @Expose
    @SerializedName("active")
    private int active;
    @Expose
    @SerializedName("update_link")
    private String updateLink;
    @Expose
    @SerializedName("version")
    private int version;

    public int getActive() {
        return active;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public int getVersion() {

        return version;
    }

}
