/*
 * Shows a privacy PDF chosen by a Type extra, downloading it through the system DownloadManager
 * and rendering it in pdfView. onCreate sets the toolbar subtitle from the Type, registers a
 * completion receiver and starts a download through PrivacyViewModel, passing the Type's name as
 * the document type. Requests arriving on the view model's downloadRequests are enqueued and their
 * id is remembered; the receiver matches that id, checks the status, and either loads the local
 * file (when downloadPending is set) or shows a network error popup. Missing write-storage
 * permission defers the request to onRequestPermissionsResult. The menu download action repeats
 * the request with downloadPending cleared, so that result is not rendered.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa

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
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.databinding.PdfViewBinding2
import it.melvaro.moonshotdev.repository.SettingsRepository
import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel
import it.melvaro.moonshotprod.R
import java.io.File
import javax.inject.Inject

class ImpostazioniPrivacyInformativaActivity : BaseActivity(), BindingHost<PdfViewBinding2>, StateRestorable,
    LoadingHost
{
    companion object
    {
        // The Type travels as a serializable extra under "type". onCreate, startDownload, the menu
        // action and onRequestPermissionsResult all cast it back without a null check, so any
        // intent that starts this screen must carry it.
        fun createIntent(context: Context, type: Type): Intent
        {
            val intent = Intent(context, ImpostazioniPrivacyInformativaActivity::class.java)
            intent.putExtra("type", type)
            return intent
        }
    }

    // Each constant's name is the document type string sent to the view model; for example,
    // Informativa is sent as "Informativa".
    enum class Type
    {
        Informativa,
        IniziativeCommerciali
    }

    @Inject @Transient lateinit var tracker: PermissionManager
    override lateinit var binding: PdfViewBinding2
    lateinit var viewModel: PrivacyViewModel
    @Inject @Transient lateinit var settingsRepository: SettingsRepository

    // True when the next successful completion should be loaded into pdfView, and it also serves
    // as the share flag on every request made here.
    private var downloadPending = false
    // Id from the last enqueue; it stays -1 until a request has been enqueued, and the receiver
    // ignores broadcasts for any other id.
    private var downloadId = -1L

    private val activityTag get() = ImpostazioniPrivacyInformativaActivity::class.java.simpleName

    private val downloadManager get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private val toolbarHost: ToolbarHost get() = this

    // Calls the view model directly when permission is held; otherwise it asks for permission and
    // leaves the retry to onRequestPermissionsResult.
    private fun requestDownload(share: Boolean, type: String)
    {
        val hasPermission = viewModel.hasWriteStoragePermission()
        when
        {
            // permission is already granted
            hasPermission -> viewModel.requestPrivacyDownload(share, type)
            else -> requestStoragePermission()
        }
    }

    private fun startDownload()
    {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, true)
        downloadPending = true
        val type = intent.getSerializableExtra("type") as Type
        // downloadPending is true at this point, so for IniziativeCommerciali this calls
        // requestPrivacyDownload(true, "IniziativeCommerciali") when permission is held.
        requestDownload(downloadPending, type.name)
    }

    // <editor-fold desc="BaseActivity">
    override val layoutId = R.layout.impostazioni_privacy_informativa_activity

    override fun initLayout(savedInstanceState: Bundle?)
    {
        appComponent.inject(this)
        // onCreate reads viewModel right after super.onCreate, so it depends on this having run
        // first.
        viewModel = ViewModelProviders.of(this).get(PrivacyViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun isSecurityCheckRequired(): Boolean = false

    override fun onBackPressed()
    {
        super.onBackPressed()
        finish()
    }

    // Back and the home button both end up here, so each exit plays the slide-out animation.
    override fun finish()
    {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
    // </editor-fold>

// <editor-fold desc="OptionMenu">
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        if(item.itemId == R.id.action_download)
        {
            downloadPending = false
            val type = intent.getSerializableExtra("type") as Type
            // downloadPending was just set to false, so share is false and this download's
            // completion will not be rendered in pdfView.
            requestDownload(downloadPending, type.name)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.menu_download, menu)
        return true
    }
// </editor-fold>

// <editor-fold desc="PDF Viewer">
    private val downloadRequestObserver = Observer<DownloadManager.Request?> { downloadRequest ->
        downloadRequest?.run {
            enqueueDownload(this)
        }
    }

    fun enqueueDownload(downloadRequest: DownloadManager.Request) {
        // Replaces any earlier id, so only the latest download is followed.
        downloadId = downloadManager.enqueue(downloadRequest)
    }

    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Completion broadcasts come for all downloads, so only the one enqueued here is
            // handled.
            if (downloadId == id) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)

                // An empty cursor means the entry no longer exists and is treated like a failure.
                if (cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                        // A success after the menu action, when the flag is false, does nothing.
                        if (downloadPending) {
                            val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                            val downloadedPdfUri = cursor.getString(uriIndex)
                            // Only the path part of the local file URI is used to build the File.
                            val downloadedPdfFile = File(Uri.parse(downloadedPdfUri).path)
                            binding.pdfView.fromFile(downloadedPdfFile).load()
                            LoadingHost.LoadingHostHelper.setLoadingEnabled(this@ImpostazioniPrivacyInformativaActivity, false)
                        }
                    }
                    else
                    {
                        // showErrorDialog also clears the loading state.
                        showErrorDialog()
                    }
                }
                else
                {
                    showErrorDialog()
                }
            }
        }
    }
// </editor-fold>

// <editor-fold desc="Activity overrides">
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val type = intent.getSerializableExtra("type") as Type
        toolbarHost.showSubToolbar(true)
        toolbarHost.setSubToolbarBackColorResource(R.color.appbar_default_green)
        val subTitle = getString(R.string.impostazioni_privacy_card_title)
        toolbarHost.setSubTitle(subTitle)

        // Only IniziativeCommerciali replaces the subtitle set just above; Informativa keeps the
        // card title.
        if(type == Type.IniziativeCommerciali)
        {
            val secondTitle = getString(R.string.impostazioni_privacy_card_title_isp)
            toolbarHost.setSubTitle(secondTitle)
        }

        // Registered before startDownload so the completion cannot arrive with no receiver;
        // onDestroy unregisters it.
        registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        );

        startDownload()

        // LiveData hands over its latest value once the activity is started, so a request set
        // during startDownload still reaches the observer.
        viewModel.downloadRequests.observe(this, downloadRequestObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadCompleteReceiver)
    }
// </editor-fold>

// <editor-fold desc="ActivityCompat Callbacks">
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 23630 is the request code used for the storage permission
        if (requestCode == 23630 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val type = intent.getSerializableExtra("type") as Type
            // Repeats the request with the same Type and the current downloadPending, so an
            // initial load interrupted by the permission prompt still renders.
            viewModel.requestPrivacyDownload(downloadPending, type.name)
        }
    }
// </editor-fold>

    fun requestStoragePermission()
    {
        // This request code must match the one checked in onRequestPermissionsResult.
        viewModel.permissionManager.requestPermissionsFromActivity(
            this,
            23630,
            PermissionType.WRITE_EXTERNAL_STORAGE
        )
    }

    fun showErrorDialog() {
        // Turning loading off here covers both failure branches of the receiver.
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, false)
        showPopUpMessageDialog(PopupConfig.networkErrorPopup(), activityTag, "")
    }
}
