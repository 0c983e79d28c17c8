/*
 * Keeps the in-app product list in a preference singleton: InApp maps each store id to a price,
 * and get maps an id back.
 */
package io.torravex.pomodoro._component.billing

import io.torravex.framework.util.SharedPreferenceManager

object CertificationPreference : SharedPreferenceManager("certification_preference") {

    enum class InApp(var id:String, var price: Int) {
        PREMIUM_1900("premium_1900", 1900),
        PREMIUM_PRESENT("premium_3900", 4900),
        PREMIUM_4900("premium_4900", 4900),
        PREMIUM_BIG_SUPPORT("moka.haruahru.spon_50000", 50000);

        companion object {
            // Unknown ids fall back to PREMIUM_4900
            fun get(id:String): InApp {
                // Scans the entries in declared order and keeps the first id match, so
                // get("premium_1900") returns PREMIUM_1900.
                return values().filter { it.id == id }.getOrNull(0) ?: PREMIUM_4900
            }
        }
    }
}
