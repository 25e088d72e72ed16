/*
 * Binds each legend item to a holder inflated from CalendarLegendBinding. layouts is a public var,
 * so whoever replaces or edits it must notify the adapter itself.
 */
package it.melvaro.moonshotdev.prenotazioni.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.CalendarLegendBinding
import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder

/**
 * The members with bookings in the month shown, each with their colour.
 */
class CalendarLegendAdapter(var layouts: MutableList<LegendViewHolder.LegendItem>) : RecyclerView.Adapter<LegendViewHolder>() {

    /**
     * Passing false lets RecyclerView attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LegendViewHolder(CalendarLegendBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        // position must lie within layouts.
        holder.bind(layouts[position])
    }

    /**
     * Read at each layout pass.
     */
    override fun getItemCount() = layouts.size
}
