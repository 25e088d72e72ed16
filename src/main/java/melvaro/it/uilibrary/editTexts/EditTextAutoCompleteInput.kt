package melvaro.it.uilibrary.editTexts

import android.content.Context
import android.graphics.Typeface
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** The text field inside [EditTextAutoComplete]. */
class EditTextAutoCompleteInput(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {

    /** When true the suggestion list opens whatever the length of the text. */
    var showAlwaysDropDown: Boolean = false

    /** The watcher of the owning view; setting one replaces the previous one. */
    var textChangeListener: TextWatcher? = null
        set(value) {
            field?.let { removeTextChangedListener(it) }
            field = value
            value?.let { addTextChangedListener(it) }
        }

    override fun enoughToFilter(): Boolean = showAlwaysDropDown || super.enoughToFilter()

    /** Typed text is bold, the hint of an empty field is not. */
    fun updateTypeface() {
        setTypeface(Typeface.create(typeface, if (text.isNullOrEmpty()) Typeface.NORMAL else Typeface.BOLD))
    }
}
