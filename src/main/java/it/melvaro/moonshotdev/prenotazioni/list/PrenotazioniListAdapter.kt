package it.melvaro.moonshotdev.prenotazioni.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.PrenotazioneCardListItemBinding
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder

/**
 * Booking cards in a list: a card tap calls onShow, the delete icon onDelete and the edit icon
 * onEdit, each with the booking id.
 */
class PrenotazioniListAdapter(
    val items: MutableList<VisitViewHolder.Visit>,
    private val onShow: (String) -> Unit,
    private val onEdit: (String) -> Unit = {},
    private val onDelete: (String) -> Unit
) : RecyclerView.Adapter<VisitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VisitViewHolder(PrenotazioneCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        holder.bind(items[position], onShow, onDelete, onEdit)
    }

    override fun getItemCount() = items.size
}
