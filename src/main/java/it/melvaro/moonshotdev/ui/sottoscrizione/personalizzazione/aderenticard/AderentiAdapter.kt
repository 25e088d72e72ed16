/*
 * Shows the subscription's member cards in a RecyclerView. Each position binds one AderenteItem to
 * a card made by onCreateViewHolder, and the adapter's delete and edit callbacks are passed on to
 * that card's icons. The list is held by reference and is replaced whole by setAderenti.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.AderentiListItemBinding
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder.AderenteItem

/**
 * The members of the subscription; setAderenti swaps the list without notifying, callers do.
 */
class AderentiAdapter(
    private var aderenti: List<AderenteItem>,
    private val onDeleteListener: (AderenteItem) -> Unit,
    private val onEditListener: (AderenteItem) -> Unit
) : RecyclerView.Adapter<AderenteViewHolder>() {

    fun setAderenti(list: List<AderenteItem>) {
        aderenti = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AderenteViewHolder =
        AderenteViewHolder(AderentiListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Every card gets the same two callbacks. Whether its icons show is decided in
     * AderenteViewHolder.bind from the item's showDelete and showEdit flags.
     */
    override fun onBindViewHolder(holder: AderenteViewHolder, position: Int) =
        holder.bind(aderenti[position], onDeleteListener, onEditListener)

    override fun getItemCount(): Int = aderenti.size
}
