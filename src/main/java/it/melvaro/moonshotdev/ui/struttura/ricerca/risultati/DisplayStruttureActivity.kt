package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.repository.SearchRepository.Prices
import it.melvaro.moonshotprod.R

/**
 * Hosts DisplayStruttureFragment (list and map of the facilities found) with the search it is
 * opened for.
 */
class DisplayStruttureActivity : BaseActivity() {
    companion object {
        fun createIntent(
            context: Context,
            termineCercato: String,
            localita: String?,
            isCurrentLocation: Boolean,
            coordinates: Coordinates?,
            tipologiaRicerca: SearchType,
            serviceType: ServiceType?,
            diagnosticType: DiagnosticType?,
            prices: HashMap<String, Prices>?
        ): Intent = Intent(context, DisplayStruttureActivity::class.java).putExtras(
            DisplayStruttureFragment.buildArguments(termineCercato, localita, isCurrentLocation,
                coordinates, tipologiaRicerca, serviceType, diagnosticType, prices)
        )
    }

    /**
     * Guests search too, and a session check would send them to the login screen.
     */
    override fun isSecurityCheckRequired() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment manager restores the fragment after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, DisplayStruttureFragment.newInstance(intent.extras!!))
                .commit()
        }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right_no_alpha)
    }

    /** Up in the toolbar leaves as back does. */
    override fun navigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
