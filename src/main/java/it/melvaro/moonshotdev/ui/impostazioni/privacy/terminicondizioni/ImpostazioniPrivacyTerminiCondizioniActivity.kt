/*
 * Shows the terms and conditions PDF by downloading it through the system DownloadManager and
 * loading the result into the binding's PDF viewer. On create it registers a receiver for download
 * completions, marks a download as pending display and asks the view model for one, first
 * requesting storage write permission when it is missing. The view model publishes DownloadManager
 * requests through downloadRequests; the observer enqueues each one and keeps its id in
 * downloadId, and the receiver reacts only to that id. The receiver registered in onCreate is
 * paired with unregisterReceiver in onDestroy, and the menu's download action reuses the same path
 * with the current savePending flag.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.databinding.PdfViewBinding3
import it.melvaro.moonshotdev.repository.SettingsRepository
import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R
import java.io.File

class ImpostazioniPrivacyTerminiCondizioniActivity : BaseActivity(), BindingHost<PdfViewBinding3>,
    StateRestorable, LoadingHost {

    /**
     * Builds the plain explicit intent that opens this screen; it carries no extras.
     */
    companion object IntentFactory {

        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                ImpostazioniPrivacyTerminiCondizioniActivity::class.java
            )
        }
    }

    @Transient
    lateinit var userPreferences: PermissionManager

    override lateinit var binding: PdfViewBinding3

    lateinit var viewModel: PrivacyViewModel

    @Transient
    lateinit var tracker: SettingsRepository

    // true while the downloaded file has to be shown in the viewer; cleared once it is shown
    private var savePending = false

    /**
     * Sets up viewModel, which onCreate, the menu and the permission callback all use; it comes
     * from ViewModelProviders, so it is activity-scoped and is injected separately from the
     * activity.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        viewModel = ViewModelProviders.of(this).get(PrivacyViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)

        with(supportActionBar) {
            this?.setHomeButtonEnabled(true)
            this?.setDisplayHomeAsUpEnabled(true)
        }

        setToolbarEnabled(true)
        showErrorResource(R.color.appbar_default_green)

        setToolbarTitle(
            getString(R.string.impostazioni_privacy_termini_condizioni)
        )

        // Registered before the download starts so a completion broadcast cannot arrive before the
        // receiver is listening.
        registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        startTermsDownload()

        // Each request the view model publishes is enqueued; because downloadRequests is LiveData,
        // a value set during startTermsDownload is still delivered once the activity is started.
        viewModel.downloadRequests.observe(this, downloadObserver)
    }

    override val layoutId: Int
        get() = R.layout.impostazioni_privacy_termini_condizioni_activity

    override fun isSecurityCheckRequired(): Boolean {
        return true
    }

    /**
     * Null emissions are ignored, and any non-null request goes to the system queue.
     */
    private val downloadObserver = Observer<DownloadManager.Request> {
        it?.let(::enqueueDownload)
    }

    /**
     * Id of the most recently enqueued download; a newer enqueue replaces it, so completions of
     * earlier downloads no longer match and are ignored.
     */
    private var downloadId: Long = -1L
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The broadcast carries the finished download's id, and -1 is used when the extra is
            // absent.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId == id) {

                val dm = systemDownloadManager
                val query = DownloadManager.Query().setFilterById(downloadId)
                // Looks up the row of that download to read its final status and local file URI.
                val c = dm.query(query)

                // A missing row and any non-successful status both end in the same server error
                // popup.
                if (c.moveToFirst()) {
                    val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // The download started on open is shown in the viewer, or the menu's one
                        // when it was started before that was shown. A later menu-triggered
                        // download just stays where DownloadManager saved it.
                        if (savePending) {
                            val filePath =
                                c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            // COLUMN_LOCAL_URI holds a URI string; its path part is turned into a
                            // File for the viewer, and the non-null assertion throws if the URI
                            // has no path.
                            val uri = Uri.parse(filePath)
                            val file = File(uri.path!!)
                            binding.pdfView.fromFile(file).load()
                            savePending = false
                            // Reverses setContentEnabled(true) from startTermsDownload once the
                            // file is loaded.
                            setContentEnabled(false)
                        }
                    } else {
                        showDownloadErrorPopup()
                    }
                } else {
                    showDownloadErrorPopup()
                }
            }
        }
    }

    /**
     * DownloadManager returns the id that the completion broadcast will later carry.
     */
    fun enqueueDownload(downloadRequest: DownloadManager.Request) {
        downloadId = systemDownloadManager.enqueue(downloadRequest)
    }

    private fun getActivityName(): String {
        return ImpostazioniPrivacyTerminiCondizioniActivity::class.java.simpleName
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    /**
     * Fetched from the system on each access rather than cached.
     */
    private val systemDownloadManager: DownloadManager
        get() {
            return getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }

    /**
     * Shows the generic server error popup, tagged with this activity's simple class name and an
     * empty action identifier.
     */
    fun showDownloadErrorPopup() {
        val popUp = PopupConfig.serverErrorPopup()
        showPopUpMessageDialog(popUp, getActivityName(), "")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Request code 23634 must match the one checked in onRequestPermissionsResult, which restarts
     * the download once access is granted.
     */
    fun requestStoragePermission() {
        viewModel.permissionManager.requestPermissionsFromActivity(
            this,
            23634,
            PermissionType.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    /**
     * Without write permission it only asks for it; the retry then comes from
     * onRequestPermissionsResult, which uses the fixed name rather than the nome given here.
     */
    private fun startDownload(savePending: Boolean, nome: String) {
        if (viewModel.hasWriteStoragePermission()) {
            viewModel.requestPrivacyDownload(savePending, nome)
        } else {
            requestStoragePermission()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, but the item still falls through to the menu check and the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        if (item.itemId == R.id.action_download) {
            // A download from the menu is only saved, unless the one started on open is still
            // running: its completion no longer matches downloadId, so this one is shown instead.
            startDownload(savePending, "TerminiECondizioni")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters: savePending must be true before the request is made, so the completed file is
     * shown, and it is passed on with the request.
     */
    private fun startTermsDownload() {
        setContentEnabled(true)
        savePending = true
        startDownload(savePending, "TerminiECondizioni")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_download, menu)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for request code 23634 restarts the download; a denial or an empty result,
        // as after a cancelled dialog, does nothing.
        if (requestCode == 23634
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Uses the current savePending, so a first download that waited for permission is
            // still shown once it completes.
            viewModel.requestPrivacyDownload(savePending, "TerminiECondizioni")
        }
    }
}
