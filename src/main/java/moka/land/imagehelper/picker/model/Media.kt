/*
 * Holds one media item's URI, album name, added time, type string and duration in milliseconds,
 * and formats that duration as clock text.
 */
package moka.land.imagehelper.picker.model

import android.net.Uri

data class Media constructor(
    var uri: Uri,
    val album: String = "",
    var datedAddedSecond: Long = 0,
    var type: String,
    var duration: Long = 0,
) {
  val durationString: String
    get() {
      val seconds = duration / 1000
      val sec = seconds % 60
      val min = seconds / 60
      val min1 = min % 60
      val hour = min / 60 % 60
      // Hours show only when nonzero: 3725000 ms gives 3725 s, so 01:02:05, while 125000 ms gives
      // 02:05.
      return if (hour > 0) {
        String.format("%02d:%02d:%02d", hour, min1, sec)
      } else {
        String.format("%02d:%02d", min1, sec)
      }
    }
}
