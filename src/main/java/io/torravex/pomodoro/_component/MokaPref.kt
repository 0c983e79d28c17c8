/*
 * Exposes typed, persisted app settings stored in the "pomodoro_shared_preference" store, one
 * property per key. Each getter returns a fixed default when its key is absent. Each setter writes
 * straight through the inherited setExtra helpers. The vibration pattern is the exception: it is
 * written as a list and read back by parsing the stored string as a JSON array. clearPreference
 * resets a handful of timer and selection settings to their defaults.
 */
package io.torravex.pomodoro._component

import io.torravex.framework.util.SharedPreferenceManager
import io.torravex.framework.util.array2String
import io.torravex.pomodoro.app._Application
import org.json.JSONArray

/**
 * Properties hold no cached copy; every get and set goes to the underlying store.
 */
object MokaPref : SharedPreferenceManager("pomodoro_shared_preference") {

    /**
     * These strings are the stored identifiers, including the mixed "Moca." and "Moka." prefixes;
     * changing one makes values already saved under it unreachable.
     */
    private const val KEY_FIRST_RUN = "Moca.KEY_FIRST_RUN"
    private const val KEY_LAST_APP_VERSION = "Moca.KEY_LAST_APP_VERSION"
    private const val KEY_LAST_APP_VERSION_CODE = "Moka.KEY_LAST_APP_VERSION_CODE"

    private const val MAIN_BACK_IMAGE_PATH = "Moka.MAIN_BACK_IMAGE_PATH"
    private const val IGNORE_PHONE_SETTING = "Moka.IGNORE_PHONE_SETTING"
    private const val IGNORE_CATEGORY_NOTICE_IN_RUNNING = "Moka.IGNORE_CATEGORY_NOTICE_IN_RUNNING"
    private const val AUTO_POMO_AFTER_REST = "Moka.AUTO_POMO_AFTER_REST"
    private const val AUTO_REST_AFTER_POMO = "Moka.AUTO_REST_AFTER_POMO"
    private const val STRING_ALARM_TITLE_URI = "Moka.STRING_ALARM_TITLE_URI"
    private const val ARRAY_VIBRATOR_PATTERN = "Moka.ARRAY_VIBRATOR_PATTERN"
    private const val BOOLEAN_LOCK_PHONE = "Moka.BOOLEAN_LOCK_PHONE"
    private const val INT_CURRENT_ACTIVE_BUTTON = "Moka.INT_CURRENT_ACTIVE_BUTTON"
    private const val FLOAT_ALARM_VOLUME = "Moka.FLOAT_ALARM_VOLUME"
    private const val INT_CURRENT_CATEGORY_ID = "Moka.INT_CURRENT_CATEGORY_ID"
    private const val CATEGORY_SORT = "Moka.CATEGORY_SORT"
    private const val INT_FONT_SIZE = "Moka.INT_FONT_SIZE"
    /**
     * Public keys can be read directly by code outside this object, unlike the private ones above.
     */
    const val KEY_IS_SHOW_PROPOSE_REVIEW = "Moca.KEY_IS_SHOW_PROPOSE_REVIEW"

    const val STRING_TODAY_END_TIME = "Moka.STRING_TODAY_END_TIME"
    const val BOOLEAN_SCREEN_DIM_MODE = "Moka.BOOLEAN_SCREEN_DIM_MODE"
    const val STRING_DREAM = "Moka.STRING_DREAM"
    const val BOOLEAN_EXIST_SET_MODE = "Moka.BOOLEAN_EXIST_SET_MODE"
    const val INT_PLAYER_NOTI_TYPE = "Moka.INT_PLAYER_NOTI_TYPE"
    const val IS_LOOP_FINISH_ALARM = "Moka.IS_LOOP_FINISH_ALARM"
    const val KEY_STARTING_OF_WEEK = "Moka.KEY_STARTING_OF_WEEK"
    const val KEY_IS_FIRST_PLAYER = "Moca.KEY_IS_FIRST_PLAYER"
    const val BOOLEAN_FOCUS_VISIBLE = "Moka.BOOLEAN_FOCUS_VISIBLE"
    const val INT_POMO_MINUTE = "Moka.INT_POMO_MINUTE"
    const val INT_REST_SECOND = "Moka.INT_REST_SECOND"
    const val INT_BIG_REST_MINUTE = "Moka.INT_BIG_REST_MINUTE"
    const val INT_POMO_COUNT = "Moka.INT_POMO_COUNT"
    const val KEY_APP_THEME = "Moka.KEY_APP_THEME"

    private const val LONG_FREE_TRIAL_TIMESTAMP_SECOND = "Moka.LONG_FREE_TRIAL_TIMESTAMP_SECOND"


    /**
     * Reads true until something stores false, so a fresh install counts as a first run.
     */
    var isFirstRun: Boolean
        get() = getExtraBoolean(KEY_FIRST_RUN, true)
        set(value) = setExtraBoolean(KEY_FIRST_RUN, value)

    var lastAppVersion: String
        get() = getExtraString(KEY_LAST_APP_VERSION, "0.0.1")
        set(value) = setExtraString(KEY_LAST_APP_VERSION, value)

