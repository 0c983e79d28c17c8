/*
 * Holds one set of user timer and display settings as a mutable value, with defaults for a fresh
 * setup and data-class equality and copy.
 */
package io.torravex.pomodoro._model.domain

/**
 * Units differ by field: restSecond counts seconds while pomoMinute and bigRestMinute count
 * minutes, so the default rest of 300 is 5 minutes beside a 25-minute pomoMinute.
 */
data class Preference(
        var todayEndTime: String = "00:00",
        var dream: String = "",
        var appThemeId: Int = 0,
        var screenDimMode: Boolean = true,
        var playerNotiType: Int = 1,
        var isSetMode: Boolean = true,
        var pomoCountOfSet: Int = 4,
        var pomoMinute: Int = 25,
        var restSecond: Int = 300,
        var bigRestMinute: Int = 20,
        var startingOfWeek: Int = 0,
        var isLoopFinishAlarm: Boolean = true,
        var isFirstPlayer: Boolean = true,
        var focusVisible: Boolean = true,
        var isShowProposeReview: Boolean = false
)
