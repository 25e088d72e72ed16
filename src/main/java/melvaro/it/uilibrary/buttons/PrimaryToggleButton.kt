package melvaro.it.uilibrary.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import melvaro.it.uilibrary.ColorRes

/** A button that stays on or off: on is filled with the accent colour, off is plain. */
class PrimaryToggleButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    fun setActive(active: Boolean) {
        isSelected = active
        setBackgroundColor(ContextCompat.getColor(context, if (active) ColorRes.accent else ColorRes.noStrength))
        setTextColor(ContextCompat.getColor(context, if (active) android.R.color.white else android.R.color.black))
    }
}