    /**
     * Returns -1 when no version code has been recorded yet.
     */
    var lastAppVersionCode: Int
        get() = getExtraInt(KEY_LAST_APP_VERSION_CODE, -1)
        set(value) = setExtraInt(KEY_LAST_APP_VERSION_CODE, value)

    var ignorePhoneSetting: Boolean
        get() = getExtraBoolean(IGNORE_PHONE_SETTING, true)
        set(value) = setExtraBoolean(IGNORE_PHONE_SETTING, value)

    var ignoreCategoryNoticeInRunning: Boolean
        get() = getExtraBoolean(IGNORE_CATEGORY_NOTICE_IN_RUNNING, false)
        set(value) = setExtraBoolean(IGNORE_CATEGORY_NOTICE_IN_RUNNING, value)

    var alarmTitleUri: String
        get() = getExtraString(STRING_ALARM_TITLE_URI, "@#$")
        set(value) = setExtraString(STRING_ALARM_TITLE_URI, value)

    var mainBackImageUriString: String
        get() = getExtraString(MAIN_BACK_IMAGE_PATH, "")
        set(value) = setExtraString(MAIN_BACK_IMAGE_PATH, value)

    /**
     * Returns 0 when no trial timestamp has been stored.
     */
    var freeTrialTimestampSec: Long
        get() = getExtraLong(LONG_FREE_TRIAL_TIMESTAMP_SECOND, 0)
        set(value) = setExtraLong(LONG_FREE_TRIAL_TIMESTAMP_SECOND, value)

    var fontSizeFlag: Int
        get() = getExtraInt(INT_FONT_SIZE, 0)
        set(value) = setExtraInt(INT_FONT_SIZE, value)

    /**
     * Each value written here equals its getter's default, so afterwards these five read as if
     * never set. Volume, vibration, sort and the other settings keep their stored values.
     */
    fun clearPreference() {
        autoPomoAfterRest = false
        autoRestAfterPomo = false
        isLockPhone = false
        currentActiveButton = 1
        currentCategoryId = -1
    }

    var autoPomoAfterRest: Boolean
        get() = getExtraBoolean(AUTO_POMO_AFTER_REST, false)
        set(value) = setExtraBoolean(AUTO_POMO_AFTER_REST, value)

    var autoRestAfterPomo: Boolean
        get() = getExtraBoolean(AUTO_REST_AFTER_POMO, false)
        set(value) = setExtraBoolean(AUTO_REST_AFTER_POMO, value)

    /**
     * The getter reads the raw string from SharedPreferences directly instead of using a getExtra
     * helper. The setter stores the array through setExtraArrayList.
     */
    var vibratorPatternArray: LongArray
        get() {
            val defaultArr = longArrayOf(0, 1000, 200, 0)
            // When the key is absent, getString returns the default pattern serialized by
            // array2String, which is then parsed like a stored value.
            val vibratorPattern = getSharedPreferences(_Application.context).getString(
                ARRAY_VIBRATOR_PATTERN,
                defaultArr.array2String()
            )
            // A missing value falls back to the default pattern; an unparsable one yields an empty pattern
            var vp = (if (vibratorPattern == null) null else try {
                val jsonArray = JSONArray(vibratorPattern)
                val list = ArrayList<Int>()
                (0 until jsonArray.length()).forEach {
                    // Every element is cast to Int. An element that JSONArray returns as any other
                    // type, such as a Long above the Int range, throws and is caught below, and
                    // the whole pattern comes back empty.
                    list.add(jsonArray.get(it) as Int )
                }
                list
            } catch (e: Exception) { e.printStackTrace(); ArrayList<Int>() }) ?: arrayListOf(0, 1000, 200, 0)

            // Widens each Int to Long. For example, the list [0, 1000, 200, 0] becomes
            // longArrayOf(0, 1000, 200, 0).
            val ls = LongArray(vp.size)
            vp.forEachIndexed { index, it ->
                ls[index] = it.toLong()
            }
            return ls
        }
        set(value) = setExtraArrayList(ARRAY_VIBRATOR_PATTERN, value.toCollection(ArrayList<Long>()))

    var isLockPhone: Boolean
        get() = getExtraBoolean(BOOLEAN_LOCK_PHONE, false)
        set(value) = setExtraBoolean(BOOLEAN_LOCK_PHONE, value)

    var currentActiveButton: Int
        get() = getExtraInt(INT_CURRENT_ACTIVE_BUTTON, 1)
        set(value) = setExtraInt(INT_CURRENT_ACTIVE_BUTTON, value)

    var alarmVolume: Float
        get() = getExtraFloat(FLOAT_ALARM_VOLUME, 4.0f)
        set(value) = setExtraFloat(FLOAT_ALARM_VOLUME, value)

    /**
     * -1 means no category is selected; clearPreference also writes this value.
     */
    var currentCategoryId: Int
        get() = getExtraInt(INT_CURRENT_CATEGORY_ID, -1)
        set(value) = setExtraInt(INT_CURRENT_CATEGORY_ID, value)

    /**
     * The default is an empty JSON object string.
     */
    var categorySortJson: String
        get() = getExtraString(CATEGORY_SORT, "{}")
        set(value) = setExtraString(CATEGORY_SORT, value)
}
