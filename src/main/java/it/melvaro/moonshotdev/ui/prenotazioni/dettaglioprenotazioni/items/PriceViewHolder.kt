package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items

import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.DettaglioPrestazioneItemBinding
import it.melvaro.moonshotdev.extensions.PriceFormatter
import java.io.Serializable

class PriceViewHolder(private val binding: DettaglioPrestazioneItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A removed service is shown with a negative price; a changed price shows the list price beside it.
     */
    fun bind(serviceChange: ServiceChange) {
        binding.setPresenter(serviceChange)
        val price = if (serviceChange.changeType == ServiceChange.ChangeType.ELIMINATA) -serviceChange.price else serviceChange.price
        binding.priceText.text = PriceFormatter.formatPrice(price.toDouble())
        binding.detailText.text = if (serviceChange.listPrice != serviceChange.price) PriceFormatter.formatPrice(serviceChange.listPrice.toDouble()) else ""
    }

    data class ServiceChange(
        val name: String?,
        val price: Float,
        val listPrice: Float,
        val changeType: ChangeType,
        val isBooked: Boolean
    ) : Serializable {
        enum class ChangeType { INVARIATA, AGGIUNTA, MODIFICATA, ELIMINATA }
    }
}
