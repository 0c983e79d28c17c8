/*
 * Defines ad slots as AdItem pairs that share one POSITION: one key names an AdMob ID and the
 * other an Audience ID. Callers pick an entry by slot and network, then read its key.
 */
package io.torravex.pomodoro._component.ad

object AdContract {

    val NATIVE_ADMOB_DIALOG = AdItem(POSITION.DIALOG_NATIVE, "ADMOB_NATIVE_DIALOG_UNIT_ID")
    val NATIVE_AUDIENCE_DIALOG = AdItem(POSITION.DIALOG_NATIVE, "AUDIENCE_NATIVE_DIALOG_PLACEMENT_ID")

    val BANNER_ADMOB_PLAYER = AdItem(POSITION.PLAYER_BANNER, "ADMOB_BANNER_PLAYER_UNIT_ID")
    val BANNER_AUDIENCE_PLAYER = AdItem(POSITION.PLAYER_BANNER, "AUDIENCE_BANNER_PLAYER_PLACEMENT_ID")

    val INTERSTITIAL_ADMOB_MAIN = AdItem(POSITION.MAIN_POP, "ADMOB_INTERSTITIAL_MAIN_UNIT_ID")
    val INTERSTITIAL_AUDIENCE_MAIN = AdItem(POSITION.MAIN_POP, "AUDIENCE_INTERSTITIAL_MAIN_PLACEMENT_ID")

    val REWARD_ADMOB = AdItem(POSITION.PREMIUM_REWARD, "ADMOB_REWARD_UNIT_ID")
    val REWARD_AUDIENCE = AdItem(POSITION.PREMIUM_REWARD, "AUDIENCE_REWARD_PLACEMENT_ID")


    /**
     * Both fields are var, so changing one of the shared items above is seen by every caller.
     */
    data class AdItem(var position: POSITION, var key:String)
    enum class POSITION {
        DIALOG_NATIVE,
        PLAYER_BANNER,
        PREMIUM_REWARD,
        MAIN_POP
    }
}
