/*
 * Builds one SpannableString over the whole text, finds each part by its first occurrence and lays
 * colour, style, underline and click spans over that range before handing the result to the
 * TextView. The String overload of setClickableText does all single-part work. The resource
 * overload resolves the string and delegates to it, and applyTextLink, setStyledText and the first
 * two TextView extensions only forward. applyTextLinks spans several parts in one pass with no
 * click support. setTextWithBoldPart uses it with a bold StyleSpan and no underline.
 */
package it.melvaro.moonshotdev.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Texts with parts drawn as links: coloured, styled, underlined when asked, and clickable when
 * they have an action.
 */
object TextLinkHelper {

    /**
     * Shows [text] with its part [linkText] coloured with [linkColor], styled with [style] and,
     * when there is an [onClick], running it when tapped.
     */
    @JvmStatic
    fun setClickableText(view: TextView, text: String, linkText: String, onClick: (() -> Unit)? = null,
                         @ColorRes linkColor: Int, style: CharacterStyle? = null, underline: Boolean = true) {
        val spannable = SpannableString(text)
        // indexOf finds only the first match; e.g. "Leggi i termini e i termini" with linkText
        // "termini" spans characters 8 to 15 and leaves the second occurrence plain.
        val start = text.indexOf(linkText)
        // A missing part (-1) leaves the text unspanned but still shown. The empty check matters
        // because indexOf("") returns 0, which would pass the first test.
        if (start >= 0 && linkText.isNotEmpty()) {
            val end = start + linkText.length
            if (onClick != null) {
                // The override sets only the underline and does not call super, so the link colour
                // comes from the ForegroundColorSpan added below.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = underline
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the TextView never delivers taps to the
                // ClickableSpan. It is set only when a click exists and is not reset here.
                view.movementMethod = LinkMovementMethod.getInstance()
            } else if (underline) {
                // With no ClickableSpan to draw it, an underline needs its own UnderlineSpan.
                spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // getColor turns the resource id into a colour value for the current context; an
            // unknown id throws.
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, linkColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (style != null) spannable.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The text is set even when nothing matched.
        view.text = spannable
    }

    /** The same with the text given as a string resource. */
    @JvmStatic
    fun setClickableText(view: TextView, @StringRes textRes: Int, linkText: String, onClick: (() -> Unit)?,
                         @ColorRes linkColor: Int, style: CharacterStyle?, underline: Boolean) =
        setClickableText(view, view.context.getString(textRes), linkText, onClick, linkColor, style, underline)

    /**
     * Same arguments, forwarded to the resource overload.
     */
    @JvmStatic
    fun applyTextLink(view: TextView, @StringRes textRes: Int, linkText: String, onClick: (() -> Unit)?,
                      @ColorRes linkColor: Int, style: CharacterStyle?, underline: Boolean) =
        setClickableText(view, textRes, linkText, onClick, linkColor, style, underline)

    /**
     * Same arguments, forwarded to the String overload.
     */
    @JvmStatic
    fun setStyledText(view: TextView, text: String, part: String, onClick: (() -> Unit)?,
                      @ColorRes color: Int, style: CharacterStyle?, underline: Boolean) =
        setClickableText(view, text, part, onClick, color, style, underline)

    /**
     * Shows [originalText] with each pattern's text (its first occurrence) coloured with the
     * pattern's colour, or [defaultColor] when that is null, and drawn with the pattern's style.
     */
    fun applyTextLinks(view: TextView, originalText: String, linkPatterns: List<Triple<String, Int?, CharacterStyle?>>,
                       @ColorRes defaultColor: Int, underline: Boolean) {
        val spannable = SpannableString(originalText)
        // Each part is searched in the original text independently, so parts may overlap and each
        // keeps its own spans.
        linkPatterns.forEach { (part, color, style) ->
            val start = originalText.indexOf(part)
            if (start >= 0 && part.isNotEmpty()) {
                val end = start + part.length
                // A null pattern colour falls back to defaultColor; e.g. Triple("Mario", null,
                // bold) is drawn in defaultColor.
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, color ?: defaultColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // wrap creates a new span each time, so one style instance shared by several
                // patterns is not moved from an earlier range.
                if (style != null) spannable.setSpan(CharacterStyle.wrap(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Every matched part gets the same underline choice; there is no click span here.
                if (underline) spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.text = spannable
    }
}

/**
 * Forwards with a non-null onClick, so the matched part is always clickable.
 */
fun TextView.setClickableLink(text: String, linkText: String, onClick: () -> Unit, @ColorRes linkColor: Int,
                              style: CharacterStyle? = null, underline: Boolean = true) =
    TextLinkHelper.setClickableText(this, text, linkText, onClick, linkColor, style, underline)

/**
 * Identical to setClickableLink.
 */
fun TextView.setTextWithLink(text: String, linkText: String, onClick: () -> Unit, @ColorRes linkColor: Int,
                             style: CharacterStyle? = null, underline: Boolean = true) =
    TextLinkHelper.setClickableText(this, text, linkText, onClick, linkColor, style, underline)

/**
 * Forwards to applyTextLinks.
 */
fun TextView.showTextWithLinks(text: String, linkPatterns: List<Triple<String, Int?, CharacterStyle?>>,
                               @ColorRes defaultColor: Int, underline: Boolean) =
    TextLinkHelper.applyTextLinks(this, text, linkPatterns, defaultColor, underline)

/** Shows [text] with its part [boldPart] in bold and in [color]. */
fun TextView.setTextWithBoldPart(text: String, boldPart: String, @ColorRes color: Int) =
    TextLinkHelper.applyTextLinks(this, text, listOf(Triple(boldPart, null, StyleSpan(Typeface.BOLD))), color, false)
