/*
 * Three media-kind choices (images, videos or both), serializable through Java serialization.
 */
package moka.land.imagehelper.picker.type

import java.io.Serializable

enum class MediaType: Serializable {
  IMAGE_ONLY, VIDEO_ONLY, IMAGE_VIDEO
}
