/*
 * Outcome screen shown after a booking is cancelled, with back disabled. Each of its three rows
 * opens the drawer screen at a menu item and closes this one, so the screen cannot be reached
 * again with back.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniCancellazioneBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotprod.R

/**
 * Outcome of a booking cancellation: it leads back to the bookings, to a new booking or home.
 */
class DettaglioPrenotazioniCancellazioneActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DettaglioPrenotazioniCancellazioneActivity::class.java)
    }

    override fun isSecurityCheckRequired() = true

    /**
     * Left empty because the content is inflated in onCreate.
     */
    override fun initLayout(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that R.id.main_container already exists; the binding
        // attaches itself to that container.
        val binding = DettaglioPrenotazioniCancellazioneBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.main_container), true)
        binding.dettaglioPrenotazioniCancellazioneTueVisiteRl.setOnClickListener { navigateToMenu(DrawerView.DrawerMenuItem.LE_MIE_VISISTE) }
        binding.dettaglioPrenotazioniCancellazionePrenotaVisitaRl.setOnClickListener { navigateToMenu(DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA) }
        binding.dettaglioPrenotazioniCancellazioneHomeRl.setOnClickListener { navigateToMenu(DrawerView.DrawerMenuItem.HOME) }
    }

    /**
     * Back is disabled: the screen is left through its three choices.
     */
    override fun onBackPressed() {
    }

    private fun navigateToMenu(menuVoice: DrawerView.DrawerMenuItem) {
        // Starting the drawer and finishing here keeps this outcome screen out of the back stack.
        startActivity(DrawerActivity.createIntent(this, menuVoice))
        finish()
    }
}
