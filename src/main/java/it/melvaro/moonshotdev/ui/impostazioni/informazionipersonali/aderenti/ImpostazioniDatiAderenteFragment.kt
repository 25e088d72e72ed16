/*
 * Shows one member's data card from a DatiAderenteLayout passed in the arguments bundle.
 * newInstance stores the layout as a Serializable. initData reads it back, hands it to the
 * binding, and wires the edit icon to the hosting activity. The fragment itself changes no data.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.databinding.AderentiItemBinding
import it.melvaro.moonshotprod.R
import java.io.Serializable

/**
 * The member's own data card; its edit icon hands over to the host (ContinueListener).
 */
class ImpostazioniDatiAderenteFragment : BaseFragment() {

    companion object FACTORY {
        private const val ARG_LAYOUT = "ARG_LAYOUT"

        /**
         * The layout travels inside the arguments Bundle, which is why DatiAderenteLayout extends
         * Serializable. Arguments are kept by the fragment manager across recreation.
         */
        fun newInstance(layout: DatiAderenteLayout) = ImpostazioniDatiAderenteFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_LAYOUT, layout) }
        }
    }

    /** The member's data as the card shows it. */
    interface DatiAderenteLayout : Serializable {
        fun getName(): String
        fun getSurname(): String
        fun getBirthDate(): String
        fun getFiscalCode(): String
        fun getEmail(): String
        fun getPhone(): String
        fun getAddress(): String
        fun getCity(): String
        fun getZip(): String
        fun isChecked(): Boolean
    }

    interface ContinueListener {
        fun onContinueClicked()
    }

    private lateinit var binding: AderentiItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.impostazioni_dati_aderente_fragment, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {}

    override fun initData(bundle: Bundle?) {
        // A missing argument, or one of another type, becomes null through the safe cast. The card
        // then binds null instead of crashing.
        binding.setItem(arguments?.getSerializable(ARG_LAYOUT) as? DatiAderenteLayout)
        // If the activity does not implement ContinueListener, the tap does nothing.
        binding.root.findViewById<ImageView>(R.id.impostazioni_dati_aderente_modifica_iv).setOnClickListener {
            (activity as? ContinueListener)?.onContinueClicked()
        }
    }
}
