package melvaro.it.uilibrary.spinners

import android.view.View
import android.widget.TextView

/**
 * Row of a province spinner; the row view is the text view that shows the label.
 */
class ProvinceVh(val view: View) {

    fun bind(layout: Layout) {
        (view as TextView).text = layout.label
    }

    /** The item of a row: [value] is the province code, [label] its name. */
    data class Layout(val value: String, val label: String)
}
