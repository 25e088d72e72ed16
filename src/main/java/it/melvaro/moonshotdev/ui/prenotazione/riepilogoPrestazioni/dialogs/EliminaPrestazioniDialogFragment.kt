/*
 * Shows a list of service layouts in a dialog and reports the ids of those marked checked to the
 * parent fragment. The layouts come from the arguments on first creation, or from the saved state
 * after the fragment is recreated. onCreate fills the list before onViewCreated hands that same
 * list to the adapter, so the confirm button reads the flags the rows show. The dialog must be
 * hosted by a parent fragment implementing the callback, otherwise creation throws.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import it.melvaro.moonshotdev.databinding.RecyclerListBinding3
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.adapter.RiepilogoLayoutAdapter
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.PrestazioneViewHolder.PrestazioneLayout as Layout
import it.melvaro.moonshotprod.R

class EliminaPrestazioniDialogFragment : DialogFragment() {

    interface EliminaPrestazioniDialogFragmentCallback{

        fun onEliminaConfirmed(prestazioniIds: List<String>)

    }

    companion object EliminaPrestazioniDialogFragmentFactory {

        /**
         * The list is copied into an ArrayList so it can be stored as a Serializable, so each
         * layout must itself be serializable.
         */
        fun newInstance(layouts: List<Layout>): EliminaPrestazioniDialogFragment {
            val b = EliminaPrestazioniDialogFragment()
            val args = Bundle()
            args.putSerializable("layouts", ArrayList(layouts))
            b.arguments = args
            return b
        }

    }

    private var callback: EliminaPrestazioniDialogFragmentCallback? = null
    private lateinit var binding: RecyclerListBinding3
    /**
     * This is the single list shared by the adapter and the confirm handler, and it is what gets
     * saved on recreation.
     */
    private var layouts = ArrayList<Layout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment

        // Only the parent fragment is checked, not the activity, so a dialog shown from an
        // activity fails here.
        if (parent is EliminaPrestazioniDialogFragmentCallback){
            callback = parent
        } else {
            throw RuntimeException("Context must implement EliminaPrestazioniDialogFragmentCallback")
        }

        if (savedInstanceState == null){
            // Missing arguments yield an empty list, so the dialog shows no rows and confirming
            // reports an empty id list.
            layouts = arguments?.let { it.getSerializable("layouts") as ArrayList<Layout> } ?: ArrayList<Layout>()
        } else {
            layouts = savedInstanceState.getSerializable("layouts") as ArrayList<Layout>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.prenotazione_riepilogo_elimina_dialog, container, false)

        binding.firstButton.setOnClickListener{ dismiss() }
        binding.secondButton.setOnClickListener{
            // Example: layouts a (checked), b (unchecked), c (checked) produce ["a", "c"], in list
            // order.
            val checked = layouts.mapNotNull { if (it.isChecked) it.id else null }
            callback?.onEliminaConfirmed(checked)
            dismiss()
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the whole list keeps each layout's isChecked flag across rotation, not just the
        // ids.
        outState.putSerializable("layouts", layouts)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.itemsRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = RiepilogoLayoutAdapter(layouts)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Removes the title bar, and it must happen here, before the dialog's content view is set.
        d.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return d
    }

}
