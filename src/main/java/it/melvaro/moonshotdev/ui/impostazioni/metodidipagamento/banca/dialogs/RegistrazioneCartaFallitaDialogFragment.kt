/*
 * Shows a dialog with no title that reports a failed card registration, using the description
 * passed in through LayoutData. The dialog cannot be cancelled, and its only button simply closes
 * it. Its setup follows the same order as the deletion dialog: newInstance puts the data in the
 * arguments, onCreate requires the activity or the target fragment to implement ActionListener,
 * and onCreateView reads the data and binds it.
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
import it.melvaro.moonshotdev.databinding.TextButtonBinding2
import it.melvaro.moonshotprod.R
import java.io.Serializable

class RegistrazioneCartaFallitaDialogFragment : DialogFragment() {
  private var actionListener: ActionListener? = null
  private lateinit var binding: TextButtonBinding2

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The fragment needs the arguments that newInstance sets, and without them it throws before
    // inflating the view.
    if (arguments == null) {
      throw RuntimeException(
        " ${RegistrazioneCartaFallitaDialogFragment::class.java.canonicalName} requires arguments"
      )
    }

    binding = DataBindingUtil.inflate(inflater, R.layout.registrazione_carta_fallita_fragment, container, false)
    val layoutData = arguments!!.get(ARG_LAYOUT_DATA) as LayoutData

    // Dismissing is the whole action, because no listener call is made from here.
    binding.button.setOnClickListener {
      dismiss()
    }

    // The description is used exactly as the caller supplied it, with no formatting applied.
    binding.description.setText(layoutData.description)

    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // With cancelling disabled, the back key and outside taps leave the dialog open, so the button
    // is the only way out.
    isCancelable = false
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The host is checked even though the interface declares no methods; implementing it is how a
    // host opts in.
    if (activity !is ActionListener && targetFragment !is ActionListener) {
      throw RuntimeException(
        "Activity or targetFragment must implement RegistrazioneCartaFallitaFragment.ActionListener"
      )
    }
    if (activity != null && activity is ActionListener) {
      actionListener = activity as ActionListener
    }
    // Checked last, so a target fragment that implements the interface takes precedence over the
    // activity.
    if (targetFragment != null && targetFragment is ActionListener) {
      actionListener = targetFragment as ActionListener
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * This is a marker interface with no members, and the check in onCreate tests whether the host
   * implements it.
   */
  interface ActionListener

  /**
   * Serializable so that it can be stored in the arguments Bundle.
   */
  data class LayoutData(
    val numberToCall: String,
    val description: String
  ) : Serializable

  companion object {
    fun newInstance(layoutData: LayoutData): RegistrazioneCartaFallitaDialogFragment {
      val fragment = RegistrazioneCartaFallitaDialogFragment()
      with(Bundle()) {
        putSerializable(ARG_LAYOUT_DATA, layoutData)
        fragment.arguments = this
      }
      return fragment
    }
  }
}

private const val ARG_LAYOUT_DATA = "ARG_LAYOUT_DATA"
