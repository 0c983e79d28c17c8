/*
 * Wraps one picked Media item as a page for the image viewer.
 */
package moka.land.imagehelper.viewer

import moka.land.imagehelper.picker.model.Media

data class Data(var media: Media) {

}
