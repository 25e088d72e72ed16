package melvaro.it.uilibrary.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Shows a text with parts of it drawn in a colour and, optionally, a style or a link. */
object TextHighlighter {

    /**
     * Colours the first occurrence of [query] in [text] (every occurrence when [allOccurrences]),
     * ignoring case; a query that does not occur leaves the text plain.
     */
    @JvmStatic
    fun highlight(
        textView: TextView,
        text: String,
        query: String,
        clickableSpan: ClickableSpan?,
        colorRes: Int,
        style: CharacterStyle?,
        allOccurrences: Boolean
    ) = highlight(textView, text, listOf(Triple(query, clickableSpan, style)), colorRes, allOccurrences)

    /** The same for several parts, each with its own link and style. */
    @JvmStatic
    fun highlight(
        textView: TextView,
        text: String,
        parts: List<Triple<String, ClickableSpan?, CharacterStyle?>>,
        colorRes: Int,
        allOccurrences: Boolean
    ) {
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(textView.context, colorRes)
        for ((query, clickableSpan, style) in parts) {
            if (query.isEmpty()) continue
            var start = text.indexOf(query, ignoreCase = true)
            while (start >= 0) {
                val end = start + query.length
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                style?.let { spannable.setSpan(CharacterStyle.wrap(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                clickableSpan?.let { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                start = if (allOccurrences) text.indexOf(query, end, ignoreCase = true) else -1
            }
            if (clickableSpan != null) textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = spannable
    }
}
