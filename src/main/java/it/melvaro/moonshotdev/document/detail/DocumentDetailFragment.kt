/*
 * Shows one document's detail header and three row actions (open, share, save), with the logic in
 * a presenter that the fragment gets from a factory and attaches as its view. initLayout builds
 * the presenter from the fragment arguments, injects it, loads the document and clears temporary
 * files. The presenter then calls back into showDocument, openFile, shareFile, showFileDetails and
 * the dialog methods. A download registers a one-shot broadcast receiver and then starts a
 * service, and the receiver hands the outcome back to the presenter. Popup buttons return through
 * onAction, matched by TAG and an action string, only while the fragment is resumed.
 */
package it.melvaro.moonshotdev.document.detail

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import androidx.core.content.FileProvider
import it.melvaro.LoadingHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.components.ui.SettingsNavigator
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.StoricoAzioneBinding
import it.melvaro.moonshotdev.extensions.ViewUtils
import it.melvaro.moonshotdev.model.appentity.Document
import it.melvaro.moonshotdev.service.DownloadDocumentoService
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ArchivioViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getArchivioViewModel
import it.melvaro.moonshotprod.R
import java.io.File

class DocumentDetailFragment : ViewModelFragment(), DocumentView, StateRestorable,
    BindingHost<StoricoAzioneBinding>, BaseActivity.ActionListener {

    /**
     * Lateinit: reading it before it is set, as refreshActions does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionManager: PermissionManager
    /**
     * Assigned in initLayout. initViews, the click listeners and the receiver all read it, so they
     * must not run before initLayout.
     */
    lateinit var viewModel: DocumentPresenter
    override lateinit var binding: StoricoAzioneBinding

    private val mimeType = "application/pdf"
    private val downloadFilter = IntentFilter("ACTION_DOWNLOAD_DOCUMENTO")
    /**
     * Lets onDestroy unregister only a receiver that is still registered, because unregistering an
     * unregistered receiver throws IllegalArgumentException.
     */
    private var downloadReceiverRegistered = false
    /**
     * Handles the result of one download: it turns loading off, passes the outcome to the
     * presenter and unregisters itself.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Checks the action again even though the filter already matches only this action.
            if (intent != null && intent.action == "ACTION_DOWNLOAD_DOCUMENTO") {
                setLoading(false)
                val error = intent.extras?.getSerializable("KEY_ERROR") as? Throwable
                val url = intent.extras?.getString("KEY_URL")
                // This call happens on every result, with a null error when the broadcast carries
                // no KEY_ERROR extra, so the presenter decides whether the download failed.
                viewModel.onError(error, url)
                activity?.unregisterReceiver(this)
                downloadReceiverRegistered = false
            }
        }
    }

    companion object {
        // tag taken from the companion's class
        private val TAG = javaClass.name
        /**
         * Key under which newInstance stores the id. initLayout passes the whole arguments bundle
         * on to the presenter factory.
         */
        const val ID_DOCUMENTO_KEY = "KEY_DOCUMENTO"

        /**
         * The id is stored as a Serializable under ID_DOCUMENTO_KEY, and the fragment is created
         * with no other state.
         */
        fun newInstance(documentoId: String): DocumentDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable(ID_DOCUMENTO_KEY, documentoId)
            val fragment = DocumentDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun isExternalStorageMounted() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * A fragment built without arguments fails here with a RuntimeException before any presenter
     * exists.
     */
    override fun initLayout(bundle: Bundle?) {
        val args = arguments
                ?: throw RuntimeException(Document::class.java.name + " is mandatory in arguments!")

        viewModel = ViewModelFactory(viewModelProvider).getArchivioViewModel(this, args, ArchivioViewModelDescriptor.DETTAGLIO_DOCUMENTO)
        viewModel.attachView(this)

        // The cast assumes the factory returns a DocumentPresenterImpl for DETTAGLIO_DOCUMENTO. Any
        // other type throws ClassCastException.
        appComponent.inject(viewModel as DocumentPresenterImpl)

        viewModel.loadDocument()
        // Temporary files are cleared as the detail opens, when the user is back from the app a
        // PDF was handed to, not as it closes: it closes as soon as it hands its PDF to a viewer
        // or a share, which read it after that.
        viewModel.clearTempFiles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After detaching, the presenter no longer calls into the destroyed binding.
        viewModel.attachView(null)
    }

    /**
     * Covers a download that is still running when the fragment is destroyed, so the receiver does
     * not outlive it.
     */
    override fun onDestroy() {
        if (downloadReceiverRegistered) {
            activity?.unregisterReceiver(downloadReceiver)
            downloadReceiverRegistered = false
        }
        super.onDestroy()
    }

    private fun bindHeader() {
        binding.setViewModel(viewModel.getDocumentModel())
        // The text is 12sp when the date has no month line and 28sp when it has one.
        binding.primoTesto.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (viewModel.getDocumentModel().formattedMonth == null) 12 else 28).toFloat())
        viewModel.getDocumentModel().backgroundColorResId?.let {
            // A null colour leaves the background unchanged.
            ViewUtils.setRippleEffect(binding.archivioDocumentiRowRl, R.color.divider_dark, it)
        }
    }

    override fun showDocument() {
        bindHeader()
    }

    /**
     * Only true has an effect, and it triggers the activity's back navigation. False does nothing.
     */
    override fun setProgressVisible(visible: Boolean) {

        // The block runs on the UI thread because it touches the activity.
        activity?.runOnUiThread {

            if (visible) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Paired with onResume: the listener is registered under TAG only between resume and pause, so
     * onAction is not delivered while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        (context as? BaseActivity)?.removeListener(TAG)
    }

    /**
     * onAction does not handle SAVE_POPUP_MESSAGE_ACTION, so this popup's buttons trigger nothing
     * in this fragment.
     */
    override fun showDialog(popupMessageLayoutData: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(popupMessageLayoutData, TAG, "SAVE_POPUP_MESSAGE_ACTION")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1212 is the request code used by refreshActions. An empty result array, as from a
        // cancelled request, is ignored, and only the first permission's result is checked.
        if (requestCode == 1212 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) viewModel.onActionConfirmed()
            else viewModel.onPermissionsDenied()
        }
    }

    override fun onResume() {
        super.onResume()
        (context as? BaseActivity)?.addListener(TAG, this)
    }

    override fun showPopup(popupMessageLayoutData: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(popupMessageLayoutData, TAG, "PERMISSION_POPUP_MESSAGE_ACTION")
    }

    /**
     * Does nothing if the fragment is detached or external storage is not mounted.
     */
    override fun shareFile(tmpFilePath: String) {

        activity?.let {

            if (isExternalStorageMounted()) {

                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(it, "it.melvaro.moonshotprod.files", File(tmpFilePath))

                val intentShareFile = Intent()

                intentShareFile.action = Intent.ACTION_SEND
                intentShareFile.type = mimeType
                intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
                // Gives the receiving app read access to the content URI without needing storage
                // permission.
                intentShareFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                startActivity(intentShareFile)
            }
        }

    }

    /**
     * Reads viewModel.getTitleRes, so initLayout must already have run.
     */
    override fun initViews(bundle: Bundle?) {

        setHasOptionsMenu(true)

        (activity?.application as? AppApplication)?.component?.inject(this)

        activity?.let { fragmentActivity ->

            (context as? ToolbarHost)?.let {
                it.showErrorResource(R.color.green_intesa_sanpaolo)
                it.setToolbarTitle(getString(viewModel.getTitleRes()), true)
            }

            ((context as? StatusBarHost))?.setupStatusBar(fragmentActivity)

            (activity as? DrawerActivity)?.setHomeEnabled(false)

            // Mapping of rows to actions: the third row saves, the first opens, the second shares.
            binding.terzaRiga.setOnClickListener {
                viewModel.onSaveRequested()
            }

            binding.primaRiga.setOnClickListener {
                viewModel.onOpenRequested()
            }

            binding.secondaRiga.setOnClickListener {
                viewModel.onShareRequested()
            }

        }
    }

    /**
     * Uses the permission action tag, so the secondary button of this dialog opens the settings
     * screen through onAction.
     */
    override fun showErrorDialog(popupMessageLayoutData: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(popupMessageLayoutData, TAG, "PERMISSION_POPUP_MESSAGE_ACTION")
    }

    /**
     * Builds the service intent from the document id, type and target path, then starts the
     * download that the receiver reports on.
     */
    override fun showFileDetails(idDocumento: String, tipoDocumento: String, saveFilePath: String) {

        activity?.let { context ->
            val intentFactory = DownloadDocumentoService.Companion
            val data = intentFactory.createIntent(context, idDocumento, tipoDocumento, saveFilePath)
            // The receiver is registered before the service starts, so the result broadcast cannot
            // arrive while nothing is listening. From Android 13 it takes only this app's broadcasts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(downloadReceiver, downloadFilter, Context.RECEIVER_NOT_EXPORTED)
            else context.registerReceiver(downloadReceiver, downloadFilter)
            // Set before startService, so onDestroy unregisters the receiver even if no result
            // broadcast ever comes.
            downloadReceiverRegistered = true
            context.startService(data)
        }

    }

    /**
     * Same action tag as the permission popup, so its secondary button also leads to settings.
     */
    override fun showNoPdfReaderDialog(popupMessageLayoutData: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(popupMessageLayoutData, TAG, "PERMISSION_POPUP_MESSAGE_ACTION")
    }

    /**
     * Only the secondary button of popups tagged PERMISSION_POPUP_MESSAGE_ACTION is handled. Every
     * other action or button type is ignored.
     */
    override fun onAction(type: BaseActivity.ActionType, action: String?, bundle: Bundle?) {

        when (action) {

            "PERMISSION_POPUP_MESSAGE_ACTION" -> {

                when (type) {

                    BaseActivity.ActionType.SECONDARY_ACTION -> {

                        activity?.let {

                            val intent = SettingsNavigator().createIntent(it)

                            startActivity(intent)
                        }
                    }

                    else -> {}

                }
            }
        }
    }

    /**
     * If write-storage permission is already granted, the presenter proceeds at once. Otherwise
     * the request result arrives later in onRequestPermissionsResult.
     */
    override fun refreshActions() {

        activity?.let {

            val permissionType = PermissionType.WRITE_EXTERNAL_STORAGE

            if (permissionManager.hasPermissions(permissionType)) {
                viewModel.onActionConfirmed()
            } else {
                permissionManager.requestPermissionsFromFragment(this, 1212, permissionType)
            }

        }
    }

    /**
     * Like shareFile, does nothing when detached or when external storage is not mounted.
     */
    override fun openFile(tmpFilePath: String) {

        activity?.let {

            if (isExternalStorageMounted()) {

                val uri = FileProvider.getUriForFile(it, "it.melvaro.moonshotprod.files", File(tmpFilePath))

                val intentOpenFile = Intent(Intent.ACTION_VIEW)
                intentOpenFile.setDataAndType(uri, mimeType)
                intentOpenFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                // With no app able to view a PDF, startActivity throws ActivityNotFoundException,
                // and the presenter is told so it can show showNoPdfReaderDialog.
                try {
                    startActivity(intentOpenFile)
                } catch (ex: ActivityNotFoundException) {
                    viewModel.onNoPdfReader()
                }
            }
        }
    }

    override val layoutId: Int = R.layout.archivio_dettaglio_documento_fragment

    /**
     * The hosting activity must implement LoadingHost, otherwise the cast throws.
     */
    override fun setLoading(loading: Boolean) {
        (activity as LoadingHost).setLoadingEnabledWithAnimation(loading, null)
    }

}
