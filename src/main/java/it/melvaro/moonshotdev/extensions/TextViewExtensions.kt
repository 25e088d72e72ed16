/*
 * Extension helpers for a TextView's compound drawables, strike-through and spanned link text.
 * Each drawable setter reads the compoundDrawables array (left, top, right, bottom), replaces one
 * slot and writes all four back, so the other sides keep their drawables. Icons are loaded and
 * tinted through ResourceTinter.
 */
package it.melvaro.moonshotdev.extensions

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import it.melvaro.moonshotdev.navigation.ResourceTinter

fun TextView.setDrawableLeft(@DrawableRes resId: Int)
{
    // If loadVectorDrawable returns null, the cast throws. To clear the slot, pass null to the
    // Drawable overload instead.
    setDrawableLeft(ResourceTinter.instance.loadVectorDrawable(context, resId) as Drawable)
}

fun TextView.setDrawableLeft(drawable: Drawable?)
{
    val drawables = compoundDrawables
    // Each drawable is sized to its intrinsic bounds. Indices 1 to 3 carry over the top, right and
    // bottom drawables.
    setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}

fun TextView.setDrawableLeftTint(@ColorRes resId: Int)
{
    val drawables = compoundDrawables
    // If there is no left drawable, nothing is tinted and the slot stays null.
    val drawable = drawables[0]?.let { ResourceTinter.instance.tintDrawable(it, resId, context) }
    setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}

fun TextView.setDrawableRight(@DrawableRes resId: Int)
{
    setDrawableRight(ResourceTinter.instance.loadVectorDrawable(context, resId) as Drawable)
}

fun TextView.setDrawableRight(drawable: Drawable?)
{
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
}

fun TextView.setDrawableRightTint(@ColorRes resId: Int) {
    val drawables = compoundDrawables
    val drawable = drawables[2]?.let { ResourceTinter.instance.tintDrawable(it, resId, context) }
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
}

fun TextView.setTextStrikeThrough()
{
    // The OR adds the strike-through flag and keeps the other paint flags.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Shows [text] with its part [link] coloured with [linkColor] and, when [underline], underlined.
 */
fun TextView.setLinkText(text: String, link: String, @ColorRes linkColor: Int, underline: Boolean = true)
{
    val spannable = android.text.SpannableString(text)
    // Only the first occurrence of link is styled. For example, the text "Read terms" with the
    // link "terms" gives start 5 and end 10. A missing or empty link leaves the text unstyled.
    val start = text.indexOf(link)
    if (start >= 0 && link.isNotEmpty()) {
        val end = start + link.length
        spannable.setSpan(android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, linkColor)), start, end, 0)
        if (underline) spannable.setSpan(android.text.style.UnderlineSpan(), start, end, 0)
    }
    setText(spannable)
}

/**
 * Shows [text] with its part [linkText] as a link in [linkColor] running [onClick]; with
 * [hightlightless] a tap leaves no highlight behind.
 */
fun TextView.setClickableText(text: String, linkText: String, onClick: () -> Unit, @ColorRes linkColor: Int,
                              style: android.text.style.CharacterStyle? = null, hightlightless: Boolean = false) {
    TextLinkHelper.setClickableText(this, text, linkText, onClick, linkColor, style)
    // The highlight colour changes only when hightlightless is true; otherwise the current colour
    // stays.
    if (hightlightless) highlightColor = android.graphics.Color.TRANSPARENT
}
