/*
 * A FrameLayout whose inflated first child is a TextView. Its text comes from the badgeText XML
 * attribute or from setText at run time.
 */
package melvaro.it.uilibrary.textViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import melvaro.it.uilibrary.LayoutRes
import melvaro.it.uilibrary.StyleableIds

class ServiceTextView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val textView: TextView

    init {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val layout = inflater.inflate(
            LayoutRes.service_text_view, this, true
        ) as FrameLayout

        textView = layout.getChildAt(0) as TextView

        if (attrs != null) {
            // Reads attributes from the StyleableIds.badge set, with no default style attribute or
            // resource.
            val a = context.obtainStyledAttributes(
                attrs,
                StyleableIds.badge, 0, 0
            )
            try {
                // Without badgeText the layout's own text stays.
                a.getString(StyleableIds.badgeText)?.let { setText(it) }
            } finally {
                // Recycling in finally releases the TypedArray even if reading the string throws.
                a.recycle()
            }
        }
    }

    fun setText(text: String) {
        textView.text = text
    }
}
