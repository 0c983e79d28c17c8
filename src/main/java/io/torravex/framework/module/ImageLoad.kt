/*
 * Loads the image at a Uri into an ImageView through Glide, tied to the given context.
 */
package io.torravex.framework.module

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.load(context: Context, uri: Uri) {
    Glide.with(context).load(uri).into(this)
}
