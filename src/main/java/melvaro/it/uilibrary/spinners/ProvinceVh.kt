package melvaro.it.uilibrary.spinners

import android.view.View
import android.widget.TextView

/** A row of a spinner of values: shows the title of its [Layout]. */
class ProvinceVh(val view: View) {

    /** The item a row shows, and a spinner's selectedItem. */
    class Layout(val value: String, val title: String)

    fun bind(layout: Layout) {
        (view as TextView).text = layout.title
    }
}
