/*
 * Wraps an inflated AppCompatSpinner of string options, with an optional placeholder at position
 * 0. setOptions installs a PlaceholderSpinnerAdapter and makes this view the selection listener.
 * onItemSelected then removes the placeholder offset and reports the option to onChangeListener.
 * Programmatic selection adds the offset back and, when silent, detaches the listener and
 * reattaches it in a later main-looper post.
 */
package melvaro.it.uilibrary.spinners

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSpinner
import melvaro.it.uilibrary.LayoutRes

class SpinnerWithIcon(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), AdapterView.OnItemSelectedListener {

    /**
     * Kept in step with the adapter's items so that onItemSelected and setValue can map between
     * positions and strings.
     */
    private var options: List<String> = listOf()

    interface OnValueChangeListener {
        fun onItemChosen(spinner: SpinnerWithIcon, value: String, position: Int)
    }

    /** The listener under the name some screens give it. */
    interface OnChangeListener {
        fun onSpinnerChange(view: SpinnerWithIcon, item: String, selectedIndex: Int)
    }

    /**
     * True when the adapter has a placeholder, meaning spinner positions run one ahead of indexes
     * into options; false before any adapter is set.
     */
    private fun hasPlaceholderSelected(): Boolean {
        return (spinner.adapter as? PlaceholderSpinnerAdapter)?.placeholder != null
    }

    fun setOptions(options: List<String>, placeholder: String?) {
        this.options = options
        spinner.adapter = PlaceholderSpinnerAdapter(
            context, android.R.layout.simple_dropdown_item_1line, options, placeholder
        )
        spinner.onItemSelectedListener = this
    }

    fun clearSelection() {
        // temporarily remove the listener before selecting
        spinner.onItemSelectedListener = null
        // Position 0 is the placeholder when one is set, otherwise the first option.
        spinner.setSelection(0)

        // restore the listener once the pending selection event has been handled
        Handler(Looper.getMainLooper()).post {
            spinner.onItemSelectedListener = this
        }
    }

    fun selectPosition(position: Int, silent: Boolean = false) {
        val updatedPosition = if (hasPlaceholderSelected()) {
            position + 1  // Increment position if placeholder is present
        } else {
            position
        }

        if (silent) {
            // temporarily remove the listener before selecting
            spinner.onItemSelectedListener = null
        }
        spinner.setSelection(updatedPosition)

        if (silent) {
            // restore the listener once the pending selection event has been handled
            Handler(Looper.getMainLooper()).post {
                spinner.onItemSelectedListener = this
            }
        }
    }

    var onChangeListener: OnValueChangeListener? = null
    val spinner: AppCompatSpinner

    init {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val layout = inflater.inflate(
            LayoutRes.spinner_with_icon, this, true
        ) as FrameLayout
        // The inflated layout's first child must be the AppCompatSpinner, or this cast throws.
        spinner = layout.getChildAt(0) as AppCompatSpinner
        spinner.setOnTouchListener(SpinnerTouchListener)
        // generateViewId gives each instance's inner spinner a distinct id.
        spinner.id = generateViewId()
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Example: with a placeholder and options [A, B], spinner position 2 becomes index 1,
        // which is B.
        val correctedPosition =
            if (hasPlaceholderSelected()) position - 1 else position

        // getOrNull drops the placeholder row (corrected index -1) and any position past the list,
        // so the listener hears only real options.
        val option = options.getOrNull(correctedPosition)
        if (option != null) onChangeListener?.onItemChosen(this, option, correctedPosition)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onRestoreInstanceState(state: Parcelable?) {
        var ss: Parcelable? = null
        if (state is Bundle) {
            // The saved value is the raw spinner position, placeholder slot included, so it is
            // applied with no offset.
            val position = state.getInt("positionArg")
            spinner.setSelection(position)
            ss = state.getParcelable("superStateArg")
        }
        super.onRestoreInstanceState(ss)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superStateArg", super.onSaveInstanceState())
        bundle.putInt("positionArg", spinner.selectedItemPosition)
        return bundle
    }

    override fun setEnabled(enabled: Boolean) {
        spinner.isEnabled = enabled
        // Only the inner spinner is disabled; the 0.4 alpha dims the whole frame.
        alpha = if (enabled) 1.0f else 0.4f
    }

    fun setPlaceholder(placeholder: String) {
        (spinner.adapter as? PlaceholderSpinnerAdapter)?.apply {
            this.placeholder = placeholder
            // The spinner redraws row 0 with the new text; nothing happens when no
            // PlaceholderSpinnerAdapter is set.
            notifyDataSetChanged()
        }
    }

    fun setItems(items: List<String>, placeholder: String?) = setOptions(items, placeholder)

    fun selectItem(index: Int) = selectPosition(index)

    /**
     * Adapts OnChangeListener to OnValueChangeListener, replacing whatever onChangeListener held.
     */
    fun setOnChangeListener(listener: OnChangeListener) {
        onChangeListener = object : OnValueChangeListener {
            override fun onItemChosen(spinner: SpinnerWithIcon, value: String, position: Int) =
                listener.onSpinnerChange(spinner, value, position)
        }
    }

    fun setValue(option: String) {
        // indexOf returns the first match among duplicates and -1 for unknown strings, which are
        // ignored.
        val index = options.indexOf(option)
        if (index >= 0) {
            selectPosition(index)
        }
    }

}
