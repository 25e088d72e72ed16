package melvaro.it.uilibrary.editTexts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import melvaro.it.uilibrary.DrawableRes

/** A text field that can show that its value is wrong. */
open class EditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun showError() = setFieldBackground(DrawableRes.errorBackground)

    fun clearError() = setFieldBackground(DrawableRes.defaultBackground)

    /** A background resource may bring its own padding: the field's one is kept. */
    private fun setFieldBackground(resId: Int) {
        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom
        setBackgroundResource(resId)
        setPadding(left, top, right, bottom)
    }
}
