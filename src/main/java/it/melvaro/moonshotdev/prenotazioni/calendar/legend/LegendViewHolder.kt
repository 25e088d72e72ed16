package it.melvaro.moonshotdev.prenotazioni.calendar.legend

import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.CalendarLegendBinding
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem

/**
 * One row of the calendar legend: a member's name beside the colour of their bookings.
 */
class LegendViewHolder(private val binding: CalendarLegendBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LegendItem) {
        binding.label.text = item.fullName
        binding.divider.setBackgroundColor(item.color)
    }

    data class LegendItem(val id: String, val fullName: String, val color: Int) : DiffItem
}
