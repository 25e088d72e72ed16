/*
 * Backs the privacy settings screen. saveConsents sends the three marketing choices through
 * MemberRepository, and requestPrivacyDownload builds a DownloadManager request for a policy PDF
 * on the gateway endpoint. Results reach the fragment only through the four read-only LiveData
 * streams, and the view model never touches views. All dependencies are field-injected lateinit
 * properties, so every method here needs inject to have run first. getConsentState reads the
 * current member on each query instead of taking a snapshot.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.melvaro.moonshotdev.endpoints.ServerEndpoint
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.FileManager
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.SettingsRepository

import javax.inject.Inject

class PrivacyViewModel : ViewModel() {

    /**
     * Each stream has a private mutable source and a public read-only view, so only this class can
     * emit.
     */
    private val downloadRequestData = MutableLiveData<DownloadManager.Request>()
    private val consentLoading = MutableLiveData<Boolean>()
    /**
     * LiveData keeps its last value, so an observer registered later also receives the last event
     * posted here.
     */
    private val navigationEvent = MutableLiveData<String>()
    private val errorEvent = MutableLiveData<Throwable>()

    val downloadRequests: LiveData<DownloadManager.Request> = downloadRequestData
    val loadingState: LiveData<Boolean> = consentLoading
    val navigationEvents: LiveData<String> = navigationEvent
    val errors: LiveData<Throwable> = errorEvent

    @Inject
    lateinit var sessionManager: AppConfiguration
    @Inject
    lateinit var appConfig: FileManager
    @Inject
    lateinit var consentRepository: SettingsRepository
    @Inject
    lateinit var permissionManager: PermissionManager

    fun hasWriteStoragePermission(): Boolean =
        permissionManager.hasPermissions(PermissionType.WRITE_EXTERNAL_STORAGE)

    fun saveConsents(finiCommerciali: Boolean, finiCommercialiTerzi: Boolean,
                     iniziativeCommerciali: Boolean) {
        // Loading is set before the call and cleared in the callback on both outcomes. The
        // callback runs on the request thread, so it posts its values.
        consentLoading.value = true
        // The data result is ignored; only whether error is null decides between navigation and
        // the error stream.
        aderenteModel.updateMarketingConsents(
            finiCommerciali,
            finiCommercialiTerzi,
            iniziativeCommerciali
        ) { data, error ->
            consentLoading.postValue(false)
            if (error == null) {
                navigationEvent.postValue("GO_TO_RIEPILOGO")
            } else {
                errorEvent.postValue(error)
            }
        }
    }

    /**
     * Maps the type to a server filename and a local title. "IniziativeCommerciali" keeps the
     * default filename and an empty-titled type is never produced, while any unknown type clears
     * the filename. Example: "FiniCommerciali" gives marketingPurposes.pdf, saved as
     * xme_salute_Privacy_FiniCommerciali.pdf.
     */
    fun requestPrivacyDownload(downloadInPublicDir: Boolean, tipoPrivacy: String) {
        var title = ""
        var filename = "Informativa-Pharma-ISP.pdf"
        when (tipoPrivacy) {
            "Informativa" -> {
                filename = "Informativa.pdf";
                title = "xme_salute_Privacy_Informativa.pdf"
            }
            "TerminiECondizioni" -> {
                filename = "TerminiCondizioni.pdf";
                title = "xme_salute_Privacy_Termini_e_Condizioni.pdf"
            }
            "FiniCommerciali" -> {
                filename = "marketingPurposes.pdf";
                title = "xme_salute_Privacy_FiniCommerciali.pdf"
            }
            "Privacy" -> {
                filename = "privacyPolicy.pdf";
                title = "xme_salute_Privacy_Informativa.pdf"
            }
            "IniziativeCommerciali" -> title = "Informativa-Pharma-ISP.pdf"
            else -> filename = ""
        }
        val uri: Uri = Uri
            .parse(
                ServerEndpoint.GATEWAY.protocol.toString().lowercase() + "://" + ServerEndpoint.GATEWAY.host + ":" + ServerEndpoint.GATEWAY.port + "/" + filename
            )
        val request = DownloadManager.Request(uri)
        request.setTitle(title)
        // The public branch saves into Downloads under the title. The other branch sets no
        // destination and only asks for a notification on completion.
        if (downloadInPublicDir) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        // setValue asserts the main thread, so this method must be called from the main thread.
        downloadRequestData.value = request
    }


    /**
     * Passed to the layout binding as its variable and read by bindConsentState.
     */
    interface ConsentState {
        fun isMarketingAccepted(): Boolean

        fun isThirdPartyAccepted(): Boolean

        fun isInitiativesAccepted(): Boolean?
    }

    /**
     * Implemented by the host activity, which the fragment casts to reach it.
     */
    interface SectionListener {

        fun showMessage(message: String, success: Boolean)

    }

    @Inject
    lateinit var aderenteModel: MemberRepository

    /**
     * Each call returns a new object. A null member yields false, false and null.
     */
    fun getConsentState() = object : ConsentState {

        override fun isMarketingAccepted(): Boolean = aderenteModel.getCurrentMember()?.marketingPurposesAccepted == true

        override fun isThirdPartyAccepted(): Boolean = aderenteModel.getCurrentMember()?.secondaryMarketingPurposesAccepted == true

        // null means the member has not answered this question; the fragment then leaves the group
        // enabled and scrolls to it.
        override fun isInitiativesAccepted(): Boolean?  = aderenteModel.getCurrentMember()?.thirdMarketingPurposesAccepted

    }

}
