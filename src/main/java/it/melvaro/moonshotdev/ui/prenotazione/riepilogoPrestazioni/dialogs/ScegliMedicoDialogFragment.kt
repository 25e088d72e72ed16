/*
 * Lets the user pick a doctor for one service, given the service paired with its list of doctor
 * and tariff pairs. The entry whose doctorId is "-1" is split out and passed to the adapter on its
 * own. All the other entries become rows. The current choice lives in medico. It is seeded from
 * the arguments, overridden by the saved state, and updated when the adapter reports a selection.
 * Confirm passes the original service pair and the chosen doctor to the parent fragment, which
 * must implement the callback.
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

import it.melvaro.moonshotdev.databinding.RiepilogoPrestazioniBinding
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Tariffa
import it.melvaro.moonshotdev.navigation.DividerItemDecoration2
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.adapter.MediciAdapter
import it.melvaro.moonshotprod.R

class ScegliMedicoDialogFragment : DialogFragment(), MediciAdapter.OnMedicoSelectedListener {

    interface ScegliMedicoDialogFragmentCallback{
        fun onMedicoConfirmed(prestazione: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>, medico: Doctor)
    }

    companion object ScegliMedicoDialogFragmentFactory {
        private const val PRESTAZIONE_KEY = "PrestazioneConTariffario"
        private const val SELECTED_KEY = "Selected"

        /**
         * When no doctor is given, the key is left out and medico keeps its Doctor.empty()
         * default.
         */
        fun newInstance(prestazioneConTariffario: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>, medico: Doctor?): ScegliMedicoDialogFragment {
            val b = ScegliMedicoDialogFragment()
            val args = Bundle()
            args.putSerializable(PRESTAZIONE_KEY, prestazioneConTariffario)
            if (medico != null) args.putSerializable(SELECTED_KEY, medico)
            b.arguments = args
            return b
        }
    }

    private var callback: ScegliMedicoDialogFragmentCallback? = null
    private lateinit var binding: RiepilogoPrestazioniBinding
    private lateinit var prestazioneConTariffario: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>
    private lateinit var adapter: MediciAdapter
    /**
     * Readable from outside but only changed by this fragment. It holds Doctor.empty() until an
     * argument, saved state or row selection sets it.
     */
    var medico: Doctor = Doctor.empty()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        if (parent is ScegliMedicoDialogFragmentCallback){
            callback = parent
        } else {
            throw RuntimeException("Context must implement ScegliMedicoDialogFragmentCallback")
        }

        // arguments!! throws if the fragment was created without newInstance arguments.
        arguments!!.run {
            (get(PRESTAZIONE_KEY) as? Pair<Prestazione, List<Pair<Doctor, Tariffa>>>)?.let { prestazioneConTariffario = it }
            (get(SELECTED_KEY) as? Doctor)?.let { medico = it }
        }

        // This runs after the arguments are read, so a selection made before recreation wins over
        // the doctor passed in at creation.
        savedInstanceState?.let {
            (it.get(SELECTED_KEY) as? Doctor)?.let { medico = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.prenotazione_riepilogo_scelta_medico, container, false)

        binding.cancelButton.setOnClickListener{ dismiss() }
        // Sends the current selection, which may still be Doctor.empty() if nothing was ever
        // chosen.
        binding.confirmButton.setOnClickListener{
            callback?.onMedicoConfirmed(prestazioneConTariffario, medico)
        }
        return binding.root
    }

    /**
     * Called by the adapter through setListener. notifyDataSetChanged redraws every row, so the
     * previously selected row loses its highlight too.
     */
    override fun onMedicoSelected(position: Int, medico: Doctor) {
        this.medico = medico
        adapter.setSelectedMedico(medico)
        adapter.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SELECTED_KEY, medico)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return d
    }

    /**
     * Each row becomes a Triple of doctor, importo and costo, where a costo of 0.0 becomes null.
     * For example, importo 50.0 with costo 0.0 gives (doc, 50.0, null), and costo 30.0 gives (doc,
     * 50.0, 30.0).
     */
    private fun setupRecyclerView(){

        // The doctor with id "-1" stands for the undefined doctor and is passed to the adapter separately
        val medici = prestazioneConTariffario.second.asSequence()
                .filter { it.first.doctorId != "-1" }
                .map { Triple(it.first, it.second.importo, if (it.second.costo == 0.0) null else it.second.costo) }
                .toList()

        // This takes the first "-1" entry's tariff as an (importo, costo) pair, with the same
        // 0.0-to-null rule. It is null when no such entry exists.
        val undefDoc = prestazioneConTariffario.second.firstOrNull { it.first.doctorId == "-1" }?.second?.let { it.importo to if (it.costo == 0.0) null else it.costo }
        // The adapter receives the restored or preset medico, so that row appears selected when
        // the view is rebuilt.
        adapter = MediciAdapter(medici, undefDoc, medico)
        adapter.setListener(this)

        binding.recyclerView.run {
            setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // The qualified this is needed because inside run the bare name refers to the
            // RecyclerView's own adapter property.
            adapter = this@ScegliMedicoDialogFragment.adapter
            // With no attached activity, the list is shown without dividers.
            activity?.let{
                addItemDecoration(DividerItemDecoration2(it, null, -1, false))
            }
        }

    }


}
