package it.melvaro.moonshotdev.ui.parlaconnoi.menurapido

import android.os.Bundle
import it.melvaro.moonshotdev.components.ui.base.BaseActivity

/**
 * The rapid menu opened by MenuLauncher: a plain screen hosting MenuRapidoFragment.
 */
class MenuRapidoActivity : BaseActivity() {

    override fun isSecurityCheckRequired(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment manager restores the fragment after recreation.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                    .replace(layoutBinding.mainContainer.id, MenuRapidoFragment())
                    .commit()
    }
}
