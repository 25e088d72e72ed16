/*
 * Shows a confirmation dialog for deleting a card, with no title, that the user cannot dismiss
 * except through its two buttons. newInstance stores a LayoutData in the arguments, and onCreate
 * then picks the listener from the host activity or the target fragment. onCreateView reads that
 * data back, highlights the card number inside the description text and wires each button to
 * dismiss before notifying the listener, so the order of creation is newInstance, then onCreate,
 * then onCreateView.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import it.melvaro.moonshotdev.databinding.DeleteDialogBaseBinding
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.text.TextHighlighter
import java.io.Serializable

class EliminaCartaDialogFragment : DialogFragment() {
  private lateinit var binding: DeleteDialogBaseBinding
  /**
   * Only onCreate assigns this, and it stays null when neither host implements ActionListener.
   */
  var actionListener: ActionListener? = null
    private set

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A fragment built with the plain constructor instead of newInstance has no arguments and
    // fails here, before any view is inflated.
    if (arguments == null) {
      throw RuntimeException(
        " ${EliminaCartaDialogFragment::class.java.canonicalName} requires arguments"
      )
    }

    binding = DataBindingUtil.inflate(
      inflater, R.layout.elimina_carta_dialog_fragment, container, false
    )
    // This cast assumes that newInstance put the entry there, and a missing entry throws at this
    // point.
    val layoutData = arguments!!.get(ARG_LAYOUT_DATA) as LayoutData
    binding.confirmButton.setOnClickListener {
      dismiss()
      // The dialog is dismissed first, so the listener runs after the dismissal is already
      // underway; a null listener just closes the dialog.
      actionListener?.onConfirm(layoutData.cartaId)
    }

    val text =
      getString(R.string.impostazioni_metodi_di_pagamento_elimina_carta_descr, layoutData.cardNumber)
    // For the spoken label only the asterisks are stripped, so a card number of "**1234" is read
    // as "1, 2, 3, 4".
    with(binding.description) {
      TextHighlighter.highlight(this, text, layoutData.cardNumber, null, R.color.default_black_for_text, null, false)
      // Reads the card digits one by one for accessibility
      contentDescription = getString(
        R.string.impostazioni_metodi_di_pagamento_elimina_carta_descr_cd,
        layoutData.cardNumber.replace("*", "").toList().joinToString(", ")
      )
    }

    binding.cancelButton.setOnClickListener {
      dismiss()
      actionListener?.onCancel()
    }

    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Turning this off blocks both the back key and outside taps, which leaves the confirm and
    // cancel buttons as the only exits.
    isCancelable = false
    // requestFeature has to run before the dialog's content is set, and this hook runs before the
    // dialog is shown.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The dialog fails fast when neither the activity nor the target fragment can receive the
    // result.
    if (activity !is ActionListener && targetFragment !is ActionListener) {
      throw RuntimeException(
        "Activity or targetFragment must implement both MonthYearPickerDelegate and MonthYearPickerDataSource"
      )
    }
    if (activity != null && activity is ActionListener) {
      actionListener = activity as ActionListener
    }
    // This check runs after the activity check, so a target fragment that implements the interface
    // replaces an activity that also does.
    if (targetFragment != null && targetFragment is ActionListener) {
      actionListener = targetFragment as ActionListener
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  interface ActionListener {
    fun onConfirm(cartaId: String)
    /**
     * The default body is empty, so hosts only have to handle confirmation.
     */
    fun onCancel() {}
  }

  /**
   * It is Serializable so that it can travel in the arguments Bundle and survive recreation.
   */
  data class LayoutData(
    val cartaId: String,
    val cardNumber: String
  ) : Serializable

  companion object {
    fun newInstance(layoutData: LayoutData): EliminaCartaDialogFragment {
      val fragment = EliminaCartaDialogFragment()
      with(Bundle()) {
        putSerializable(ARG_LAYOUT_DATA, layoutData)
        fragment.arguments = this
      }
      return fragment
    }
  }
}

/**
 * Because it is private to the file, the same name in a sibling file does not clash.
 */
private const val ARG_LAYOUT_DATA = "ARG_LAYOUT_DATA"
