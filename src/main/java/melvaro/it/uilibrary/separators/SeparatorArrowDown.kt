/*
 * Builds a LinearLayout whose content comes entirely from the LayoutRes.aderente_model layout.
 */
package melvaro.it.uilibrary.separators

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import melvaro.it.uilibrary.LayoutRes

class SeparatorArrowDown(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the inflated views as children of this layout.
        inflater.inflate(LayoutRes.aderente_model, this, true)
    }
}
