/*
 * Gson model of a user, with boxed fields that stay null when absent.
 */
package io.torravex.pomodoro.server.json;

import com.google.gson.annotations.SerializedName;

public class UserJson extends _baseJson {
    /**
     * The JSON key "id" fills this field.
     */
    @SerializedName("id")
    public Long server_id;
    public String email;
    public Integer pomo_premium_expired;
}
