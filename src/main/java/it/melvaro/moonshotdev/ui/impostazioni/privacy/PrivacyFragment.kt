/*
 * Wires the privacy settings layout to PrivacyViewModel. initLayout injects dependencies and
 * obtains the view model; initData uses that lateinit field, so it needs initLayout to have run
 * first. initData then binds the save button and the two informativa links, fills the radio groups
 * from the member's stored consents and subscribes to the view model's LiveData streams. Save
 * turns the radio groups into three booleans for saveConsents, and the outcome comes back as a
 * navigation event, an error or a loading flag. Download requests built by the view model arrive
 * through downloadRequests and are handed to the system DownloadManager.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.ImpostazioniPrivacyBinding
import it.melvaro.moonshotdev.extensions.setClickableLink
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity.Type as InformativaType
import it.melvaro.moonshotprod.R

/**
 * Privacy settings screen: shows the three marketing consents as radio groups and saves them
 * through PrivacyViewModel. The host activity is cast to BaseActivity, SectionListener and
 * LoadingHost, and each call is skipped if it does not implement one.
 */
class PrivacyFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in initLayout; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PrivacyViewModel
    /**
     * Nullable so the view hierarchy is released in onDestroyView; read it through getBinding,
     * which asserts non-null.
     */
    private var binding: ImpostazioniPrivacyBinding? = null
    /**
     * Like the other host getters, this re-reads activity on every access, so it follows the
     * current host and yields null while detached.
     */
    private val popupHost get() = activity as? BaseActivity
    /**
     * Passed with each popup so the host can tell which screen opened it.
     */
    private val screenName = PrivacyFragment::class.java.simpleName
    private val listener get() = activity as? PrivacyViewModel.SectionListener
    private val consentListener get() = activity as? LoadingHost

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ImpostazioniPrivacyBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        // Scoped to this fragment, so the same instance survives configuration changes. It is
        // injected after retrieval because its @Inject fields are lateinit and are read by every
        // later call.
        viewModel = ViewModelProviders.of(this).get(PrivacyViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Forwards the view model's loading flag to the host unchanged, or does nothing if the host is
     * not a LoadingHost.
     */
    fun onConsentChanged(loading: Boolean) {
        consentListener?.setContentEnabled(loading)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted, so the size check guards the
        // index. Only this request code with a granted first permission starts the download.
        if (requestCode == 1842 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // With type "Privacy" the view model builds privacyPolicy.pdf and saves it into the
            // public Downloads directory.
            viewModel.requestPrivacyDownload(true, "Privacy")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().apply {
            impostazioniPrivacySalvaBtn.setOnClickListener(this@PrivacyFragment)
            // The word "INFORMATIVA" inside the string becomes a bold, coloured link that opens
            // the informativa screen.
            impostazioniPrivacyInformativaJtv.setClickableLink(
                getString(R.string.impostazioni_privacy_informativa_text),
                "INFORMATIVA",
                { openInformativaActivity(InformativaType.Informativa) },
                R.color.green_intesa_sanpaolo,
                StyleSpan(Typeface.BOLD),
                false
            )

            impostazioniIniziativeCommercialiJtv.setClickableLink(
                getString(R.string.impostazioni_privacy_informativa2_text),
                "INFORMATIVA",
                { openInformativaActivity(InformativaType.IniziativeCommerciali) },
                R.color.green_intesa_sanpaolo,
                StyleSpan(Typeface.BOLD),
                false
            )

            // A non-null value, true or false, means the member has already answered the
            // initiatives question, so that group's buttons are disabled. Otherwise the screen
            // scrolls to that section so the question is seen.
            if (viewModel.aderenteModel.getCurrentMember()?.thirdMarketingPurposesAccepted != null) {
                for (i in 0 until impostazioniIniziativeCommercialiRg.childCount) {
                    (impostazioniIniziativeCommercialiRg.getChildAt(i) as RadioButton).isEnabled = false
                }
            } else {
                // post defers the scroll until after layout, when top holds the view's real
                // position; before layout it reads 0.
                scrollView.post { getBinding().scrollView.scrollTo(0, getBinding().impostazioniIniziativeCommercialiJtv.top) }
            }

            bindConsentState()
        }

        // Each emitted request is enqueued immediately; null values are ignored.
        viewModel.downloadRequests.observe(this, Observer { it?.let { enqueueDownload(it) } })

        // Only "GO_TO_RIEPILOGO" is acted on; any other string is ignored.
        viewModel.navigationEvents.observe(this, Observer {
            when (it) {
                "GO_TO_RIEPILOGO" -> showSaveResult()
            }
        })

        viewModel.errors.observe(this, Observer { it?.let { throwable -> showError(throwable) } })

        // true while saveConsents is in flight and false once its callback runs, on success or
        // failure.
        viewModel.loadingState.observe(this, Observer { it?.let { onConsentChanged(it) } })
    }

    fun enqueueDownload(request: DownloadManager.Request) {
        // Throws if the host activity is not a BaseActivity, because the null result is cast to a
        // non-null DownloadManager.
        val dm = popupHost?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    private fun showSaveResult() {
        // Reads secondaryConsent at the moment the event arrives; null counts as false. Both
        // branches show the same text and differ only in the flag.
        if (viewModel.aderenteModel.getCurrentMember()?.secondaryConsent == true) {
            listener?.showMessage(getString(R.string.impostazioni_privacy_esito_success), true)
        } else {
            listener?.showMessage(getString(R.string.impostazioni_privacy_esito_success), false)
        }
    }

    /**
     * Shown when save is pressed without the mandatory acceptance; the accepted button is
     * recoloured with the error colours before the caution popup opens.
     */
    fun showConsentError() {
        getBinding().impostazioniPrivacyInformativaAcceptedRb.buttonTintList =
                resources.getColorStateList(R.color.radio_button_color_error)
        getBinding().impostazioniPrivacyInformativaAcceptedRb.setTextColor(resources.getColorStateList(R.color.radio_button_color_error))

        val popup = PopupConfig(R.string.all_caution, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, getString(R.string.registrazione_aderente_consenso_informativa_negato), null, null, null, null, null)
        popupHost?.showPopUpMessageDialog(
            popup,
            screenName,
            "SERVER_ERROR_POPUP_IDENTIFIER"
        )
    }

    /**
     * Skipped when the fragment is detached. The transition override runs after startActivity so
     * it applies to this launch.
     */
    private fun openInformativaActivity(type: InformativaType) {
        activity?.let {
            val intent = ImpostazioniPrivacyInformativaActivity.createIntent(it, type)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun showError(error: Throwable) {
        showErrorPopup(error.message)
    }

    fun showErrorPopup(message: String?) {
        // A null message falls back to the generic server error description.
        PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.ok, null, false, null, message ?: getString(R.string.error_server_error_description), null, null, null, null, null).also {
            popupHost?.showPopUpMessageDialog(
                it,
                screenName,
                "SERVER_ERROR_POPUP_IDENTIFIER"
            )
        }
    }

    /**
     * The mandatory acceptance is always checked. Each yes/no pair is set as complements from the
     * current member, and a null member reads as not accepted. When the initiatives value is null,
     * both of its buttons stay as the layout set them.
     */
    private fun bindConsentState() {
        getBinding().apply {
            setViewModel(viewModel.getConsentState())
            impostazioniPrivacyInformativaAcceptedRb.isChecked = true
            option5RadioButton.isChecked = viewModel.getConsentState().isMarketingAccepted()
            option6RadioButton.isChecked = !viewModel.getConsentState().isMarketingAccepted()
            option3RadioButton.isChecked = viewModel.getConsentState().isThirdPartyAccepted()
            option4RadioButton.isChecked = !viewModel.getConsentState().isThirdPartyAccepted()
            viewModel.getConsentState().isInitiativesAccepted()?.let {
                option1RadioButton.isChecked = it
                option2RadioButton.isChecked = !it
            }
        }
    }

    /**
     * A null view gives a null id, so no branch matches.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.impostazioni_privacy_salva_btn -> {
                // Saving proceeds only if the mandatory acceptance is checked.
                if (getBinding().impostazioniPrivacyInformativaAcceptedRb.isChecked) {
                    // Each flag is true only if that group's accepted button is checked. An
                    // unanswered group reports -1 and counts as false.
                    viewModel.saveConsents(
                        getBinding().impostazioniPrivacyFiniCommercialiRg.checkedRadioButtonId == R.id.impostazioni_privacy_fini_commerciali_accepted_rb,
                        getBinding().impostazioniPrivacyFiniCommercialiATerziRg.checkedRadioButtonId == R.id.impostazioni_privacy_fini_commerciali_a_terzi_accepted_rb,
                        getBinding().impostazioniIniziativeCommercialiRg.checkedRadioButtonId == R.id.impostazioni_iniziative_commerciali_accepted_rb
                    )
                } else {
                    showConsentError()
                }
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private fun getBinding() = binding!!
}
