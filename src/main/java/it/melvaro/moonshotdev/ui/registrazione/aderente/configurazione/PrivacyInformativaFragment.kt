/*
 * Collects the privacy consents for the Aderente passed in through `newInstance`. `onClick` reads
 * the four radio groups. If the main notice is accepted, it copies the three marketing choices
 * onto the Aderente and passes it to the host's `AderenteCallback`. Otherwise it paints the accept
 * button in the error colour and shows an error popup. `binding` exists only between
 * `onCreateView` and `onDestroyView`, so every `binding!!` access must fall inside that window.
 * `onResume` clears all the groups, so the user must choose again each time the fragment comes
 * back to the foreground.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.ImpostazioniPrivacyBinding
import it.melvaro.moonshotdev.extensions.setTextWithLink
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity
import it.melvaro.moonshotdev.ui.registrazione.aderente.AderenteCallback
import it.melvaro.moonshotprod.R

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

class PrivacyInformativaFragment : BaseFragment(), View.OnClickListener {
    private lateinit var viewModel: ConfigurazioneViewModel
    /**
     * Nullable so `onDestroyView` can release the view hierarchy; touching it after that point
     * throws through `!!`.
     */
    private var binding: ImpostazioniPrivacyBinding? = null

    /**
     * Used as the dialog tag in `showErrorPopup`.
     */
    private val tagName: String
        get() = PrivacyInformativaFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImpostazioniPrivacyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the ViewModel survives configuration changes but not the
        // fragment itself; it needs its dependencies injected before use.
        viewModel = ViewModelProviders.of(this).get(ConfigurazioneViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views so they are not held past the view lifecycle.
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Storage permission granted: download the privacy policy PDF
        if (requestCode == 1842) {
            // An empty results array (cancelled request) or a denial leaves the download unqueued.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val uri = Uri.parse("https://app-dev.example/privacyPolicy.pdf")
                // The download shows a system notification, and the notification stays visible
                // once the file completes.
                val request = DownloadManager.Request(uri).apply {
                    setTitle("xme_salute_Privacy_Informativa.pdf")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }
                (getComponentActivity()?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets every answer on each resume, including the return from the notice screen opened
        // by the links below.
        binding!!.impostazioniPrivacyInformativaRg.clearCheck()
        binding!!.impostazioniPrivacyFiniCommercialiRg.clearCheck()
        binding!!.impostazioniPrivacyFiniCommercialiATerziRg.clearCheck()
        binding!!.impostazioniIniziativeCommercialiRg.clearCheck()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any change in the main group restores the accept button to its normal colour, undoing
        // the red tint from `showConsentError`.
        binding!!.impostazioniPrivacyInformativaRg.setOnCheckedChangeListener { _, _ ->
            binding!!.impostazioniPrivacyInformativaAcceptedRb.buttonTintList =
                    resources.getColorStateList(R.color.radio_button_color_no_error)
            binding!!.impostazioniPrivacyInformativaAcceptedRb.setTextColor(
                    resources.getColorStateList(R.color.radio_button_color_no_error)
            )
        }
        binding!!.impostazioniPrivacySalvaBtn.setText(R.string.continua)
        binding!!.impostazioniPrivacySalvaBtn.setOnClickListener(this)

        // Makes the "INFORMATIVA" part of the text a bold, coloured link that opens the matching
        // notice screen.
        binding!!.impostazioniPrivacyInformativaJtv.setTextWithLink(
                getString(R.string.impostazioni_privacy_informativa_text),
                "INFORMATIVA",
                { startPrivacyActivity(ImpostazioniPrivacyInformativaActivity.Type.Informativa) },
                R.color.green_intesa_sanpaolo,
                StyleSpan(Typeface.BOLD),
                false
        )
        binding!!.impostazioniIniziativeCommercialiJtv.setTextWithLink(
                getString(R.string.impostazioni_privacy_informativa2_text),
                "INFORMATIVA",
                { startPrivacyActivity(ImpostazioniPrivacyInformativaActivity.Type.IniziativeCommerciali) },
                R.color.green_intesa_sanpaolo,
                StyleSpan(Typeface.BOLD),
                false
        )
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.impostazioni_privacy_salva_btn) {
            var messageToShow: Int? = null
            // Only the main notice is mandatory; the three marketing groups may be left unchecked.
            if (binding!!.impostazioniPrivacyInformativaRg.checkedRadioButtonId == R.id.impostazioni_privacy_informativa_accepted_rb) {
                // Assumes `newInstance` was used; without that argument the cast of null to a
                // non-null `Aderente` throws.
                val aderente = arguments?.getSerializable("KEY_ADERENTE") as Aderente

                // An unchecked group (`checkedRadioButtonId` of -1) counts as refused, so each
                // flag is true only for an explicit accept.
                aderente.marketingPurposesAccepted = binding!!.impostazioniPrivacyFiniCommercialiRg.checkedRadioButtonId == R.id.impostazioni_privacy_fini_commerciali_accepted_rb
                aderente.secondaryMarketingPurposesAccepted = binding!!.impostazioniPrivacyFiniCommercialiATerziRg.checkedRadioButtonId == R.id.impostazioni_privacy_fini_commerciali_a_terzi_accepted_rb
                aderente.thirdMarketingPurposesAccepted = binding!!.impostazioniIniziativeCommercialiRg.checkedRadioButtonId == R.id.impostazioni_iniziative_commerciali_accepted_rb

                // The same Aderente instance read from the arguments is modified and handed on.
                saveAderente(aderente)
            } else {
                messageToShow = R.string.registrazione_aderente_consenso_informativa_negato
                showConsentError()
            }

            // `messageToShow` is set only in the refusal branch, so the popup appears only when
            // the main notice is not accepted.
            messageToShow?.let { showErrorPopup(it) }
        }
    }

    private fun startPrivacyActivity(informativaType: ImpostazioniPrivacyInformativaActivity.Type) {
        activity?.let {
            startActivity(ImpostazioniPrivacyInformativaActivity.createIntent(it, informativaType))
            // Applied after `startActivity` so the slide animation is used for the transition.
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun saveAderente(aderente: Aderente) {
        // If the host is not an `AderenteCallback`, the safe cast yields null and nothing is
        // saved.
        getAderenteActivity()?.onAderenteSaved(aderente)
    }

    private fun showConsentError() {
        binding!!.impostazioniPrivacyInformativaAcceptedRb.buttonTintList = resources.getColorStateList(R.color.radio_button_color_error)
        binding!!.impostazioniPrivacyInformativaAcceptedRb.setTextColor(resources.getColorStateList(R.color.radio_button_color_error))
    }

    private fun showErrorPopup(code: Int) {
        val popup = popups.errorPopup(R.string.all_caution, null, getString(code), R.string.ok, null)
        // The popup is shown only when the host is a BaseActivity, under this fragment's class
        // name as tag.
        getComponentActivity()?.showPopUpMessageDialog(
                popup, this.tagName, "SERVER_ERROR_POPUP_IDENTIFIER"
        )
    }

    private fun getAderenteActivity(): AderenteCallback? = activity as? AderenteCallback

    private fun getComponentActivity(): BaseActivity? = activity as? BaseActivity

    companion object {

        /**
         * Stores the Aderente as a Serializable argument under the key that `onClick` reads back.
         */
        fun newInstance(aderente: Aderente): PrivacyInformativaFragment {
            val bundle = Bundle().apply {
                putSerializable("KEY_ADERENTE", aderente)
            }
            return PrivacyInformativaFragment().apply { arguments = bundle }
        }
    }
}
