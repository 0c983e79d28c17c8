/*
 * Assembles the ordered rows of a settings screen as SettingItemData objects, either the main
 * settings list or a shorter communication list. Both public list getters fill one shared cache on
 * their first call and return that cached list afterwards. Rows are either category headers or
 * detail items, and every detail item goes through a single factory method. Several rows are built
 * lazily and cached per builder. Their right-hand text reflects the user preference, font flag or
 * app version as it was when the row was first read.
 */
package io.torravex.pomodoro.app.setting

import android.content.Context
import io.torravex.framework.util.AppInfoUtil
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.MocaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro.app.setting.adapter.SettingId
import io.torravex.pomodoro.app.setting.adapter.SettingItemData
import io.torravex.pomodoro.app.setting.adapter.SettingType

class SettingListBuilder private constructor(private val context: Context) {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to obtain a builder; each
         * call yields a fresh builder with empty caches.
         */
        fun from(context: Context): SettingListBuilder {
            return SettingListBuilder(context)
        }
    }

    // Shared cache: a builder produces either the setting list or the communication list.
    private var settingItemDatas: MutableList<SettingItemData>? = null

    private var email: String? = null

    /**
     * The order of adds below is the on-screen order: category headers come directly before the
     * rows they group. Content is fixed once cached. If getCommunicationList ran first on this
     * builder, this returns the communication rows instead.
     */
    fun getSettingList(): List<SettingItemData> {
        if (settingItemDatas == null) {
            settingItemDatas = ArrayList()
            // When MocaUtil.isEn is false, a Recommend header and the invite row open the list;
            // otherwise the list starts at the Pomodoro header.
            if (!MocaUtil.isEn) {
                settingItemDatas!!.add(getCategoryItemDataFrom("Recommend"))
                settingItemDatas!!.add(getSettingInviteFriend())
            }
            settingItemDatas!!.add(getCategoryItemDataFrom("Pomodoro"))
            settingItemDatas!!.add(getSettingPomodoro())
            settingItemDatas!!.add(getSettingPlayerNoti())
            settingItemDatas!!.add(getCategoryItemDataFrom("General"))
            settingItemDatas!!.add(getSettingFocusScoreVisible())
            // The three properties read here assign their cached item before returning it, so each
            // one yields a built row on first access.
            settingItemDatas!!.add(settingTodayEndTime!!)
            settingItemDatas!!.add(settingStartingOfWeek!!)
            settingItemDatas!!.add(settingAllowApp!!)
            settingItemDatas!!.add(getCategoryItemDataFrom("Font"))
            settingItemDatas!!.add(settingFontSize)

            settingItemDatas!!.add(getCategoryItemDataFrom("App info"))
            settingItemDatas!!.add(getSettingOpenSourceLicense())
            settingItemDatas!!.add(settingAppInfo!!)
        }
        // Returns the cached mutable list itself, so repeated calls hand back the same instance
        // rather than a copy.
        return settingItemDatas!!
    }

    /**
     * Layout is a Communication header, the Yello row only when MocaUtil.isEn is false, then the
     * review, Instagram and survey rows.
     */
    fun getCommunicationList(): List<SettingItemData> {
        if (settingItemDatas == null) {
            settingItemDatas = ArrayList()
            settingItemDatas!!.add(getCategoryItemDataFrom("Communication"))
            if (!MocaUtil.isEn) {
                settingItemDatas!!.add(getSettingYelloId())
            }
            settingItemDatas!!.add(getSettingReview())
            settingItemDatas!!.add(getSettingInsta())
            settingItemDatas!!.add(getSettingSurvey())
        }
        return settingItemDatas!!
    }

    private fun getSettingInviteFriend(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_invite_friend),
            context.getString(R.string.setting_invite_friend_exp),
            "no_title", -1, -1, SettingId.SETTING_INVITE_FRIEND
        )
    }

    private fun getSettingPomodoro(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_item_05),
            context.getString(R.string.setting_item_06),
            "no_title", -1, -1, SettingId.SETTING_POMODORO
        )
    }

    private fun getSettingFocusScoreVisible(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_item_03),
            context.getString(R.string.setting_item_04),
            "no_title", -1, -1, SettingId.SETTING_FOCUS_SCORE_VISIBLE
        )
    }

    private fun getSettingPlayerNoti(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.finish_setting_17),
            "no_title", "no_title", -1, -1, SettingId.SETTING_PLAYER_NOTI_SETTING
        )
    }

    /**
     * This is a public var with a caching getter and the default setter. Assigning null makes the
     * next read rebuild the row from the current user's preference, and assigning an item makes
     * the getter return that item unchanged.
     */
    var settingTodayEndTime: SettingItemData? = null
        get() {
            if (field == null) {
                // The preference is read only at first access, and its value is shown verbatim as
                // the row's right text.
                val diaryEndTime = AuthManager.currentUser.parsePreference().todayEndTime
                field = getDetailItemDataFrom(
                    context.getString(R.string.setting_diary_day_end_time),
                    context.getString(R.string.setting_diary_day_end_time_exp),
                    diaryEndTime,
                    -1, -1, SettingId.SETTING_TODAY_END_TIME
                )
            }
            return field
        }

    var settingStartingOfWeek: SettingItemData? = null
        get() {
            if (field == null) {
                val startingOfWeek = AuthManager.currentUser.parsePreference().startingOfWeek
                // Only 0 maps to the Sunday label. Every other value, such as 1, or any unexpected
                // number, shows the Monday label.
                val mondayText: String
                mondayText =
                    if (startingOfWeek == 0) context.getString(R.string.sunday) else context.getString(
                        R.string.monday
                    )
                field = getDetailItemDataFrom(
                    context.getString(R.string.setting_item_02),
                    "no_title",
                    mondayText,
                    -1, -1, SettingId.SETTING_STARTING_OF_WEEK
                )
            }
            return field
        }

    /**
     * This row is private and cached like the public rows above, but outside code cannot reset it.
     */
    private var settingAllowApp: SettingItemData? = null
        get() {
            if (field == null) {
                field = getDetailItemDataFrom(
                    context.getString(R.string.setting_item_01), "no_title", "no_title", -1, -1,
                    SettingId.SETTING_ALLOW_APPS
                )
            }
            return field
        }


    /**
     * Stores the email and returns this builder so the call can be chained after from().
     */
    fun setEmail(email: String): SettingListBuilder {
        this.email = email
        return this
    }

    /**
     * Built once per builder via lazy on first access, reading MokaPref.fontSizeFlag at that
     * moment. Unlike the var-backed rows, it cannot be reset to force a rebuild.
     */
    val settingFontSize: SettingItemData by lazy { // 글꼴 설정
        val offset = FontSizeCompat.OffSet.get(MokaPref.fontSizeFlag)
        // The when is an expression and must be exhaustive over OffSet, so each offset gets
        // exactly one label. Note that NORMAL uses the setting_font_big resource and BIG uses
        // setting_font_more_big.
        val offsetText = when (offset) {
            FontSizeCompat.OffSet.SMALL -> context.getString(R.string.setting_font_small)
            FontSizeCompat.OffSet.NORMAL -> context.getString(R.string.setting_font_big)
            FontSizeCompat.OffSet.BIG -> context.getString(R.string.setting_font_more_big)
        }
        getDetailItemDataFrom(
            context.getString(R.string.setting_font_set),
            "no_title", offsetText, -1, -1,
            SettingId.SETTING_FONT_SIZE
        )
    }

    var settingAppInfo: SettingItemData? = null
        get() {
            if (field == null) {
                // The version name from AppInfoUtil becomes the right text, paired with the
                // vc_info drawable as the left icon.
                val appVersion: String = AppInfoUtil.getAppVersion(context).versionName
                field = getDetailItemDataFrom(
                    context.getString(R.string.setting_version), context.getString(
                        R.string.setting_version_exp
                    ), appVersion, R.drawable.vc_info, -1, SettingId.SETTING_APP_INFO
                )
            }
            return field
        }

    private fun getSettingNotification(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_notification),
            context.getString(R.string.setting_notification_exp),
            "no_title", R.drawable.vc_notification, -1, SettingId.SETTING_NOTI_SET
        )
    }

    private fun getSettingYelloId(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_kakao_talk),
            context.getString(R.string.setting_kakao_talk_exp),
            "no_title", R.drawable.vc_kakao, -1, SettingId.SETTING_YELLO_ID
        )
    }

    private fun getSettingOpenTalk(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_open_talk),
            context.getString(R.string.setting_open_talk_exp),
            "no_title", R.drawable.vc_open_talk, -1, SettingId.SETTING_OPEN_TALK
        )
    }

    private fun getSettingReview(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_review),
            "no_title", "no_title", R.drawable.vc_play_store, -1, SettingId.SETTING_REVIEW
        )
    }

    private fun getSettingInsta(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_insta),
            "no_title", "no_title", R.drawable.vc_setting_insta, -1, SettingId.SETTING_INSTA
        )
    }

    private fun getSettingSurvey(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_send_feedback),
            context.getString(R.string.setting_send_feedback_exp),
            "no_title", R.drawable.vc_survey, -1, SettingId.SETTING_SURVEY
        )
    }

    private fun getSettingOpenSourceLicense(): SettingItemData {
        return getDetailItemDataFrom(
            context.getString(R.string.setting_opensource),
            "no_title", "no_title", R.drawable.vc_contract, -1, SettingId.SETTING_OPENSOURCE_LICENSE
        )
    }

    /**
     * Callers pass "no_title" in any text slot they leave empty and -1 in any icon slot with no
     * drawable. The item is always typed SETTING_ITEM, and every argument is copied straight into
     * the matching field.
     */
    private fun getDetailItemDataFrom(
        title: CharSequence, titleBottom: String, rightText: String,
        leftIcon: Int, rightIcon: Int, settingId: SettingId
    ): SettingItemData {
        val data = SettingItemData(SettingType.SETTING_ITEM)
        data.settingId = settingId
        data.leftIcon = leftIcon
        data.rightIcon = rightIcon
        data.title = title
        data.titleBottom = titleBottom
        data.rightText = rightText
        return data
    }

    /**
     * Category rows set only categoryTitle and the CATEGORY type. Callers pass literal English
     * titles here rather than string resources.
     */
    private fun getCategoryItemDataFrom(categoryTitle: String): SettingItemData {
        val data = SettingItemData(SettingType.CATEGORY)
        data.categoryTitle = categoryTitle
        return data
    }
}
