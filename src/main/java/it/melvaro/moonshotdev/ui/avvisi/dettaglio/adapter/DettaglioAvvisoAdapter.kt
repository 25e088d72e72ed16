package it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.DettaglioAvvisoItemHeaderBinding
import it.melvaro.moonshotdev.databinding.DettaglioAvvisoItemPrestazioneBinding

/**
 * Rows are a mixed list: header texts and prestazione items, told apart only by runtime type.
 */
class DettaglioAvvisoAdapter(private val layouts: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        HEADER, PRESTAZIONE
    }

    /**
     * Any item that is not a header text is treated as a prestazione row, so the cast in
     * onBindViewHolder fails for any third type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (layouts[position] is AvvisoViewHolder.AvvisoTesto) {
            ViewType.HEADER.ordinal
        } else {
            ViewType.PRESTAZIONE.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Every non-header view type falls through to the prestazione holder.
        return when (viewType) {
            ViewType.HEADER.ordinal -> {
                val binding = DettaglioAvvisoItemHeaderBinding.inflate(inflater, parent, false)
                AvvisoViewHolder(binding)
            }
            else -> {
                val binding = DettaglioAvvisoItemPrestazioneBinding.inflate(inflater, parent, false)
                PrestazioneViewHolder(binding)
            }
        }
    }

    /**
     * Holder type and the cast of layouts[position] must agree; both follow from getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AvvisoViewHolder -> holder.bind(layouts[position] as AvvisoViewHolder.AvvisoTesto)
            is PrestazioneViewHolder -> holder.bind(layouts[position] as PrestazioneViewHolder.PrestazioneItem)
        }
    }

    override fun getItemCount() = layouts.size
}
