/*
 * Lists suggestion pairs, showing each pair's second value with the current query highlighted, and
 * can add one placeholder row at the start or end. List positions are mapped to suggestion indexes
 * around that placeholder. Each row's click forwards its pair to the listener that
 * EditTextAutoComplete installs.
 */
package melvaro.it.uilibrary.editTexts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete.AutoCompleteAdapter
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete.SuggestionPosition
import melvaro.it.uilibrary.text.TextHighlighter

open class SuggestionAdapter : AutoCompleteAdapter() {
    /**
     * Taken from the parent in getView, as the adapter has no context of its own; createItemView
     * needs it set first.
     */
    private lateinit var context: Context
    private var suggestions: List<Pair<String, String>> = listOf()
    private var emptySuggestions: List<Pair<String, String>> = listOf()
    private var placeholderView: View? = null
    private var position: SuggestionPosition = SuggestionPosition.LAST
    private var suggestionClickListener: OnSuggestionClick? = null
    private var query: CharSequence? = null
    private var filter: Filter? = null

    private class ItemClickListener(
        private val suggestion: Pair<String, String>,
        private val adapter: SuggestionAdapter,
        view: View
    ) : View.OnClickListener {
        /**
         * Reads the listener at click time, so a listener set after rows exist still applies.
         */
        override fun onClick(v: View?) {
            adapter.getSuggestionClickListener()?.invoke(suggestion)
        }
    }

    /**
     * Turns a list position into a suggestion index. Example with three suggestions and the
     * placeholder FIRST: position 0 is the placeholder and position 2 maps to index 1. With LAST,
     * indexes equal positions and position 3 is the placeholder.
     */
    private fun adjustPosition(position: Int): Int {
        var newPosition = position
        if (placeholderView != null) {
            newPosition = when (this.position) {
                SuggestionPosition.LAST -> position
                SuggestionPosition.FIRST -> position - 1
            }
        }
        return newPosition
    }

    override fun clearSuggestions() {
        emptySuggestions = listOf()
    }

    fun getSuggestionClickListener(): OnSuggestionClick? {
        return suggestionClickListener
    }

    /**
     * Inflates a new row on each call; a position with no matching suggestion returns the bare row
     * without text or click handler.
     */
    open fun createItemView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            melvaro.it.uilibrary.LayoutRes.editTextAutoCompleteItem,
            parent,
            false
        )

        val itemPosition = adjustPosition(position)
        val suggestion = suggestions.getOrNull(itemPosition)

        suggestion?.let {
            val suggestionsTextView =
                view.findViewById<TextView>(melvaro.it.uilibrary.IdRes.autoCompleteItemText)!!

            TextHighlighter.highlight(
                suggestionsTextView,
                suggestion.second,
                query.toString(),
                null,
                melvaro.it.uilibrary.ColorRes.accent,
                null,
                false
            )

            view.setOnClickListener(ItemClickListener(suggestion, this, view))
        }

        return view
    }

    /**
     * Set the listener that will be called when one suggestion will be clicked.
     *
     * @param listener Listener to call.
     */
    fun setSuggestionClickListener(listener: OnSuggestionClick?) {
        suggestionClickListener = listener
    }

    /**
     * Set the query of the text contained in EditText.
     *
     * @param query Query contained in EditText.
     */
    fun setQuery(query: CharSequence?) {
        this.query = query
    }

    override fun getCount(): Int {
        // One extra slot for the placeholder when present.
        return suggestions.size + if (placeholderView != null) 1 else 0
    }

    override fun getFilter(): Filter? {
        return filter
    }

    override fun getItemViewType(position: Int): Int {
        // The placeholder sits at index suggestions.size for LAST or at 0 for FIRST; without one,
        // every row is a suggestion.
        return if (placeholderView != null && ((position == suggestions.size && this.position == SuggestionPosition.LAST) ||
            (position == 0 && this.position == SuggestionPosition.FIRST))) {
            ItemViewType.PLACEHOLDER.ordinal
        } else {
            ItemViewType.VIEW.ordinal
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        parent?.let { context = it.context }
        val viewType = ItemViewType.values()[getItemViewType(position)]
        val view: View = when (viewType) {
            ItemViewType.PLACEHOLDER -> placeholderView ?: View(context)
            ItemViewType.VIEW -> createItemView(position, convertView, parent)
        }
        return view
    }

    override fun getViewTypeCount(): Int = if (placeholderView != null) 2 else 1

    enum class ItemViewType {
        PLACEHOLDER,
        VIEW
    }
}
