/*
 * Lets the user collect picture attachments: the selected one is shown large in mainPreview, all
 * of them in a horizontal thumbnail strip, and the final list goes back to the caller as the
 * activity result. The presenter `viewModel` is created and attached in initLayout, and onCreate
 * reads its pictures and selection, so initLayout must have run before onCreate reaches those
 * reads. After that the presenter drives the screen through the view callbacks, which push updated
 * lists into `thumbnailAdapter`. New pictures come from TakePictureActivity through
 * onActivityResult, and the delete confirmation dialog answers through onAction.
 */
package it.melvaro.moonshotdev.components.ui.attachPictures

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.NavigationToolbarContract
import it.melvaro.StatusBarHost
import it.melvaro.databinding.ToolbarBinding
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity
import it.melvaro.moonshotdev.attachment.picker.PicturesAdapter
import it.melvaro.moonshotdev.databinding.ListScreenBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.ImageManager
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getGenericViewModel
import it.melvaro.moonshotprod.R
import javax.inject.Inject
import melvaro.it.uilibrary.image.loadImage

class AttachPicturesActivity : BaseActivity(), BindingHost<ListScreenBinding>, StateRestorable,
    AttachPicturesView, BaseActivity.ActionListener, NavigationToolbarContract, StatusBarHost, MenuLauncher.MenuDelegate {

    companion object IntentFactory {
        /**
         * The max-pictures extra is put only when non-null, so a reader can tell an absent limit
         * from a given one; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task
         * instead of stacking a new one.
         */
        fun createIntent(context: Context, numMaxPictures: Int?): Intent {
            val intent = Intent(context, AttachPicturesActivity::class.java)
            if (numMaxPictures != null) {
                intent.putExtra(NUM_MAX_PICTURES, numMaxPictures)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }

    override lateinit var binding: ListScreenBinding
    override lateinit var navigationToolbarBinding: ToolbarBinding

    /**
     * Stays null until onCreate builds it, and every use goes through ?., so a presenter callback
     * that arrives earlier is a no-op.
     */
    private var thumbnailAdapter: PicturesAdapter? = null
    /**
     * Holds the container's margin from before the status bar height is added, so that a repeated
     * applyStatusBarInset gives 16 + 24 = 40 again rather than 40 + 24.
     */
    private var initialTopMargin: Int = 0
    lateinit var viewModel: AttachPicturesPresenter

    @Inject
    lateinit var imageManager: ImageManager

    override fun showSubtitle(subtitle: String) {
        //nothing to do
    }

    override fun showCount(position: Int) {
        binding.allegaFotoPreviewThumbnails.layoutManager?.scrollToPosition(position)
    }

    /**
     * Refreshes the position one past the last picture (3 pictures → position 3), the slot after
     * the picture items.
     */
    override fun setAddEnabled(show: Boolean) {
        thumbnailAdapter?.setShowAddButton(show)
        thumbnailAdapter?.notifyItemChanged(viewModel.pictures.size)
    }

    override val layoutId: Int
        get() = R.layout.attach_pictures_activity

    /**
     * setToolbarBackgroundColor inflates the toolbar and replaces the app bar contents, so the
     * calls after it can use navigationToolbarBinding.
     */
    private fun applyStatusBarInset() {
        val statusBarColor = ContextCompat.getColor(this, viewModel.tintColorRes)
        setToolbarBackgroundColor(statusBarColor)
        setDoneEnabled(true)
        setToolbarTitle(getString(viewModel.titleRes))

        // Adjust toolbar and content margins for the status bar height
        val properties = binding.allegaFotoContainer.layoutParams as FrameLayout.LayoutParams
        if (initialTopMargin == 0) {
            initialTopMargin = properties.topMargin
        }
        var statusHeight = 0

        // On Lollipop and later the layout draws under the status bar, and the toolbar and content
        // are pushed down by its height; on older versions statusHeight stays 0 and the container
        // keeps its initial margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusHeight = UiUtils.instance.getStatusBarHeight(this)

            layoutBinding.drawerLayout.setFitsSystemWindows(false)
            (navigationToolbarBinding.customNavigationToolbarId.layoutParams as FrameLayout.LayoutParams).topMargin =
                statusHeight
        }
        val constraintLayoutProperties =
            binding.allegaFotoContainer.layoutParams as FrameLayout.LayoutParams
        constraintLayoutProperties.topMargin = initialTopMargin + statusHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent.inject(this)
        // Must come before the toolbar setters below, since they dereference the lateinit
        // navigationToolbarBinding that this call assigns.
        applyStatusBarInset()
        layoutBinding.snackbarCoordinator.bringToFront()

        // Set toolbar title
        setToolbarTitle(getString(R.string.allega))
        setDoneVisible(true)

        // Inflate bindings & set clickListeners
        setDoneClickListener { viewModel.refreshView() }
        setBackButtonVisible(true)
        setBackButtonText(getString(R.string.annulla))
        setBackClickListener { viewModel.notifyEmpty() }


        binding.allegaFotoPreviewThumbnails.setHasFixedSize(true)
        binding.allegaFotoPreviewThumbnails.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        // The adapter shares the presenter's list and selection; canAddMore sets the first state
        // of the add button, and the two lambdas forward a thumbnail tap and an empty list back to
        // the presenter.
        thumbnailAdapter = PicturesAdapter(this, viewModel.pictures, viewModel.selected,
            viewModel.canAddMore(), { foto: Attachment -> viewModel.selectAttachment(foto) },
            {viewModel.onPicturesEmpty()})
        binding.allegaFotoPreviewThumbnails.adapter = thumbnailAdapter

        binding.headerImage.setOnClickListener { viewModel.notifyViewCleared() }
        binding.mainPreview.setOnClickListener {
            UiUtils.instance.hideKeyboard(this)
            viewModel.onAttachmentClicked()
        }

        // Restores the large preview when a selection already exists, for example after the
        // activity is recreated.
        val selected = viewModel.selected
        if (selected != null) {
            showTitle(selected.url)
        }

    }

    /**
     * Loads the file at fileName into the large preview scaled CENTER_INSIDE; null clears the
     * preview.
     */
    override fun showTitle(fileName: String?) {
        // Add image to the large imageView
        if (fileName != null) {
            imageManager.load(
                fileName,
                binding.mainPreview, null, null, false, true,
                ImageManager.ScaleType.CENTER_INSIDE
            )
        } else {
            binding.mainPreview.setImageDrawable(null)
        }
    }

    override fun showSelected(allegato: Attachment) {
        loadImage(this, binding.mainPreview,
            allegato.url)
    }

    /**
     * The result carries an empty Intent with RESULT_CANCELED, so the caller gets no attachment
     * list.
     */
    override fun showEmptyState() {
        // Finish with a cancelled result
        val intent = Intent()
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Only the primary button of the delete confirmation dialog does anything (it removes the
     * selected picture); every other button or dialog identifier is ignored.
     */
    override fun onAction(
        type: ActionType,
        identifier: String?,
        data: Bundle?
    ) {
        when (identifier) {
            DELETE_CONFIRM_TAG -> {
                when (type) {
                    ActionType.PRIMARY_ACTION -> viewModel.removeSelected()
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The dialog is tagged with DELETE_CONFIRM_TAG so that onAction can recognise its answer.
     */
    override fun hideEmptyState() {
        showDialogDefault(PopupConfig(
                R.string.attach_pictures_delete_confirmation_title,
                R.string.attach_pictures_delete_confirmation_description,
                R.drawable.icn_attention_modal, android.R.string.ok, android.R.string.cancel,
                false, null, null, null, null, null, null, null), DELETE_CONFIRM_TAG, DELETE_CONFIRM_TAG)
    }

    /**
     * The new list is set before the notifications so the adapter's count matches the inserted
     * position; the old selected position is redrawn so its selection state updates.
     */
    override fun onItemInserted(
        pictures: List<Attachment>,
        position: Int,
        selectedOldPosition: Int,
        selected: Attachment?
    ) {
        thumbnailAdapter?.setPictures(pictures)
        thumbnailAdapter?.setSelectedPicture(selected)
        thumbnailAdapter?.notifyItemInserted(position)
        thumbnailAdapter?.notifyItemChanged(selectedOldPosition)
    }

    override fun onItemRemoved(
        pictures: List<Attachment>,
        removedPos: Int,
        newSelected: Int?,
        selected: Attachment?
    ) {
        thumbnailAdapter?.setPictures(pictures)
        thumbnailAdapter?.setSelectedPicture(selected)
        // Changes are notified after the removal, so newSelected refers to an index in the
        // updated list.
        thumbnailAdapter?.notifyItemRemoved(removedPos)
        newSelected?.let { thumbnailAdapter?.notifyItemChanged(it) }
    }

    /**
     * Both the previous and new positions are redrawn, since each changes its look when the
     * selection moves.
     */
    override fun onItemMoved(
        pictures: List<Attachment>,
        position: Int,
        newSelected: Int,
        selected: Attachment
    ) {
        thumbnailAdapter?.setPictures(pictures)
        thumbnailAdapter?.setSelectedPicture(selected)
        thumbnailAdapter?.notifyItemChanged(newSelected)
        thumbnailAdapter?.notifyItemChanged(position)
    }

    /**
     * Delegates to the presenter's isSelectable.
     */
    override fun isSecurityCheckRequired(): Boolean {
        return viewModel.isSelectable()
    }

    /**
     * Returns the list under ATTACHMENTS_KEY with RESULT_OK and closes the screen.
     */
    override fun updatePictures(pictures: ArrayList<Attachment>) {
        val data = Intent()
        data.putExtra(ATTACHMENTS_KEY, pictures)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Only TAKE_PICTURE_REQUEST_CODE is handled; RESULT_OK with a missing string extra adds
     * nothing, and any other result code lets the presenter check whether the list is now empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                data?.getStringExtra(TakePictureActivity.extraKey())?.apply {
                    viewModel.addPicture(this)
                }
            } else {
                // No picture was taken
                viewModel.checkEmpty()
            }
        }
    }

    /**
     * These overrides call the same helpers as the NavigationToolbarContract defaults.
     */
    override fun setBackButtonText(text: String) {
        NavigationToolbarContract.NavigationToolbarHelper.setBackText(this, text)
    }

    override fun setBackClickListener(clickListener: () -> Unit) {
        NavigationToolbarContract.NavigationToolbarHelper.bindBackClick(this, clickListener)
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        NavigationToolbarContract.NavigationToolbarHelper.setBackVisible(this, isVisible)
    }

    override fun setDoneVisible(isVisible: Boolean) {
        NavigationToolbarContract.NavigationToolbarHelper.setDoneVisibility(this, isVisible)
    }

    override fun setToolbarBackgroundColor(color: Int?) {
        NavigationToolbarContract.NavigationToolbarHelper.inflateToolbar(this, color)
    }

    override fun setToolbarTitle(title: String) {
        NavigationToolbarContract.NavigationToolbarHelper.setTitleText(this, title)
    }

    override fun setDoneClickListener(clickListener: () -> Unit) {
        NavigationToolbarContract.NavigationToolbarHelper.bindDoneClick(this, clickListener)
    }

    /**
     * Opens the camera screen under TAKE_PICTURE_REQUEST_CODE; its result comes back in
     * onActivityResult.
     */
    override fun onSelectionCleared() {
        startActivityForResult(TakePictureActivity.createIntent(this),
            TAKE_PICTURE_REQUEST_CODE)
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The factory gets the intent extras, which can hold the NUM_MAX_PICTURES limit put by
        // createIntent.
        viewModel = ViewModelFactory(viewModelProvider).getGenericViewModel(
        this, intent.extras, GenericViewModelDescriptor.ATTACH_PICTURES)
        viewModel.attachView(this)

        // onPrepare runs only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.onPrepare()
        }
    }

    /**
     * The dialog listener is registered only while the activity is resumed, so onAction is not
     * called on a paused screen.
     */
    override fun onPause() {
        super.onPause()
        removeListener(DIALOG_ATTACH_PICTURES)
    }

    override fun onResume() {
        super.onResume()
        addListener(DIALOG_ATTACH_PICTURES, this)
    }

    override fun onMenuRequested() {
        MenuLauncher.MenuDelegate.MenuDelegateHelper.startRapidMenu(this)
    }
}

/**
 * File-private keys and codes; ATTACHMENTS_KEY is the extra a caller reads the result list from.
 */
private const val NUM_MAX_PICTURES = "numMaxPictures"
private const val DIALOG_ATTACH_PICTURES = "AttachPicturesActivityDialogActionTag"
private const val ATTACHMENTS_KEY = "attachments"
private const val DELETE_CONFIRM_TAG = "DialogActionIdentifierDeleteConfirmation"
private const val TAKE_PICTURE_REQUEST_CODE = 993
