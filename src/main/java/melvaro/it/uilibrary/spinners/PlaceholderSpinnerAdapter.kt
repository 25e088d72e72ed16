/*
 * Extends an ArrayAdapter of strings so that, when a placeholder is set, a hint row sits at
 * position 0 ahead of the real items. Each position-based override accounts for that row: items
 * move down one slot, the count grows by one, and the hint is drawn grey or in placeholderColor
 * and cannot be picked.
 */
package melvaro.it.uilibrary.spinners

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import melvaro.it.uilibrary.ColorRes

class PlaceholderSpinnerAdapter(
    context: Context, resource: Int, private val items: List<String>,
    var placeholder: String? = null, private val placeholderColor: Int = ColorRes.placeholderColor,
    private val placeholderTypeface: Typeface = Typeface.create(
        "sans-serif-light", Typeface.NORMAL
    )
) : ArrayAdapter<String>(context, resource, items) {

    private fun hasPlaceholder() = placeholder != null

    override fun getItem(position: Int): String {
        return if (hasPlaceholder()) {
            // Example: with items [A, B] and a placeholder, position 0 gives the placeholder and
            // position 2 gives B (items[1]).
            if (position == 0) placeholder!! else items[position - 1]
        } else {
            super.getItem(position)!!
        }
    }

    /**
     * super.getCount is the size of items, so the extra slot holds the placeholder.
     */
    override fun getCount() =
        if (hasPlaceholder()) super.getCount() + 1 else super.getCount()

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (hasPlaceholder() && position == 0) {
            view.setTextColor(Color.GRAY)
        } else {
            // Setting black explicitly resets a recycled convertView that last showed the
            // placeholder row.
            view.setTextColor(Color.BLACK)
        }
        return view
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getView(position, convertView, parent)
        if (hasPlaceholder() && position == 0) {
            (view as? TextView)?.setTextColor(
                ContextCompat.getColor(context, placeholderColor)
            )
            (view as? TextView)?.typeface = placeholderTypeface
        }
        return view
    }

    override fun isEnabled(position: Int) = !hasPlaceholder() || position != 0
}
