/*
 * Wraps an auto-complete input with a clear icon and a progress bar, and turns user edits into two
 * callback streams: an immediate one that carries the newly typed character, and a debounced one
 * fired 300 ms after typing pauses. The inner text watcher records the text before each edit and
 * works out the added character. It then updates the clear icon and the adapter, and restarts the
 * debounce timer. Methods that set text from code detach that watcher first, so neither stream
 * fires for them. A SuggestionAdapter also receives the query for highlighting and a click handler
 * that writes the chosen label back into the field.
 */
package melvaro.it.uilibrary.editTexts

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import melvaro.it.uilibrary.utils.DimensionUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Receives the clicked suggestion pair; the field shows and inserts its second value, and the
 * whole pair reaches this callback.
 */
typealias OnSuggestionClick = (Pair<String, String>) -> Unit

open class EditTextAutoComplete : FrameLayout {

    /**
     * Called at once on every watched edit and when the clear icon is pressed; edits made through
     * setTextWithoutTriggerChangeListener skip it.
     */
    var onTextChangedListener: OnTextChangedListener? = null
    /**
     * Called on the main thread after a 300 ms pause, and only when the trimmed text is at least
     * the threshold long.
     */
    var onTextChangeDebouncedListener: OnTextChangeDebouncedListener? = null

    val autoCompleteTextView: EditTextAutoCompleteInput
    /**
     * Whether the clear icon may appear at all; it stays hidden while the trimmed text is empty.
     */
    private var clearEnabled: Boolean = false
    private lateinit var clearIcon: ImageView
    private lateinit var progressBar: ProgressBar
    private var onClearIconClicked: (() -> Unit)? = null
    /**
     * Attached to the inner input for typed edits and detached around text changes made from code.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        // Raw, untrimmed text captured just before each edit, used to tell insertions from
        // deletions.
        private var previousText: String = ""
        // Replaced on every qualifying edit because a cancelled Timer cannot schedule again.
        private var timer = Timer()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s?.toString() ?: ""
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = getText()
            // A completion is sought only when the text grew; deletions and same-length
            // replacements report an empty string. Text is trimmed but previousText is not, so
            // typing a trailing space reports no completion: "ab" to "ab " compares length 2 with
            // 2.
            val completeText = if (text.length > previousText.length) {
                findCompletion(text, previousText) ?: ""
            } else {
                ""
            }

            handleTextChanged(text, previousText, completeText)

            // Each edit cancels the pending task, so during a burst of typing with gaps under 300
            // ms only the last edit reaches the debounced listener.
            timer.cancel()
            // Below the threshold no new task is scheduled, so shortening the text under it leaves
            // the debounced listener silent.
            if (text.length >= minNumCharactersToAutoComplete) {
                timer = Timer()
                timer.schedule(DebounceTask(this@EditTextAutoComplete, text), 300)
            }

            refreshInput()
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Returns the first character of text that differs from previousText at the same index.
     * Example: previous "ca" and text "cat" give "t", because index 2 is past the old text;
     * previous "cat" and text "cart" give "r" at index 2. Since onTextChanged calls it only when
     * text is longer, a differing index always exists there.
     */
    private fun findCompletion(text: String, previousText: String): String? {
        text.forEachIndexed { i, char ->
            if (previousText.getOrNull(i) != char)
                return char.toString()
        }
        return null
    }

    /**
     * The inner view's threshold is the only source for this count, and
     * setMinNumCharactersToShowSuggestions sets it.
     */
    private val minNumCharactersToAutoComplete: Int get() = autoCompleteTextView.threshold
    private fun shouldShowClear(): Boolean {
        return clearEnabled && getText().isNotEmpty()
    }
    /**
     * Sets the input's showAlwaysDropDown flag and then posts the show request; handleTextChanged
     * uses it when the field turns blank.
     */
    private fun showSuggestions() {
        autoCompleteTextView.showAlwaysDropDown = true
        showDropDown()
    }

