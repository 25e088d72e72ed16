/*
 * Password field built from an inflated layout whose first child is the EditText and second the
 * toggle icon. The text starts masked, and each tap on the icon switches between masked and plain
 * text, swapping the icon to match.
 */
package melvaro.it.uilibrary.editTexts

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

class EditTextPassword : FrameLayout {

    val editText: EditText
    private val toggleIcon: ImageView
    /**
     * Starts false, so the constructor applies the masked state.
     */
    private var passwordShown: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(
            melvaro.it.uilibrary.LayoutRes.editTextPassword,
            this,
            true
        ) as FrameLayout

        editText = layout.getChildAt(0) as EditText
        toggleIcon = layout.getChildAt(1) as ImageView
        setPasswordVisible(passwordShown)

        toggleIcon.setOnClickListener {
            setPasswordShown(!passwordShown)
        }
    }

    private fun setPasswordShown(show: Boolean) {
        passwordShown = show
        setPasswordVisible(show)
    }

    private fun setPasswordVisible(visible: Boolean) {
        // A null transformation shows plain text; a new PasswordTransformationMethod masks it.
        editText.transformationMethod = if (visible) null else PasswordTransformationMethod()
        val iconDrawableRes =
            if (visible) melvaro.it.uilibrary.DrawableRes.iconPasswordShown
            else melvaro.it.uilibrary.DrawableRes.iconPasswordHidden
        toggleIcon.setImageDrawable(context.getDrawable(iconDrawableRes))
        // Puts the cursor back after the last character once the display mode has switched.
        editText.setSelection(editText.text.toString().length)
    }

    /**
     * Hint of the EditText.
     *
     * @return Hint.
     */
    fun getHint(): String = editText.hint.toString()

    /**
     * Set the hint of the EditText.
     *
     * @param hint Hint.
     */
    fun setHint(hint: String) {
        editText.hint = hint
    }
}
