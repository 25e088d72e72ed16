package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.AderentiListItemBinding
import it.melvaro.moonshotprod.R

/**
 * One member card of the subscription; the delete and edit icons show only where the item allows
 * them (the summary shows the cards read-only).
 */
class AderenteViewHolder(private val binding: AderentiListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    class AderenteItem(
        val id: String,
        val nomeCognome: String,
        val dataDiNascita: String,
        val codiceFiscale: String,
        val email: String?,
        val showDelete: Boolean,
        val showEdit: Boolean,
        val position: Int
    )

    fun bind(item: AderenteItem, onDeleteListener: (AderenteItem) -> Unit, onEditListener: (AderenteItem) -> Unit) {
        binding.setViewModel(item)
        // The binding calls the card title view the role view.
        binding.aderentiListaAderenteListItemRuoloTv.text =
            binding.root.context.getString(R.string.impostazioni_dati_aderente_card_title, item.position)
        binding.aderentiListaAderenteListItemIcon1.visibility = if (item.showDelete) View.VISIBLE else View.GONE
        binding.aderentiListaAderenteListItemIcon2.visibility = if (item.showEdit) View.VISIBLE else View.GONE
        binding.aderentiListaAderenteListItemIcon1.setOnClickListener { onDeleteListener(item) }
        binding.aderentiListaAderenteListItemIcon2.setOnClickListener { onEditListener(item) }
        binding.aderentiListaAderenteListItemContainer.visibility = View.GONE
        binding.executePendingBindings()
    }
}