    /**
     * Each view is looked up before the setter that uses it, since progressBar and clearIcon are
     * lateinit and updateClearLayout touches clearIcon. The default threshold is 2, and the clear
     * icon starts enabled.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(
            melvaro.it.uilibrary.LayoutRes.editTextAutoComplete,
            this,
            true
        ) as FrameLayout

        layoutTransition = LayoutTransition()
        autoCompleteTextView = layout.getChildAt(0) as EditTextAutoCompleteInput
        progressBar = layout.findViewById(melvaro.it.uilibrary.IdRes.autoCompleteProgress)!!
        setProgressBarColor(melvaro.it.uilibrary.ColorRes.accent)
        refreshInput()
        setMinNumCharactersToShowSuggestions(2)

        clearIcon = layout.findViewById(melvaro.it.uilibrary.IdRes.autoCompleteClear)!!
        clearIcon.setOnClickListener {
            clearText()
        }
        setClearEnabled(true)

        autoCompleteTextView.textChangeListener = textWatcher
        // Done closes the drop-down, drops focus and hides the keyboard, consuming the action;
        // every other action returns false so default handling goes on.
        autoCompleteTextView.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    dismissDropDown()
                    textView.clearFocus()
                    val inputMethodManager = textView.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Clears without firing the watcher, then reports the change itself to the immediate listener
     * with empty strings; the debounced listener is not called here.
     */
    private fun clearText() {
        setTextWithoutTriggerChangeListener("")
        onClearIconClicked?.invoke()
        setProgressBarEnabled(false)
        clearIcon.visibility = View.GONE
        onTextChangedListener?.onTextChanged(this, "", "", "")
    }

    /**
     * Blank text reopens the suggestion list, and text under the threshold with no added character
     * empties the adapter. Example with threshold 2: "ab" to "a" clears suggestions. Typing "a"
     * into an empty field does not, because its completion is "a".
     */
    private fun handleTextChanged(newText: String, previousText: String, completionString: String) {
        updateClearLayout()
        val text = getText()
        if (text.isBlank()) {
            showSuggestions()
        } else if (text.length < minNumCharactersToAutoComplete && completionString == "") {
            getAdapter()?.clearSuggestions()
            getAdapter()?.notifyDataSetChanged()
        }
        onTextChangedListener?.onTextChanged(this, newText, previousText, completionString)
    }

    private fun refreshInput() {
        autoCompleteTextView.updateTypeface()
    }

