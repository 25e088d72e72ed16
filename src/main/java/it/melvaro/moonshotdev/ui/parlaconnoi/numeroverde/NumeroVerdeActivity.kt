/*
 * Shows NumeroVerdeFragment with the eligibility flag taken from the intent. It also adds an up
 * button that closes the screen, and every close plays a slide-right animation.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotprod.R

/**
 * Hosts the toll-free number page in main_container.
 */
class NumeroVerdeActivity : BaseActivity() {

    companion object INTENT_FACTORY {
        /**
         * The extra key must match the one read in onCreate; both use ARG_IS_ELIGIBLE_ADERENTE.
         */
        fun createIntent(context: Context, isEligibleAderente: Boolean): Intent =
            Intent(context, NumeroVerdeActivity::class.java).putExtra("ARG_IS_ELIGIBLE_ADERENTE", isEligibleAderente)
    }

    override fun isSecurityCheckRequired(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, NumeroVerdeFragment.newInstance(intent.getBooleanExtra("ARG_IS_ELIGIBLE_ADERENTE", true)))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish() runs, and the event is still passed to super, so the return value is whatever
        // the base class decides.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Set right after super.finish so that it replaces the default exit transition for both
        // the up button and other closes.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
