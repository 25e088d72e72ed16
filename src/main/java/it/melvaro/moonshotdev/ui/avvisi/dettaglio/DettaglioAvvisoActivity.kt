/*
 * Shows the detail screen for one notice, whose id createIntent places in the launch extras.
 * initLayout gets the presenter from ViewModelFactory, registers this activity as its view and
 * injects the presenter's repositories. onCreate then calls release, which calls back into the
 * show methods here: showNotice binds the header, and showDate, showTitle or showSections fill the
 * message box or the list of changed services. Leaving via the up button or finish plays a
 * slide-right exit animation.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.AvvisiScreenType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getAvvisiViewModel
import it.melvaro.moonshotdev.databinding.DettaglioAvvisoBinding
import it.melvaro.moonshotdev.extensions.showTextWithLinks
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.AvvisoViewHolder
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.DettaglioAvvisoAdapter
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.PrestazioneViewHolder.PrestazioneItem
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DettaglioAvvisoActivity : BaseActivity(),
    StateRestorable, AvvisoDetailView, BindingHost<DettaglioAvvisoBinding>, ToolbarHost {

    lateinit var viewModel: AvvisoDetailPresenter
    override lateinit var binding: DettaglioAvvisoBinding

    override val layoutId: Int = R.layout.dettaglio_avviso_activity

    override fun isSecurityCheckRequired() = true

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(viewModelProvider).getAvvisiViewModel(
            this, intent.extras, AvvisiScreenType.DETTAGLIO_AVVISO
        )
        viewModel.attachView(this)

        // The factory must return DettaglioAvvisoViewModelImpl or this cast throws
        // ClassCastException; injection must precede release, which reads the lateinit
        // repositories.
        appComponent.inject(viewModel as DettaglioAvvisoViewModelImpl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(getString(R.string.indietro))
        }
        hideKeyboard()
        setToolbarTitle(getString(R.string.dettaglio_notifica_title))

        // viewModel is lateinit, so this relies on initLayout having already run and the view
        // being attached.
        viewModel.release()
    }

    companion object IntentFactory {
        /**
         * The id reaches the factory through intent.extras in initLayout.
         */
        fun createIntent(context: Context, avvisoId: String) = Intent(context, DettaglioAvvisoActivity::class.java).apply {
            putExtra("ArgumentAvvisoId", avvisoId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // finish runs first so the custom exit animation applies; the superclass result is still
        // returned.
        android.R.id.home -> { finish(); super.onOptionsItemSelected(item) }
        else -> super.onOptionsItemSelected(item) }

    override fun showNotice(layout: AvvisoDetail) {
        binding.avviso = layout
    }

    override fun showDate(nuovaDataAppuntamento: Date, testoAggiuntivo: String?) {
        binding.containerController.visibility = View.VISIBLE

        val dateString = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(nuovaDataAppuntamento)
        val hourString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(nuovaDataAppuntamento)

        val mainText = context.getString(R.string.storico_notifiche_nuova_data_appuntamento_text,
            dateString, hourString)
        // A non-null note follows a blank line; an empty note still adds the two line breaks.
        val description = if (testoAggiuntivo != null) { "$mainText\n\n$testoAggiuntivo" } else mainText

        // The date and hour strings are paired with bold StyleSpans so those parts of the message
        // stand out.
        binding.tvAlertMessage.showTextWithLinks(description, listOf(
            Triple(dateString, null, StyleSpan(Typeface.BOLD)),
            Triple(hourString, null, StyleSpan(Typeface.BOLD))
        ),
            android.R.color.black, false
        )
    }

    override fun showTitle(testoAggiuntivo: String) {
        binding.containerController.visibility = View.VISIBLE
        binding.tvAlertMessage.text = testoAggiuntivo
    }

    override fun showSections(prestazioniAggiunte: List<PrestazioneItem>, prestazioniEliminate: List<PrestazioneItem>, prestazioniModificate: List<PrestazioneItem>) {
        val context = binding.root.context
        val items = ArrayList<Any>()
        // Each non-empty group gets its heading row first, in the fixed order added, removed,
        // modified; an empty group adds nothing, and if all three are empty the container still
        // becomes visible with an empty list.
        if (prestazioniAggiunte.isNotEmpty()) {
            items.add(AvvisoViewHolder.AvvisoTesto(context.getString(R.string.storico_notifiche_prestazioni_aggiunte)))
            items.addAll(prestazioniAggiunte)
        }
        if (prestazioniEliminate.isNotEmpty()) {
            items.add(AvvisoViewHolder.AvvisoTesto(context.getString(R.string.storico_notifiche_prestazioni_eliminate)))
            items.addAll(prestazioniEliminate)
        }
        if (prestazioniModificate.isNotEmpty()) {
            items.add(AvvisoViewHolder.AvvisoTesto(context.getString(R.string.storico_notifiche_prestazioni_modificate)))
            items.addAll(prestazioniModificate)
        }

        binding.containerPrestazioni.visibility = View.VISIBLE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DettaglioAvvisoAdapter(items)
            // The list scrolls with the enclosing scroll view rather than on its own.
            isNestedScrollingEnabled = false
        }

        // Puts the outer scroll view back at the top once the list is set, so the header is seen
        // first.
        BackgroundExecutor.runOnMainThread {
            binding.dettaglioAvvisoMainContainerNsv.scrollY = 0
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
