package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items

import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.DettaglioBaseBinding
import it.melvaro.moonshotdev.navigation.ValueHolder

/**
 * A prescription row of the booking detail: its preview image and name; a tap on the row calls
 * onClick.
 */
class ServiceViewHolder(val binding: DettaglioBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(layout: ServiceLayout, onClick: () -> Unit) {
        binding.setItem(layout)
        binding.executePendingBindings()
        itemView.setOnClickListener { onClick() }
    }

    data class ServiceLayout(val name: String?, val image: ValueHolder?)
}
