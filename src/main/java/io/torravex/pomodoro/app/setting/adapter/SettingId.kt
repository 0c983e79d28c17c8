/*
 * Names each settings row, and a click handler reads it from SettingItemData.settingId, which
 * defaults to NO_DETAIL_ID when a row sets none.
 */
package io.torravex.pomodoro.app.setting.adapter

enum class SettingId {
    NO_DETAIL_ID,
    SETTING_SIGN_OUT,
    SETTING_TODAY_END_TIME,
    SETTING_STARTING_OF_WEEK,
    SETTING_ALLOW_APPS,
    SETTING_EXIST_SET_MODE,
    SETTING_POMODORO,
    SETTING_FOCUS_SCORE_VISIBLE,
    SETTING_PLAYER_NOTI_SETTING,
    SETTING_PROFILE,

    SETTING_INVITE_FRIEND,
    SETTING_INSTA, SETTING_SURVEY,
    SETTING_INVITE, SETTING_YELLO_ID, SETTING_OPEN_TALK,
    SETTING_REVIEW, SETTING_OPENSOURCE_LICENSE, SETTING_APP_INFO,

    SETTING_NOTI_SET, SETTING_FONT_SIZE
}
