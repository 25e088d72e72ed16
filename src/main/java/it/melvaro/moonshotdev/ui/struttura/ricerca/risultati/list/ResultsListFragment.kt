/*
 * Lists search results in a RecyclerView backed by a view model that is looked up under the UUID
 * DisplayStruttureFragment supplies. initLayout resolves that view model and registers this
 * fragment for search-state restoring. initViews then fills an adapter from the view model's
 * current result items, forwards item clicks to setQuery and resets the search. Later result sets
 * reach showLayouts, which diffs them into the adapter. viewModel is lateinit, so initViews and
 * showLayouts depend on initLayout having run first.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.LoadingHost
import it.melvaro.moonshotprod.R
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.errors.serialization.MessageRuntimeException
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureFragment
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ResultsContract
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder
import java.util.UUID

class ResultsListFragment : ViewModelFragment(), LayoutsView, StateRestorable {

    private var host: LoadingHost? = null

    private var adapter: LayoutAdapter? = null

    private var recyclerView: RecyclerView? = null

    lateinit var viewModel: ResultsContract

    override fun createViewModelId(): UUID {

        return DisplayStruttureFragment.getUuid()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initLayout(savedInstanceState: Bundle?) {

        // A null lookup result fails fast with MessageRuntimeException instead of leaving the
        // lateinit viewModel unset.
        viewModel = ViewModelFactory(viewModelProvider)
            .provider.get(this) as ResultsContract?
            ?: throw MessageRuntimeException("The ${ResultsListFragment::class.java.name} requires its ListResultsViewModel into the retained map")

        // Register the search view to be restorable
        viewModel.view?.setSearchState(this)
    }

    override val layoutId: Int = R.layout.base_list_fragment

    override fun initViews(savedInstanceState: Bundle?) {

        // Without a view nothing is built, yet resetSearch below still runs.
        view?.let { itView ->

            host = activity as? LoadingHost

            // The adapter starts from a mutable copy of the current results, and each item click
            // passes its strutturaId to setQuery.
            activity?.let { itActivity ->

                adapter = LayoutAdapter(viewModel.getResultItems().toMutableList(),
                    { strutturaId -> viewModel.setQuery(strutturaId) })

                recyclerView = itView.findViewById(R.id.recyclerView)

                recyclerView?.layoutManager = LinearLayoutManager(itActivity)

                recyclerView?.adapter = adapter

                recyclerView?.setHasFixedSize(true)
            }

        }

        viewModel.resetSearch()
    }

    override fun showLayouts(listLayouts: MutableList<StrutturaItemViewHolder.StrutturaItemLayout>) {

        // Results that arrive before initViews has created the adapter are dropped.
        adapter?.let { itAdapter ->
            AdapterDiffHelper.swapItems(itAdapter, itAdapter.layouts, listLayouts.toMutableList())

            // Only a non-empty list scrolls back to the first row.
            if (listLayouts.isNotEmpty()) {

                recyclerView?.scrollToPosition(0)
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
