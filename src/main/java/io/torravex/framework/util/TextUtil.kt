/*
 * Builds styled CharSequence values by appending string pieces to a SpannableStringBuilder, each
 * piece carrying color, relative-size or bold spans over its full length. Every span is
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at a piece's edge does not take its style. Some
 * colors are literal ints; others are color resources resolved through a passed Context or
 * _Application.context. Two helpers return plain Strings instead: a weekday name looked up by
 * number and a 12-hour clock label. The duration helpers turn hours, minutes and seconds into
 * numbers followed by smaller unit letters.
 */
package io.torravex.framework.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import io.torravex.pomodoro.app._Application
import moka.land.base.R

object TextUtil {

    /**
     * The first part is bold and enlarged to 1.5x; the second keeps normal size and weight. Both
     * get the same color, so the pair reads as one highlighted label.
     */
    fun selectedText(first: String, second: String): CharSequence {
        val allCocat: SpannableStringBuilder = SpannableStringBuilder()
        val blackText: SpannableString = SpannableString(first)
        // Color, size and bold each cover the whole first piece; they set separate attributes, so
        // their order does not change the result.
        blackText.setSpan(
            ForegroundColorSpan(-0xa1a1a2),
            0,
            blackText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        blackText.setSpan(
            RelativeSizeSpan(1.5f),
            0,
            blackText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        blackText.setSpan(StyleSpan(Typeface.BOLD), 0, blackText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(blackText)
        val whiteText: SpannableString = SpannableString(second)
        whiteText.setSpan(
            ForegroundColorSpan(-0xa1a1a2),
            0,
            whiteText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        allCocat.append(whiteText)
        return allCocat
    }

    /**
     * Inactive counterpart of selectedText: the first part stays bold but at 1.0x, and both parts
     * share a different color.
     */
    fun unselectedText(first: String, second: String): CharSequence {
        val allCocat: SpannableStringBuilder = SpannableStringBuilder()
        val blackText: SpannableString = SpannableString(first)
        blackText.setSpan(
            RelativeSizeSpan(1.0f),
            0,
            blackText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        blackText.setSpan(
            ForegroundColorSpan(-0x737374),
            0,
            blackText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        blackText.setSpan(StyleSpan(Typeface.BOLD), 0, blackText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(blackText)
        val whiteText: SpannableString = SpannableString(second)
        whiteText.setSpan(
            ForegroundColorSpan(-0x737374),
            0,
            whiteText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        allCocat.append(whiteText)
        return allCocat
    }

    /**
     * first goes in as plain text; only second is scaled, e.g. ratio 0.5 draws it at half the
     * view's text size.
     */
    fun afterSmall(first: String, second: String, ratio: Float): CharSequence {
        val allCocat: SpannableStringBuilder = SpannableStringBuilder()
        allCocat.append(first)
        val whiteText: SpannableString = SpannableString(second)
        whiteText.setSpan(RelativeSizeSpan(ratio), 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(whiteText)
        return allCocat
    }

    /**
     * The color resource is resolved through the given context on each call; second is also shrunk
     * to 0.8x while first stays unstyled.
     */
    fun afterLight(context: Context, first: String, second: String): CharSequence {
        val allCocat: SpannableStringBuilder = SpannableStringBuilder()
        allCocat.append(first)
        val whiteText: SpannableString = SpannableString(second)
        whiteText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_08)), 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        whiteText.setSpan(RelativeSizeSpan(0.8f), 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(whiteText)
        return allCocat
    }

    /**
     * Only second is bold; first is appended as plain text before it.
     */
    fun afterBold(first: String, second: String): CharSequence {
        val allCocat: SpannableStringBuilder = SpannableStringBuilder()
        allCocat.append(first)
        val whiteText: SpannableString = SpannableString(second)
        whiteText.setSpan(StyleSpan(Typeface.BOLD), 0, whiteText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(whiteText)
        return allCocat
    }


    /**
     * Reverse of afterBold: the leading part is bold and the trailing part plain.
     */
    fun firstBold(first: String, second: String): CharSequence {
        val allCocat = SpannableStringBuilder()
        val blackText = SpannableString(first)
        blackText.setSpan(StyleSpan(Typeface.BOLD), 0, blackText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(blackText)
        allCocat.append(second)
        return allCocat
    }

    /**
     * Three pieces in order: bold first, plain second, and third tinted with a color resource read
     * through _Application.context rather than a caller's context.
     */
    fun shareDiaryText(first: String, second: String, third: String): CharSequence {
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val diaryStr = SpannableString(first)
        diaryStr.setSpan(StyleSpan(Typeface.BOLD), 0, diaryStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(diaryStr)

        // second carries no span, so it shows in the view's default style.
        val str2SpannableStr = SpannableString(second)

        allCocat.append(str2SpannableStr)

        val str3SpannableStr = SpannableString(third)
        str3SpannableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(_Application.context, R.color.black_06)),0 , str3SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str3SpannableStr)

        return allCocat
    }

//    first: "오늘까지 총"
//    count: "4" bold, 130%
//    third: "번째 깨어있었어요"
    fun wakeUpCountText(first: String, count: String, third:String): CharSequence {
        // first and third are wrapped without spans, so only the middle count differs from the
        // view's default style.
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val str1SpannableStr = SpannableString(first)
        allCocat.append(str1SpannableStr)
        val str2SpannableStr = SpannableString(count)
        str2SpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        str2SpannableStr.setSpan(RelativeSizeSpan(1.3f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)
        val str3SpannableStr = SpannableString(third)
        allCocat.append(str3SpannableStr)

        return allCocat
    }

    /**
     * Returns one SpannableString, not a builder; size multiplies the view's text size, e.g. 2f
     * doubles it.
     */
    fun sizeof(text:String, size:Float):CharSequence{
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(size), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * A single space joins name and content; the space has no span, so it keeps the default color
     * and weight.
     */
    fun getNotiString(context: Context, name: String, content: String) : CharSequence {
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val str1SpannableStr = SpannableString(name)
        str1SpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, str1SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str1SpannableStr)
        allCocat.append(" ")
        val contentSpannableStr = SpannableString(content)
        contentSpannableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_04)), 0, contentSpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(contentSpannableStr)
        return allCocat
    }

    /**
     * first is drawn at 3.9x and third at 1.1x, so the first part dominates the line.
     */
    fun dateFormat(first: String, third: String) : CharSequence {
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val str1SpannableStr = SpannableString(first)
        str1SpannableStr.setSpan(RelativeSizeSpan(3.9f), 0, str1SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str1SpannableStr)
        val str2SpannableStr  = SpannableString(third)
        str2SpannableStr.setSpan(RelativeSizeSpan(1.1f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)
        return allCocat
    }

    /**
     * Same shape as dateFormat with 3.6x for first and 0.9x for third.
     */
    fun textFormatForDiary(first : String, third: String):CharSequence {
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val str1SpannableStr = SpannableString(first)
        str1SpannableStr.setSpan(RelativeSizeSpan(3.6f), 0, str1SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str1SpannableStr)

        val str2SpannableStr  = SpannableString(third)
        str2SpannableStr.setSpan(RelativeSizeSpan(0.9f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)

        return allCocat
    }

    /**
     * Opposite emphasis to textFormatForDiary: first shrinks to 0.7x while third grows to 1.3x.
     */
    fun dateFormatForDiary(first : String, third: String):CharSequence {
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val str1SpannableStr = SpannableString(first)
        str1SpannableStr.setSpan(RelativeSizeSpan(0.7f), 0, str1SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str1SpannableStr)

        val str2SpannableStr  = SpannableString(third)
        str2SpannableStr.setSpan(RelativeSizeSpan(1.3f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)

        return allCocat
    }


    /**
     * Maps 1 to Sunday through 7 to Saturday, the same numbering as java.util.Calendar
     * DAY_OF_WEEK; any other value, such as 0 or 8, falls back to Monday.
     */
    fun getDayString(dayInt : Int) : String {
        return when(dayInt) {
            1-> _Application.context.getString(io.torravex.pomodoro.R.string.sunday)
            2-> _Application.context.getString(io.torravex.pomodoro.R.string.monday)
            3-> _Application.context.getString(io.torravex.pomodoro.R.string.tuesday)
            4-> _Application.context.getString(io.torravex.pomodoro.R.string.wednesday)
            5-> _Application.context.getString(io.torravex.pomodoro.R.string.thursday)
            6-> _Application.context.getString(io.torravex.pomodoro.R.string.friday)
            7-> _Application.context.getString(io.torravex.pomodoro.R.string.saturday)
            else -> _Application.context.getString(io.torravex.pomodoro.R.string.monday)
        }
    }
    /**
     * Builds a fixed prompt: the first word in a literal color, the bold middle tag, then a plain
     * closing phrase. All spans are set before the pieces are appended in that order.
     */
    fun getInstaText():CharSequence{
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        val str1SpannableStr = SpannableString("인스타그램")
        str1SpannableStr.setSpan(ForegroundColorSpan(-0x6ea2a3), 0, str1SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val str2SpannableStr = SpannableString(" #일기 ")
        str2SpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val str3 = "태그 해보세요."
        allCocat.append(str1SpannableStr)
        allCocat.append(str2SpannableStr)
        allCocat.append(str3)
        return allCocat
    }

    /**
     * s1 and s3 are appended as plain text; only s2 is bold and colored, so the middle word stands
     * out.
     */
    fun getDiaryMoodText(s1:String, s2 :String, s3:String):CharSequence{
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()

        val str2SpannableStr = SpannableString(s2)
        str2SpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        str2SpannableStr.setSpan(ForegroundColorSpan(-0x91b7b8), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        allCocat.append(s1)
        allCocat.append(str2SpannableStr)
        allCocat.append(s3)
        return allCocat
    }

    /**
     * hour and minute stay at full size while the unit labels shrink to 0.35x; the labels carry
     * their own spacing, including two spaces after the hour unit.
     */
    fun getFocusingTimeText(hour: String, minute: String):CharSequence{
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        allCocat.append(hour)
        val str2SpannableStr = SpannableString(" 시간  ")
        str2SpannableStr.setSpan(RelativeSizeSpan(0.35f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)
        allCocat.append(minute)
        val str3SpannableStr = SpannableString(" 분")
        str3SpannableStr.setSpan(RelativeSizeSpan(0.35f), 0, str3SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str3SpannableStr)
        return allCocat
    }


    /**
     * Turns a 24-hour value into a 12-hour label with zero-padded fields: 12 stays PM 12, 13
     * becomes PM 01, and 0 stays AM 00. For example, (9, 5) gives AM 09:05.
     */
    fun getTimeText(hourOfDay : Int, minute: Int): String {
        val result = if(hourOfDay ==12) {
            val str1 = String.format("%02d", hourOfDay)
            val str2 = String.format("%02d", minute)
            "PM $str1:$str2"
        }else if(hourOfDay > 11){
            val str1 = String.format("%02d", hourOfDay-12)
            val str2 = String.format("%02d", minute)
            "PM $str1:$str2"
        }else {
            val str1 = String.format("%02d", hourOfDay)
            val str2 = String.format("%02d", minute)
            "AM $str1:$str2"
        }
        return result
    }
    /**
     *  입력받은 초 단위로 변환 후 필요한 형태로 String 뽑아줌.
     */
    fun getDuringTimeString(totalSecond : Int, trim : Boolean = false): CharSequence {
        // Integer division splits the seconds: 9000 gives hour 9000/3600 = 2 and minute
        // 9000%3600/60 = 30. Seconds left over are dropped.
        return getDuringTimeString(totalSecond/3600,totalSecond%3600/60, trim)
    }

    /**
     * 2시간 30분 등 시간 String 만들어서 줌
     */
    fun getDuringTimeString(hour: Int, minute: Int, trim : Boolean = false) : CharSequence {
        // With trim the unit labels are "h " and "m", otherwise " h  " and " m". For example, (2,
        // 30, false) reads "2 h  30 m" with the labels at 0.6x.
        val allCocat : SpannableStringBuilder = SpannableStringBuilder()
        allCocat.append(hour.toString())
        val str2SpannableStr = if(trim) SpannableString("h ") else SpannableString(" h  ")
        str2SpannableStr.setSpan(RelativeSizeSpan(0.6f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)
        allCocat.append(minute.toString())
        val str3SpannableStr = if(trim) SpannableString ("m") else SpannableString(" m")
        str3SpannableStr.setSpan(RelativeSizeSpan(0.6f), 0, str3SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str3SpannableStr)
        return allCocat
    }

    /**
     * 2시간 30분 10초 등 시간 String 만들어서 줌
     */

    fun getDuringTimeString(label: String ="", hour: Int, minute: Int, second: Int) : CharSequence {
        // The builder starts with label, so the default empty label adds nothing. Because label
        // comes first, callers that omit it must pass hour, minute and second by name. For
        // example, ("", 1, 5, 9) gives "1h  5m 9s" with the unit letters at 0.8x.
        val allCocat = SpannableStringBuilder(label)
        allCocat.append(hour.toString())
        val str2SpannableStr = SpannableString("h  ")
        str2SpannableStr.setSpan(RelativeSizeSpan(0.8f), 0, str2SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str2SpannableStr)
        allCocat.append(minute.toString())
        val str3SpannableStr = SpannableString("m ")
        str3SpannableStr.setSpan(RelativeSizeSpan(0.8f), 0, str3SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str3SpannableStr)
        allCocat.append(second.toString())
        val str4SpannableStr = SpannableString("s")
        str4SpannableStr.setSpan(RelativeSizeSpan(0.8f), 0, str4SpannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        allCocat.append(str4SpannableStr)
        return allCocat
    }
}