    fun hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(autoCompleteTextView.windowToken, 0)
    }

    fun getAdapter(): AutoCompleteAdapter? {
        return autoCompleteTextView.adapter as? AutoCompleteAdapter
    }

    /**
     * Trimmed, so every threshold check, the saved state and newText ignore leading and trailing
     * whitespace.
     */
    fun getText(): String {
        return autoCompleteTextView.text.toString().trim()
    }

    /**
     * True when the trimmed text meets the threshold, the same rule that gates the debounce.
     */
    val updatable: Boolean
        get() = getText().length >= minNumCharactersToAutoComplete

    /**
     * Posted to the view's handler, which is null until the view is attached, so calls made before
     * then are dropped; dismissDropDown works the same way.
     */
    fun showDropDown() {
        handler?.post {
            autoCompleteTextView.showDropDown()
        }
    }

    /**
     * Stores the superclass state and the trimmed text in one Bundle, under the keys
     * onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_ARG, super.onSaveInstanceState())
        bundle.putString(TEXT_ARG, getText())
        return bundle
    }

    fun dismissDropDown() {
        handler?.post {
            autoCompleteTextView.dismissDropDown()
        }
    }

    /**
     * Restores the text without firing listeners; a state that is not a Bundle passes null to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState: Parcelable? = null;
        if (state is Bundle) {
            setTextWithoutTriggerChangeListener(state.getString(TEXT_ARG).toString())
            superState = state.getParcelable(SUPER_STATE_ARG)
        }
        super.onRestoreInstanceState(superState)
    }

    /**
     * Left padding is always 16 dp, and right padding grows to 42 dp while the clear icon shows so
     * text does not run under it.
     */
    fun updateClearLayout() {
        val padding = DimensionUtils.dpToPx(
            context,
            16f
        ).toInt()
        if (shouldShowClear()) {
            clearIcon.visibility = View.VISIBLE
            val paddingAfterClear = DimensionUtils.dpToPx(context, 42f).toInt()
            autoCompleteTextView.setPadding(padding, 0, paddingAfterClear, 0)
        } else {
            clearIcon.visibility = View.GONE
            autoCompleteTextView.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Set the adapter of the EdiText.
     *
     * @param adapter Adapter.
     */
    fun setAdapter(adapter: AutoCompleteAdapter) {
        autoCompleteTextView.setAdapter(adapter)
    }

    /**
     * Enable or disable the clear icon.
     *
     * @param enabled Enabled.
     */
    fun setClearEnabled(enabled: Boolean) {
        clearEnabled = enabled
        updateClearLayout()
    }

    /**
     * Set the color of the clear icon.
     *
     * @param color Colorshould be R.color.[x].
     */
    fun setClearIconColor(color: Int) {
        val colorInt = ContextCompat.getColor(
            context,
            color
        )
        ImageViewCompat.setImageTintList(clearIcon, ColorStateList.valueOf(colorInt))
    }

    /**
     * Set the content description of the clear icon.
     *
     * @param contentDescription Content description.
     */
    fun setClearIconContentDescription(contentDescription: String) {
        clearIcon.contentDescription = contentDescription
    }

    /**
     * Set the resId of the clear icon.
     *
     * @param resId Resource ID.
     */
    fun setClearIconResId(resId: Int) {
        clearIcon.setImageResource(resId)
    }

    /**
     * Set the content description of the EditText.
     *
     * @param contentDescription Content description.
     */
    fun setContentDescription(contentDescription: String) {
        autoCompleteTextView.contentDescription = contentDescription
    }

    /**
     * Set the hint of the EditText.
     *
     * @param hint Hint.
     */
    fun setHint(hint: String) {
        autoCompleteTextView.hint = hint
    }

    /**
     * After how many characters the auto-complete should be triggered.
     *
     * @param numCharacters Number of characters.
     */
    fun setMinNumCharactersToShowSuggestions(numCharacters: Int) {
        autoCompleteTextView.threshold = numCharacters
    }

    /**
     * Set the listener when a clear icon is clicked.
     *
     * @param listener Listener.
     */
    fun setOnClearIconClicked(listener: () -> Unit) {
        onClearIconClicked = listener
    }

    /**
     * Set the color of the progress bar.
     *
     * @param color Color.
     */
    fun setProgressBarColor(color: Int) {
        val colorInt = ContextCompat.getColor(
            context,
            color
        )
        progressBar.indeterminateDrawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Set the content description of the progress bar.
     *
     * @param contentDescription Content description.
     */
    fun setProgressBarContentDescription(contentDescription: String) {
        progressBar.contentDescription = contentDescription
    }


    /**
     * Set the visibility of the progress bar.
     *
     * @param visible Visible.
     */
    fun setProgressBarEnabled(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Set the listener that will be called when one suggestion will be clicked.
     *
     * @param listener Listener to call.
     */
    fun setSuggestionClickListener(listener: OnSuggestionClick) {
        (getAdapter() as? SuggestionAdapter)?.setSuggestionClickListener {
            // Takes effect only if a SuggestionAdapter is already set, so call setAdapter first.
            // The chosen label replaces the text without firing text listeners and the cursor
            // moves to its end. The drop-down and keyboard then close before the caller's listener
            // runs.
            val text = it.second
            setTextWithoutTriggerChangeListener(text)
            autoCompleteTextView.setSelection(text.length)
            autoCompleteTextView.dismissDropDown()
            hideKeyboard()
            listener(it)
        }
    }

    /**
     * Set the text of the EditText.
     *
     * @param text Text.
     */
    fun setText(text: String) {
        autoCompleteTextView.setText(text)
        refreshInput()
    }

    /**
     * Set the text of the EditText without triggering the listener.
     *
     * @param text Text.
     */
    fun setTextWithoutTriggerChangeListener(text: String) {
        // Detaching the watcher keeps this change from reaching the change listeners, the debounce
        // timer and the blank-text drop-down logic. The clear icon layout and adapter query
        // updates are done by hand before the watcher is reattached.
        autoCompleteTextView.removeTextChangedListener(textWatcher)
        setText(text)
        autoCompleteTextView.setSelection(text.length)
        updateClearLayout()
        (getAdapter() as? SuggestionAdapter)?.setQuery(text)
        // Redraws rows so highlighting uses the new query.
        getAdapter()?.notifyDataSetChanged()
        autoCompleteTextView.addTextChangedListener(textWatcher)
    }

    /**
     * Receives the trimmed new text, the untrimmed text before the edit, and the single added
     * character or an empty string.
     */
    interface OnTextChangedListener {
        fun onTextChanged(editText: EditTextAutoComplete, newText: String, previousText: String, completionString: String)
    }

    interface OnTextChangeDebouncedListener {
        /** Called once typing pauses, not on every character. */
        fun onDebouncedTextChanged(editText: EditTextAutoComplete, newText: String)
    }

    /**
     * Where a SuggestionAdapter places its placeholder row.
     */
    enum class SuggestionPosition {
        FIRST,
        LAST
    }

    /**
     * Runs on the Timer's background thread and posts to the main looper before calling the
     * listener, which is read at delivery time.
     */
    private class DebounceTask(
        private val editText: EditTextAutoComplete,
        private val text: String
    ) : TimerTask() {
        override fun run() {
            Handler(Looper.getMainLooper()).post {
                editText.onTextChangeDebouncedListener?.onDebouncedTextChanged(editText, text)
            }
        }
    }

    abstract class AutoCompleteAdapter : BaseAdapter(), Filterable {
        override fun getItem(position: Int): Any = Any()
        override fun getItemId(position: Int): Long = 0
        abstract fun clearSuggestions()
    }

    class SuggestionFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                values = listOf("onevalue")
                count = 1
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }

    companion object {
        private const val SUPER_STATE_ARG = "superStateArg"
        private const val TEXT_ARG = "textArg"
    }
}
