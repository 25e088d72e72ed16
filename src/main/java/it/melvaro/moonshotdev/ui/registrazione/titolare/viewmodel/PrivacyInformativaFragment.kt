/*
 * Shows a registration privacy screen, collects the consent radio choices and submits them through
 * RegistrazioneViewModel, whose result stream drives the loading state, error dialogs and the
 * final outcome screen. initLayout must run before initData, because initData uses the lateinit
 * viewModel. initData turns the "INFORMATIVA" text in two descriptions into links that open
 * ImpostazioniPrivacyInformativaActivity, then wires the submit button and starts observing
 * resultLiveData. Submission is blocked unless the fourth group's accepted option is checked. The
 * binding exists only between onCreateView and onDestroyView.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.data.resource.Resource
import it.melvaro.moonshotdev.databinding.RegistrazionePrivacyBinding
import it.melvaro.moonshotdev.errors.network.NetworkErrorException
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.extensions.TextLinkHelper
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity
import it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareActivity
import it.melvaro.moonshotprod.R

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

class PrivacyInformativaFragment : BaseFragment(), View.OnClickListener
{
    // Non-null only between onCreateView and onDestroyView.
    private var binding: RegistrazionePrivacyBinding? = null
    private fun getBinding(): RegistrazionePrivacyBinding {
        // Throws NullPointerException when called outside that window, for example from a click or
        // observer callback after onDestroyView.
        return binding!!
    }
    private fun getPopupHost(): BaseActivity? {
        // The safe cast yields null when detached or when the host is another activity type;
        // callers use ?. so their popups are then skipped.
        return activity as? BaseActivity
    }
    private fun getLoadingHost(): LoadingHost? {
        return activity as? LoadingHost
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RegistrazionePrivacyBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same instance is returned across configuration changes;
        // inject(viewModel) then supplies its dependencies.
        viewModel = ViewModelProviders.of(this)[RegistrazioneViewModel::class.java]
        appComponent.inject(this)
        appComponent
            .inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so the destroyed views are not kept alive.
        binding = null
    }

    // Reading it before initLayout assigns it throws UninitializedPropertyAccessException.
    private lateinit var viewModel: RegistrazioneViewModel
    override fun initData(savedInstanceState: Bundle?) {
        val privacyMessage1 = getString(R.string.impostazioni_privacy_informativa_text)
        TextLinkHelper.setClickableText(
            getBinding().firstDescription,
            privacyMessage1,
            "INFORMATIVA",
            {
                this.openInformativaActivity(ImpostazioniPrivacyInformativaActivity.Type.Informativa)
            },
            R.color.green_intesa_sanpaolo,
            StyleSpan(Typeface.BOLD),
            false
        )
        val privacyMessage2 = getString(R.string.impostazioni_privacy_informativa2_text)
        TextLinkHelper.setClickableText(
            getBinding().secondDescription,
            privacyMessage2,
            "INFORMATIVA",
            {
                // The same link text in the second description opens the activity with the
                // IniziativeCommerciali type instead.
                this.openInformativaActivity(ImpostazioniPrivacyInformativaActivity.Type.IniziativeCommerciali)
            },
            R.color.green_intesa_sanpaolo,
            StyleSpan(Typeface.BOLD),
            false
        )

        getBinding().submitButton.setOnClickListener(this)
        // The fragment itself is the lifecycle owner, so LiveData delivers results only while the
        // fragment is at least started.
        viewModel.resultLiveData.observe(this,resourceObserver)
    }

    private fun getClassTag(): String {
        return this::class.java.simpleName
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when(v?.id){
            R.id.registrazione_privacy_salva_btn->{
                var resId: Int? = null
                // A group with nothing checked reports -1, so an unanswered fourth group blocks
                // submission just like a refusal.
                if(getBinding().fourthGroup.checkedRadioButtonId==R.id.registrazione_privacy_informativa_accepted_rb){
                    // Each flag is true only when its group's accepted button is checked; for
                    // example second accepted, first unanswered and third refused gives
                    // submit(true, false, false).
                    val anagInformativa = getBinding().secondGroup.checkedRadioButtonId == R.id.registrazione_privacy_fini_commerciali_accepted_rb
                    val datiInformativa = getBinding().firstGroup.checkedRadioButtonId == R.id.registrazione_privacy_fini_commerciali_a_terzi_accepted_rb
                    val businessInformativa = getBinding().thirdGroup.checkedRadioButtonId == R.id.registrazione_iniziative_commerciali_accepted_rb
                    viewModel.submit(anagInformativa,datiInformativa,businessInformativa)
                }
                else
                //is informativa is not positive, block
                {
                    resId = R.string.registrazione_aderente_consenso_informativa_negato
                    showConsentDeniedError()
                }
                // resId stays null on the submit path, so this message is shown only in the
                // refusal branch.
                resId?.apply {
                    showMessageRes(this)
                }
            }
        }
    }

    // Each Resource state maps to a UI reaction: Loading turns loading on, while Success and Error
    // turn it off before acting.
    private val resourceObserver = object : Observer<Resource<out RegistrazioneViewModel.Destination>> {
        override fun onChanged(r: Resource<out RegistrazioneViewModel.Destination>) {
            when (r) {
                is Resource.Success -> {
                    setLoading(false)
                    // Only GO_TO_ESITO ends the flow; any other destination just clears loading.
                    when(r.data){
                        RegistrazioneViewModel.Destination.GO_TO_ESITO ->{
                            finishRegistrazione()
                        }
                        else ->{

                        }
                    }
                }
                is Resource.Error -> {
                    setLoading(false)
                    // The label is needed because inside the object expression a bare this refers
                    // to the Observer.
                    this@PrivacyInformativaFragment.showErrorFromThrowable(r.throwable)
                }
                is Resource.Loading -> {
                    setLoading(true)
                }
            }
        }


    }

    // Requires the host activity to be a RegistrazioneTitolareActivity, otherwise the cast throws
    // ClassCastException.
    private fun finishRegistrazione() {
        (getPopupHost() as RegistrazioneTitolareActivity).showOutcome()
    }

    private fun openInformativaActivity(type: ImpostazioniPrivacyInformativaActivity.Type)
    {
        // When the fragment is detached, activity is null and nothing is opened.
        activity?.let{
            val intent = ImpostazioniPrivacyInformativaActivity.createIntent(it, type)
            startActivity(intent)
            // Called right after startActivity so that the slide animations apply to this
            // transition.
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    private fun showErrorFromThrowable(e:Throwable)
    {
        // A network failure gets a fixed no-internet text; any other throwable passes its message,
        // which may be null and is handled by showErrorDialog.
        when(e)
        {
            is DescriptionFailure -> { showErrorDialog(e.getDescription()) }
            is NetworkErrorException -> { showErrorDialog(getString(R.string.error_no_internet_description)) }
            else -> { showErrorDialog(e.message) }
        }
    }

    private fun showConsentDeniedError()
    {
        // Marks the first option in the error colour; nothing in this fragment resets it.
        getBinding().firstOption.buttonTintList = resources.getColorStateList(R.color.radio_button_color_error)
        getBinding().firstOption.setTextColor(resources.getColorStateList(R.color.radio_button_color_error))
        val errorMessage = getString(R.string.registrazione_aderente_consenso_informativa_negato)
        val cfg = popups.errorPopup(R.string.all_caution, null, errorMessage, R.string.ok, null)
        getPopupHost()?.showPopUpMessageDialog(
            cfg, getClassTag(), "SERVER_ERROR_POPUP_IDENTIFIER")
    }
    private fun showMessageRes(stringRes:Int)
    {
        val cfg = popups.errorPopup(R.string.all_caution, null, getString(stringRes), R.string.ok, null)
        getPopupHost()?.showPopUpMessageDialog(
            cfg, getClassTag(), "SERVER_ERROR_POPUP_IDENTIFIER")
    }

    private fun showErrorDialog(message:String?)
    {
        // A null message falls back to the generic server error text.
        val errorMessage = message ?: getString(R.string.error_server_error_description)

        val cfg = popups.errorPopup(R.string.error, null, errorMessage, R.string.ok, null)
        getPopupHost()?.showPopUpMessageDialog(
            cfg, getClassTag(), "SERVER_ERROR_POPUP_IDENTIFIER")
    }


    /* methods for progress state setup */
    private fun setLoading(loading:Boolean)
    {
        // Forwards the flag to the host; does nothing when the activity is not a LoadingHost.
        getLoadingHost()?.let {
            it.setContentEnabled(loading)
        }
    }
}
