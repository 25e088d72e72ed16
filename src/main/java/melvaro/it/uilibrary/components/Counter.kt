/*
 * Shows a non-negative whole number with two tappable views that step it down and up, with an
 * optional upper limit in maxValue. The number is kept only as the text of the value view. Reading
 * value parses that text, and writing it rewrites the text and dims or enables both step views.
 * decrement and increment refuse a step below zero or above maxValue, and call listener only once
 * a step has been applied.
 */
package melvaro.it.uilibrary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import melvaro.it.uilibrary.databinding.ComponentCounterBinding

/**
 * The constructor throws when attrs is null, so the view can only be built with an AttributeSet,
 * as happens when it is inflated from XML.
 */
class Counter(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnValueChangeListener {
        fun onDecrement(value: Int)
        fun onIncrement(value: Int)
    }

    val binding: ComponentCounterBinding

    /**
     * A null value means there is no upper limit. Changing this field does not refresh the
     * increase view until value is next written.
     */
    var maxValue: Int? = null
    var listener: OnValueChangeListener? = null
    var value: Int
        get() {
            // The text is trimmed and then parsed. A text that is not an integer makes toInt throw
            // NumberFormatException.
            return binding.modificaAderentiCounterValueTv.text.trim().toString().toInt()
        }

        set(value) {
            binding.modificaAderentiCounterValueTv.text = value.toString()
            setDecreaseButtonEnabled(value > 0)
            // With maxValue 5, writing 5 disables increase, while writing 4 leaves it enabled.
            setIncreaseButtonEnabled(maxValue?.let { value < it } ?: true)
        }

    init {
        if (attrs == null) {
            throw RuntimeException("AttributeSet is null!")
        } else {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = ComponentCounterBinding.inflate(layoutInflater, this, true)

            value = 0
            setDecreaseButtonEnabled(value > 0)

            binding.firstText.setOnClickListener {
                decrement()
            }

            binding.secondText.setOnClickListener {
                increment()
            }
        }
    }

    private fun setDecreaseButtonEnabled(enabled: Boolean) {
        val view = binding.firstText
        view.alpha = if (enabled) 1.0f else 0.5f
        view.isEnabled = enabled
    }

    private fun setIncreaseButtonEnabled(enabled: Boolean) {
        val view = binding.secondText
        view.alpha = if (enabled) 1.0f else 0.5f
        view.isEnabled = enabled
    }

    fun decrement() {
        val newValue = value - 1

        // From 0, newValue is -1, so nothing changes and the listener is not called.
        if (newValue >= 0) {
            value = newValue
            setDecreaseButtonEnabled(newValue > 0)
            setIncreaseButtonEnabled(true)

            listener?.onDecrement(newValue)
        }
    }

    fun increment() {
        val newValue = value + 1

        // The return leaves increment at once, so a step past the limit neither changes the value
        // nor calls the listener.
        maxValue?.let {
            if (newValue > it)
                return
        }

        value = newValue
        setDecreaseButtonEnabled(true)

        maxValue?.let {
            if (newValue == it)
                setIncreaseButtonEnabled(false)
        }

        listener?.onIncrement(newValue)
    }
}
