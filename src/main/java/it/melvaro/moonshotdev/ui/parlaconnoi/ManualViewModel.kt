/*
 * Builds the DownloadManager request for the service guide once the storage permission is held,
 * and otherwise asks the attached ManualActivity to request it.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.endpoints.ServerEndpoint
import javax.inject.Inject

class ManualViewModel : ViewModel() {

    /**
     * Both injected fields are filled by appComponent.inject in ManualActivity.initLayout.
     */
    @Inject
    @Transient
    lateinit var settings: AppConfiguration

    @Inject
    @Transient
    lateinit var permissionManager: PermissionManager

    /**
     * This is set between ManualActivity's initLayout and onDestroy; while it is null, the
     * permission request and the enqueue are skipped.
     */
    @Transient
    private var activity: ManualActivity? = null

    private val hasStoragePermission: Boolean
        get() = permissionManager.hasPermissions(PermissionType.WRITE_EXTERNAL_STORAGE)

    fun requestDownload(
        useStorage: Boolean,
        is_banca: Boolean) {
        if (hasStoragePermission) {
            startGuideDownload(useStorage, is_banca)
        } else {
            activity?.requestStoragePermission()
        }
    }

    fun setActivity(activity: ManualActivity?) {
        this.activity = activity
    }

    fun startGuideDownload(useStorage: Boolean, is_banca: Boolean) {
        val filename = if (is_banca) {
            "Guida-Servizio.pdf"
        } else {
            "Guida-Servizio-Pharma.pdf"
        }
        val url = ServerEndpoint.GATEWAY
        val request = DownloadManager.Request(
            Uri.parse(
                "${url.protocol.toString().lowercase()}://${url.host}:${url.port}/$filename"
            )
        )
        request.setTitle("guida_al_servizio.pdf")
        // With storage, the file goes to the app's external Documents folder so that
        // ManualActivity can open it; without, the default destination is kept and a notification
        // shows on completion.
        if (useStorage) {
            request.setDestinationInExternalFilesDir(
                activity,
                Environment.DIRECTORY_DOCUMENTS,
                "guida_al_servizio.pdf"
            )
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        activity?.enqueueDownload(request)
    }
}
