/*
 * Shows a configurable popup as a dialog fragment and reports the user's button choice to the
 * hosting activity. newInstance packs a PopupConfig, an identifier, a caller tag and an optional
 * argument bundle into the fragment's arguments. onAttach requires the host context to implement
 * PopupMessageCallback, and onCreate unpacks the arguments. onViewCreated then fills the inflated
 * binding from the config. Each button click passes the identifier and the argument bundle, plus
 * the checkbox state when the config reports an error, to the callback before dismissing.
 */
package it.melvaro.moonshotdev.components.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import it.melvaro.moonshotdev.components.ui.base.SelectionDialogFragment
import it.melvaro.moonshotdev.databinding.PopupMessageFragmentBinding
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.text.TextHighlighter

class PopupMessageFragment : SelectionDialogFragment() {
        private lateinit var binding: PopupMessageFragmentBinding
	
        /**
         * Set in onCreate from the "LAYOUT_DATA" argument. populateViews does nothing while it is
         * null.
         */
        private var layoutData: PopupConfig? = null
        private var identifier: String? = null
        /**
         * The host activity, captured in onAttach and cleared in onDetach, so clicks after detach
         * reach no one.
         */
        private var callback: PopupMessageCallback? = null
        /**
         * The optional "ARGUMENTS" bundle from newInstance, returned to the callback on either
         * click. It is null when newInstance received null.
         */
        private var popupArguments: Bundle? = null
        private var viewCache: HashMap<*, *>? = null
	
        public override fun clearSavedValues() {
                viewCache?.clear()
        }
	
        /**
         * Runs from onViewCreated, so the binding is already inflated and the dialog already
         * created.
         */
        private fun populateViews() {
                layoutData?.let {
                        binding.viewModel = it
                        dialog?.setCanceledOnTouchOutside(it.isDismissable)
			
                        /**
                         * Registers a callback to be invoked when this view is clicked.
                         * "Confirm" Button
                         */
                        binding.confirmButton.setOnClickListener { _ ->
                                val argsWithCheckbox = addCheckboxState(popupArguments, it.hasError())
                                callback?.onPositiveClick(identifier, argsWithCheckbox)
                                dismiss()
                        }
			
                        /**
                         * Registers a callback to be invoked when this view is clicked.
                         * "Cancel" Button
                         */
                        it.secondaryButtonRes?.let { _ ->
                                binding.cancelButton.setOnClickListener { _ ->
                                        val argsWithCheckbox = addCheckboxState(popupArguments, it.hasError())
                                        callback?.onNegativeClick(identifier, argsWithCheckbox)
                                        dismiss()				
                                }
                        }
			
                        // A resource id takes precedence over literal text. For example, titleRes
                        // set and titleText set shows the resource string.
                        val titleText = if (it.titleRes != null) getString(it.titleRes!!) else it.titleText
                        val messageText = if (it.messageRes != null) getString(it.messageRes!!) else it.messageText
                        val footerText = it.footerText
                        val errorText = if (it.errorRes != null) getString(it.errorRes!!) else it.errorText
			
                        // Each optional section is hidden with GONE when its text resolves to
                        // null, so it takes no space in the layout.
                        if(titleText != null){
                                binding.popupMessageTitle.text = titleText
                                binding.popupMessageTitle.contentDescription = it.actionText
                                binding.popupMessageTitle.visibility = View.VISIBLE
                        } else binding.popupMessageTitle.visibility = View.GONE
			
                        if (messageText != null) {
                                // With footer text present, both strings go through
                                // TextHighlighter in bold with the black colour, instead of plain
                                // setText.
                                if(footerText != null)
                                        TextHighlighter.highlight(binding.popupMessageDescription, messageText, footerText,
                                                                                null, R.color.black, StyleSpan(Typeface.BOLD), false)
                                else
                                        binding.popupMessageDescription.text = messageText
                                binding.popupMessageDescription.contentDescription = it.actionUrl
                                binding.popupMessageDescription.visibility = View.VISIBLE
                        } else binding.popupMessageDescription.visibility = View.GONE
			
                        // The checkbox appears only when an error text exists, and its label is
                        // that error text.
                        if(errorText != null){
                                binding.popupMessageChk.text = errorText
                                binding.popupMessageChk.visibility = View.VISIBLE
                        }
                        else binding.popupMessageChk.visibility = View.GONE
                }
        }

