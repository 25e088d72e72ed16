/*
 * Shows a dialog that lists sort orders, lets the user tick one, and hands the confirmed choice to
 * the fragment that opened it. create packs the available orders and the current one into
 * arguments. onCreate resolves the callback from targetFragment, then reads the arguments and any
 * saved state into orderTypes and selectedOrder. Taps in the list only update selectedOrder and
 * redraw the adapter. Nothing reaches the caller until the second button is pressed, while the
 * first button dismisses without reporting.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.dialogfragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.databinding.TwoButtonBinding
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SortOrder
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordinamento.OrderListAdapter
import it.melvaro.moonshotprod.R

/**
 * Use the [SearchStrutturaOrdinamentoRisultatiDialogFragment.create] factory method to
 * create an instance of this.
 *
 */
class SearchStrutturaOrdinamentoRisultatiDialogFragment : DialogFragment(),
        OrderListAdapter.OrderListener {


    companion object FACTORY {
        fun create(orderTypes: ArrayList<SortOrder>, orderTypeSelected: SortOrder)

                : SearchStrutturaOrdinamentoRisultatiDialogFragment {
            val fragment = SearchStrutturaOrdinamentoRisultatiDialogFragment()
            val args = Bundle()
            args.putSerializable("order_types", orderTypes)
            args.putSerializable("order_type_selected", orderTypeSelected)
            fragment.arguments = args
            return fragment
        }
    }

    interface ScegliOrdinamentoDialogFragmentCallback {
        fun onOrderChosen(orderType: SortOrder)
    }


    lateinit var analyticsLogger: AnalyticsLogger

    private var callback: ScegliOrdinamentoDialogFragmentCallback? = null
    private var orderTypes: ArrayList<SortOrder>? = null
    private var selectedOrder: SortOrder? = null

    private lateinit var binding: TwoButtonBinding

    private lateinit var adapter: OrderListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.search_struttura_ordinamento_risultati_dialog, container, false)
        binding.firstButton.setOnClickListener {
            dismiss()
        }
        // If no order was ever set, the callback is skipped, but the event is still logged and the
        // dialog still closes.
        binding.secondButton.setOnClickListener {
            selectedOrder?.let { callback?.onOrderChosen(it) }
            analyticsLogger.logEvent("AND_Ric_210", null)
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    private fun setupAdapter() {
        // Built once the view exists, after onCreate has filled orderTypes and selectedOrder.
        // orderTypes stays null when neither arguments nor saved state supplied it.
        adapter = OrderListAdapter(orderTypes, selectedOrder)
        adapter.setListener(this)

        binding.list.apply {
            setHasFixedSize(true) // possono cambiare dopo l’addizione o la rimozione di item, ma l'altezza della RecyclerView non è impattata da questa modifica.
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchStrutturaOrdinamentoRisultatiDialogFragment.adapter
        }
    }

    /**
     * Saves the current selection, which may not be confirmed yet, rather than the original
     * argument, so a rotation keeps what the user last tapped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("order_types", orderTypes)
        outState.putSerializable("order_type_selected", selectedOrder)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Title removal must be requested before the dialog receives its content view, which is
        // set later from onCreateView's result.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }




    override fun onOrderSelected(orderType: SortOrder) {
        selectedOrder = orderType
        // The adapter keeps its own copy of the selected order, so both it and selectedOrder must
        // be updated before the redraw.
        adapter.setSelectedOrder(orderType)
//      Near the end of any methods that alter the associated data set, when the data set changes, the view is invalidated and re-rendered.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (context?.applicationContext as AppApplication).component.inject(this)

        // The dialog must be shown with a target fragment that implements the callback. A null or
        // non-implementing target throws here, during onCreate.
        callback = (targetFragment as? ScegliOrdinamentoDialogFragmentCallback)?.let { targetFragment as ScegliOrdinamentoDialogFragmentCallback } ?: run { throw RuntimeException("Context must implement ScegliOrdinamentoDialogFragmentCallback") }

        // Arguments are read only when they contain order_types. Saved state is applied afterwards
        // and wins: arguments selecting A with a saved B restore B.
        arguments?.let { args ->
            if(args.containsKey("order_types")) {
                (args.get("order_types") as? ArrayList<SortOrder>)?.let { orderTypes = it }
                (args.get("order_type_selected") as? SortOrder)?.let { selectedOrder = it }
            }
        }

        // Reload the state from the previous instance
        savedInstanceState?.let { bundle ->
            (bundle.get("order_types") as? ArrayList<SortOrder>)?.let { orderTypes = it }
            (bundle.get("order_type_selected") as? SortOrder)?.let { selectedOrder = it }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int,View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }
}
