/*
 * Binds each pair's second half to a menu row and reports its first half to the presenter on tap.
 * The list is fixed at construction, and views are inflated from the given context.
 */
package it.melvaro.moonshotdev.ui.drawer.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.databinding.DrawerMenuItemBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.drawer.holder.DrawerLinkHolder

/**
 * One row per menu item; a tap hands the item to the presenter.
 */
class DrawerMenuAdapter(
    private val context: Context,
    private val items: List<Pair<DrawerView.DrawerMenuItem, DrawerLinkHolder.LinkItem>>,
    private val presenter: DrawerMenuPresenter
) : RecyclerView.Adapter<DrawerLinkHolder>() {

    /**
     * Inflates with the adapter's context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DrawerLinkHolder(DrawerMenuItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DrawerLinkHolder, position: Int) {
        // The first half of the pair identifies the item for the presenter; the second is what the
        // row displays.
        val (item, layout) = items[position]
        holder.bind(layout)
        // Set again on each bind, replacing the recycled holder's previous listener, so a tap
        // reports the item now shown.
        holder.itemView.setOnClickListener { presenter.onMenuItemClicked(item) }
    }

    override fun getItemCount() = items.size
}
