/*
 * Declares showing a list of image URIs, opened at a given index, first by default.
 */
package moka.land.imagehelper.viewer

import android.net.Uri

interface Runnable {
    fun show(uris: ArrayList<Uri>, selectedPosition: Int = 0)
}
