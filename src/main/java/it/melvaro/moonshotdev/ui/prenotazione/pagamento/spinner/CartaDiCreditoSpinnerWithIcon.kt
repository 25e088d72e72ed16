/*
 * Wraps a spinner, an icon and a progress bar in one FrameLayout and reports selections to a
 * PositionListener. The spinner's item 0 is a placeholder: onItemSelected drops it and subtracts
 * one from other positions, and selectPosition adds one going the other way. Programmatic
 * selection detaches this view as the spinner's listener and reattaches it in a later main-thread
 * message, so selection callbacks delivered before then are not forwarded.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SpinnerAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat

import it.melvaro.moonshotprod.R

class CartaDiCreditoSpinnerWithIcon constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs), AdapterView.OnItemSelectedListener {

    private val spinner: AppCompatSpinner
    private val iconView: ImageView
    private val progressBar: ProgressBar
    fun setAdapter(adapter: SpinnerAdapter) {
        spinner.adapter = adapter
    }

    val adapter: SpinnerAdapter
        get() = spinner.adapter

    fun resetSelection() {
        spinner.onItemSelectedListener = null
        spinner.setSelection(0)
        // Reattaching in a posted message rather than at once means any selection callback
        // delivered before it runs finds no listener.
        Handler(Looper.getMainLooper()).post { spinner.onItemSelectedListener = this }
    }

    /**
     * Example: position 2 selects spinner item 3, and with keepListener true the change can reach
     * onChangeListener as position 2.
     */
    fun selectPosition(position: Int, keepListener: Boolean = false) {
        // Item 0 of the spinner is not a selectable entry, so positions are shifted by one
        var postion = position
        postion += 1
        if (!keepListener) spinner.onItemSelectedListener = null
        spinner.setSelection(postion)
        if (!keepListener) Handler(Looper.getMainLooper()).post { spinner.onItemSelectedListener = this }
    }

    init {
        // With attachToRoot true, inflate returns this view itself, so the three children are read
        // by index and must keep the order spinner, icon, progress bar in the layout.
        val frameLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.spinner_icon_loading,
            this,
            true
        ) as FrameLayout
        layoutTransition = LayoutTransition()
        spinner = frameLayout.getChildAt(0) as AppCompatSpinner
        iconView = frameLayout.getChildAt(1) as ImageView
        progressBar = frameLayout.getChildAt(2) as ProgressBar
        // mutate() keeps the color filter from changing drawable state shared with other progress
        // bars.
        progressBar.indeterminateDrawable.mutate().setColorFilter(
            ContextCompat.getColor(context, R.color.green_intesa_sanpaolo),
            PorterDuff.Mode.SRC_IN
        )
        spinner.onItemSelectedListener = this
    }

    /**
     * Only dims the spinner and icon to half opacity, and unlike setEnabled it leaves the spinner
     * usable.
     */
    fun setComponentEnabled(isEnable: Boolean) {
        if (isEnable) {
            iconView.alpha = 1.0f
            spinner.alpha = 1.0f
        } else {
            iconView.alpha = 0.5f
            spinner.alpha = 0.5f
        }
    }

    /**
     * Disables just the inner spinner and dims the whole view to 0.4. The FrameLayout's own
     * enabled flag stays unchanged because super is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        spinner.isEnabled = enabled
        alpha = (if (enabled) 1 else 0.4).toFloat()
    }

    fun setLoadingEnabled(isEnabled: Boolean) {
        progressBar.visibility = if (isEnabled) VISIBLE else GONE
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {
        if (position != 0 && onChangeListener != null) {
            onChangeListener!!.onSpinnerSelected(this, position - 1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superStateArg", super.onSaveInstanceState())
        // Stores the raw spinner position, placeholder included, so restore passes it straight
        // back to setSelection.
        bundle.putInt("positionArg", spinner.selectedItemPosition)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState: Parcelable? = null
        if (state is Bundle) {
            spinner.setSelection(state.getInt("positionArg"))
            superState = state.getParcelable("superStateArg")
        }
        super.onRestoreInstanceState(superState)
    }

    var onChangeListener: PositionListener? = null

    fun setSpinnerTouchListenerAction(action: (view: View, event: MotionEvent) -> Boolean) {
        spinner.setOnTouchListener(SpinnerTouchListener(action))
    }

    interface PositionListener {
        fun onSpinnerSelected(spinner: CartaDiCreditoSpinnerWithIcon, position: Int)
    }

    private class SpinnerTouchListener(private val action: (view: View, event: MotionEvent) -> Boolean) :
        View.OnTouchListener {
        /**
         * The action's return value decides whether the touch is consumed before the spinner
         * handles it.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean = action(v, event)
    }
}
