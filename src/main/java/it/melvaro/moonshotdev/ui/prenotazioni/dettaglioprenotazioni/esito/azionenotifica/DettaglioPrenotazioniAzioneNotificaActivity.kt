/*
 * Hosts the outcome screen for a notification action. newIntent passes a TipoMessaggio as a
 * Serializable extra, and on first creation onCreate hands it to
 * DettaglioPrenotazioniAzioneNotificaFragment inside main_container. The back press is swallowed,
 * so the screen is left only through the fragment's own navigation. The security check follows the
 * fragment in the container.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.melvaro.LoadingHost
import it.melvaro.NavigationToolbarContract
import it.melvaro.databinding.ToolbarBinding
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.menu.MenuDelegate
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.PrenotazioneEsitoViewModel.TipoMessaggio
import it.melvaro.moonshotprod.R

class DettaglioPrenotazioniAzioneNotificaActivity : BaseActivity(), NavigationToolbarContract,
    MenuDelegate, LoadingHost {

    companion object {
        private const val EXTRA_TIPO_MESSAGGIO = "EXTRA_TIPO_MESSAGGIO"
        fun newIntent(
            context: Context,
            tipoMessaggio: TipoMessaggio
        ): Intent {
            val intent =
                Intent(context, DettaglioPrenotazioniAzioneNotificaActivity::class.java).apply {
                    putExtra(EXTRA_TIPO_MESSAGGIO, tipoMessaggio)
                }
            return intent
        }
    }

    /**
     * Assigned outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationToolbarBinding: ToolbarBinding

    /**
     * True unless the container holds an Enableable fragment that reports false; the fragment
     * placed here returns true from isEnabled.
     */
    override fun isSecurityCheckRequired(): Boolean =
        when (val fragment = supportFragmentManager.findFragmentById(R.id.main_container)) {
            is Enableable -> fragment.isEnabled
            else -> true
        }

    /**
     * Not calling super keeps the system back press from finishing the activity.
     */
    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            val tipoMessaggio =
                it.extras?.getSerializable(EXTRA_TIPO_MESSAGGIO) as TipoMessaggio
            if (savedInstanceState == null) {
                val fragment = DettaglioPrenotazioniAzioneNotificaFragment.newInstance(tipoMessaggio)
                supportFragmentManager.apply {
                    beginTransaction()
                        .replace(R.id.main_container, fragment).commit()
                }
            }
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
    }
}
