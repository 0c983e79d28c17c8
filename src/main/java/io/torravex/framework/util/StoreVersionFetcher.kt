/*
 * Maps any Boolean signal to the app's version string scraped from its Google Play details page,
 * which fits it as a map step in an RxJava chain; the Boolean itself is ignored.
 */
package io.torravex.framework.util

import io.torravex.pomodoro._component.MokaPref
import io.reactivex.functions.Function
import org.jsoup.Jsoup
import java.io.IOException

internal class StoreVersionFetcher(private val packageName: String) : Function<Boolean, String> {
    override fun apply(it: Boolean): String {
        val storeVersion: String
        storeVersion = try {
            // Jsoup's get blocks on the network, so this must run off the main thread.
            val doc = Jsoup.connect("https://play.google.com/store/apps/details?id=$packageName")
                    .get()

            // the last matching element wins
            doc.select(".content")
                    .lastOrNull { element -> element.attr("itemprop") == "softwareVersion" }?.text()?.trim { c -> c <= ' ' }
                    ?: ""

        } catch (e: IOException) {
            e.printStackTrace()
            // On a network failure, the version last saved in MokaPref is returned instead; a page
            // without the version element gives an empty string.
            MokaPref.lastAppVersion
        }

        return storeVersion

    }
}
