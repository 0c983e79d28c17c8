// Stand-in for Anko Commons (org.jetbrains.anko, not served here), written from this project's callers:
// dimension helpers, toast and the view property setters the files use.
package org.jetbrains.anko

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

fun Context.dip(value: Int): Int = dip(value.toFloat())
fun Context.dip(value: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
fun View.dip(value: Int): Int = context.dip(value)

fun Context.sp(value: Int): Int = sp(value.toFloat())
fun Context.sp(value: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()

fun Context.toast(textResource: Int): Toast = Toast.makeText(this, textResource, Toast.LENGTH_SHORT).apply { show() }
fun Context.toast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply { show() }

/** Write-only: a view does not keep the id of its background. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Write-only, like backgroundResource. */
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("textColorResource has no getter")
    set(value) = setTextColor(ContextCompat.getColor(context, value))

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
