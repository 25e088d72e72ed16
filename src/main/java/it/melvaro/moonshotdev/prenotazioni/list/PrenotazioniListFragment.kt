/*
 * Shows a tab's bookings in a RecyclerView that is the fragment's root view. The adapter is built
 * once in initData from a copy of the provider's list. Later lists go through updateList, which
 * changes that copy in place. All card actions are forwarded to the listener through safe calls.
 */
package it.melvaro.moonshotdev.prenotazioni.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniActionListener
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder
import it.melvaro.moonshotprod.R

/**
 * The bookings of a tab as a list of cards; the items come from the provider, the card actions go
 * to the listener.
 */
class PrenotazioniListFragment : BaseFragment() {
    /**
     * Read only in initData; if it is still null then, the list starts empty.
     */
    var provider: PrenotazioniProvider? = null
    /**
     * Read at tap time, so it can be set or replaced later; while it is null, taps do nothing.
     */
    var listener: PrenotazioniActionListener? = null

    interface PrenotazioniProvider {
        fun getPrenotazioni(): List<VisitViewHolder.Visit>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.prenotazioni_list_fragment, container, false)

    /**
     * Casts the root view, so the layout must have a RecyclerView as its root.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
    }

    /**
     * The provider's list is copied into a mutable list, which updateList later changes through
     * the adapter's items.
     */
    override fun initData(bundle: Bundle?) {
        (view as RecyclerView).adapter = PrenotazioniListAdapter(
            provider?.getPrenotazioni().orEmpty().toMutableList(),
            { listener?.onShow(it) },
            { listener?.onEdit(it) },
            { listener?.onDelete(it) }
        )
    }

    /**
     * Does nothing before the view exists or before initData has set this adapter.
     */
    fun updateList(prenotazioni: List<VisitViewHolder.Visit>) {
        ((view as? RecyclerView)?.adapter as? PrenotazioniListAdapter)?.let {
            // Gives the adapter, its current items and the new list to
            // AdapterDiffHelper.swapItems.
            AdapterDiffHelper.swapItems(it, it.items, prenotazioni)
        }
    }

    companion object {
        fun newInstance() = PrenotazioniListFragment()
    }
}
