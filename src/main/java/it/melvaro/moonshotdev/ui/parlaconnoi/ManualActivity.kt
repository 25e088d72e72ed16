/*
 * Shows a service guide PDF on this screen by having the system DownloadManager fetch it and
 * loading the finished file into the PDF view, and also lets the user save it from a menu action.
 * onCreate registers a completion receiver and starts a viewing download. ManualViewModel checks
 * the storage permission, builds the request and hands it back through enqueueDownload, which
 * keeps the download id. The receiver matches that id, and downloadRequested tells it whether the
 * file is shown here (true) or only left to the system notification (false).
 */
package it.melvaro.moonshotdev.ui.parlaconnoi

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.databinding.PdfViewBinding4
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R

class ManualActivity : BaseActivity(),
    BindingHost<PdfViewBinding4>,
    StateRestorable,
    LoadingHost {
    override val layoutId: Int
        get() = R.layout.manual_activity
    override lateinit var binding: PdfViewBinding4
    private val toolbarHost: ToolbarHost
        get() = this
    lateinit var viewModel: ManualViewModel
    /**
     * True for a viewing download, false after the menu action; it sets useStorage for a retry
     * after a permission grant and decides what the receiver does with the result.
     */
    private var downloadRequested = false
    /**
     * Holds -1 until enqueueDownload stores an id; each enqueue replaces it, so completions of
     * earlier downloads are ignored.
     */
    private var downloadId: Long = -1

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val pid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Skips completions of every other download in the system.
            if (downloadId == pid) {
                val query = downloadService.query(DownloadManager.Query().setFilterById(downloadId))
                if (query.moveToFirst()) {
                    // A successful viewing download is loaded and the loading state is turned off,
                    // while a successful menu download needs nothing here; any other status shows
                    // an error, and clears loading first only in viewing mode.
                    when (query.getInt(query.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> if (downloadRequested) {
                            val uriString =
                                query.getString(query.getColumnIndex("local_uri"))
                            val uri = Uri.parse(uriString)
                            binding.pdfView.fromUri(uri).load()
                            setContentEnabled(false)
                        }
                        else -> {
                            if (downloadRequested) setContentEnabled(false)
                            showError()
                        }
                    }
                } else {
                    // No row for the id is handled like a failed download.
                    if (downloadRequested) setContentEnabled(false)
                    showError()
                }
            }
        }
    }

    companion object {
        /**
         * is_banca later selects which guide file is downloaded, and a missing extra reads as
         * true.
         */
        fun createIntent(
            context: Context,
            is_banca: Boolean
        ): Intent = Intent(
            context,
            ManualActivity::class.java
        ).apply {
            putExtra("is_banca", is_banca)
        }
    }

    private fun getLogTag(): String = ManualActivity::class.java.simpleName

    private val downloadService: DownloadManager
        get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun isSecurityCheckRequired(): Boolean = true

    /**
     * useStorage is true so that the file is saved where the receiver can load it from local_uri.
     */
    private fun startDownload(is_banca: Boolean) {
        setContentEnabled(true)
        downloadRequested = true
        viewModel.requestDownload(true, is_banca)
    }

    /**
     * Creates or reuses the view model and injects it; this has to happen before startDownload,
     * because requestDownload reads the injected permissionManager.
     */
    override fun initLayout(extras: Bundle?) {
        viewModel = ViewModelProvider(this).get(ManualViewModel::class.java)
                .apply { setActivity(this@ManualActivity) }
        appComponent.inject(viewModel)
    }

    override fun getLoadingState(): Int {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this)
    }

    override fun setContentEnabled(isEnabled: Boolean) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, isEnabled)
    }

    override fun setLoadingEnabledWithAnimation(loading: Boolean, runWhenDone: (() -> Unit)?) {
        LoadingHost.LoadingHostHelper.animateLoading(this, loading, runWhenDone)
    }

    fun requestStoragePermission() {
        // 23634 is only the request code that onRequestPermissionsResult checks.
        viewModel.permissionManager.requestPermissionsFromActivity(this, 23634, PermissionType.WRITE_EXTERNAL_STORAGE)
    }

    fun enqueueDownload(request: DownloadManager.Request) {
        // Storing the id is what lets downloadReceiver recognise this download's completion.
        downloadId = downloadService.enqueue(request)
    }

    override fun finish() {
        super.finish()
        // Every finish, including the up button and back, plays the right-slide exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbarHost.apply {
            setSwipeEnabled(true)
            showErrorResource(R.color.green_intesa_sanpaolo)
            setToolbarTitle(getString(R.string.parla_con_noi_manuale_titolo))
        }
        // Registered before startDownload so a fast completion is not missed. It is unregistered
        // in onDestroy.
        // The download manager is another app, so from Android 13 the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
        else registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // This runs on every onCreate, so a recreated activity starts a fresh viewing download.
        startDownload(intent.getBooleanExtra("is_banca", true))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_download, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
        // The view model can outlive this instance, so its reference to the activity is cleared
        // here.
        viewModel.setActivity(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        // With useStorage false the file goes to DownloadManager's default location with a
        // completion notification and is not opened here.
        if (item.itemId == R.id.action_download) {
            downloadRequested = false
            viewModel.requestDownload(false, intent.getBooleanExtra("is_banca", true))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 23634) {
            // On a grant, the download that waited for permission is retried, with
            // downloadRequested as useStorage so it keeps its mode; a denial does nothing further.
            if (grantResults.isNotEmpty() && grantResults.first() == PERMISSION_GRANTED) {
                viewModel.startGuideDownload(
                    downloadRequested,
                    intent.getBooleanExtra("is_banca", true)
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun showError() {
        // Kotlin reads the Java class's Companion field only as a value.
        val popups = PopupConfig.Companion
        // Shows the shared generic error popup, tagged with this class's simple name.
        showPopUpMessageDialog(
            popups.genericErrorPopup(),
            getLogTag(),
            ""
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PdfViewBinding4 {
        return super.inflateBinding(
            inflater,
            container
        )
    }
}