        /**
         * When hasError is false, the bundle is returned unchanged, even if null. When it is true,
         * a null bundle is replaced by a new one, and "ArgumentCheckbox" is written into it.
         * Example: a null bundle with a checked box yields a new bundle holding
         * ArgumentCheckbox=true. A non-null bundle is written into directly, so popupArguments
         * itself gains the key.
         */
        private fun addCheckboxState(bundle: Bundle?, hasError: Boolean): Bundle? {
                var argsBundle: Bundle? = bundle
                if (hasError) {
                        if (argsBundle == null)
                                argsBundle = Bundle()
			
                        argsBundle.putBoolean("ArgumentCheckbox", binding.popupMessageChk.isChecked())
                }
		
                return argsBundle
        }
	
        override fun onCreateView(inflater: LayoutInflater, 
                                                          container: ViewGroup?, savedInstanceState: Bundle?): View? {
                binding = DataBindingUtil.inflate(inflater, R.layout.popup_message_fragment, 
                                                                                  container, false)
		
                return binding.root
        }
	
        override fun onDetach() {
                super.onDetach()
                callback = null
        }
	
        override fun onResume() {
                super.onResume()
		
                // Resets the window width to the popup_width dimension each time the dialog
                // resumes. The dialog's window exists only at this point.
                dialog?.window?.apply {
                        val params = attributes
                        params.width = resources.getDimensionPixelSize(R.dimen.popup_width)
                        attributes = params
                }
        }
	
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
		
                populateViews()
        }
	
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                val dialog = super.onCreateDialog(savedInstanceState)
                // Requested before any content is set, because requestFeature must come before the
                // window's content is installed.
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

                return dialog
        }
	
        override fun onAttach(context: Context) {
                super.onAttach(context)
		
                // Throws when the host does not implement the callback, so the fragment cannot be
                // attached to an incompatible activity.
                callback = if (context is PopupMessageCallback) {
                                   context
                        } else {
                                   throw RuntimeException("The activity must implement the PopupMessageCallback interface")
                           }
        }
	
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
		
                // Prevents the dialog from being cancelled by the back key, so it closes through
                // its buttons.
                isCancelable = false
		
                val args = arguments
                if (args != null) {
                        // A missing or null "LAYOUT_DATA" entry makes this non-null cast throw.
                        layoutData = args.getSerializable("LAYOUT_DATA") as PopupConfig
                        identifier = args.getString("IDENTIFIER")

                        args.getString("CALLER_TAG")
				
                        popupArguments = args.getBundle("ARGUMENTS")
                }
        }
	
        override fun onDestroyView() {
                super.onDestroyView()
                clearSavedValues()
        }
	
	
        companion object {
		
                fun newInstance(layoutData: PopupConfig, callerTag: String, identifier: String?, arguments: Bundle?): PopupMessageFragment {
			
                        val fragment = PopupMessageFragment()
                        val args = Bundle()
                        args.putSerializable("LAYOUT_DATA", layoutData)
                        args.putString("IDENTIFIER", identifier)
                        args.putString("CALLER_TAG", callerTag)
			
                        // Omitted when null, so onCreate reads null back for "ARGUMENTS".
                        if (arguments != null)
                                args.putBundle("ARGUMENTS", arguments)
			
                        fragment.arguments = args
                        return fragment
                }
        }
	
	
	
	
        // INNER CLASSES
	
        interface PopupMessageCallback {
                fun onPositiveClick(identifier: String?, arguments: Bundle?)
                fun onNegativeClick(identifier: String?, arguments: Bundle?)
        }
}
