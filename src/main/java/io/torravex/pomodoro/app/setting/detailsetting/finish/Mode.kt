/*
 * Enum of two selection modes: pick one item or pick many.
 */
package io.torravex.pomodoro.app.setting.detailsetting.finish

enum class Mode{
    OnePick,
    MultiPick
}
