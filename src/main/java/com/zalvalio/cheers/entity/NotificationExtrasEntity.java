/*
 * Binds one JSON key that contains spaces to a single Java field via Gson.
 */
package com.zalvalio.cheers.entity;

import com.google.gson.annotations.SerializedName;

public class NotificationExtrasEntity {
    /**
     * androidNotification extras key : value
     */
    @SerializedName("androidNotification extras key")
    private String androidNotificationExtrasKey;

    public String get_$AndroidNotificationExtrasKey223() {
        return androidNotificationExtrasKey;
    }

    public void set_$AndroidNotificationExtrasKey223(String androidNotificationExtrasKey) {
        this.androidNotificationExtrasKey = androidNotificationExtrasKey;
    }
}
