package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items

import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.DettaglioPrestazioneItemBinding
import it.melvaro.moonshotdev.extensions.PriceFormatter
import java.io.Serializable

class PriceViewHolder(private val binding: DettaglioPrestazioneItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A removed service is shown with a negative price; a changed price shows the list price beside it.
     * The price paid goes in the reduced price line (detailText), the list price in the full price line (priceText).
     */
    fun bind(serviceChange: ServiceChange) {
        binding.setPresenter(serviceChange)
        val price = if (serviceChange.changeType == ServiceChange.ChangeType.ELIMINATA) -serviceChange.price else serviceChange.price
        binding.detailText.text = PriceFormatter.formatPrice(price.toDouble())
        binding.priceText.text = if (serviceChange.listPrice != serviceChange.price) PriceFormatter.formatPrice(serviceChange.listPrice.toDouble()) else ""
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
