/*
 * Shows a settings summary screen whose toolbar and action button depend on the origin string
 * passed through createIntent. The screen also holds a member list fragment, a container or card
 * chosen by the user's role, and three links that open the privacy and terms screens. The activity
 * and RiepilogoViewModel point at each other: initLayout hands the view model this activity, and
 * onDestroy clears that reference. The download menu item goes through the view model, and a grant
 * under request code 23635 resumes it with startDownload. onCreate reads viewModel and binding
 * right after super.onCreate, so both lateinit properties must already be set then, or access
 * throws UninitializedPropertyAccessException.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.ImpostazioniRiepilogoBinding
import it.melvaro.moonshotdev.extensions.setClickableText
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiListFragment
import it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity
import it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R
import java.text.NumberFormat

class ImpostazioniRiepilogoActivity : BaseActivity(), LoadingHost, BindingHost<ImpostazioniRiepilogoBinding>, StateRestorable {

    override fun isSecurityCheckRequired(): Boolean = true
    /**
     * This class never assigns binding itself, so reading it before the base class sets it throws.
     */
    override lateinit var binding: ImpostazioniRiepilogoBinding
    override val layoutId: Int = R.layout.impostazioni_riepilogo_activity
    private lateinit var viewModel: RiepilogoViewModel

    override fun initLayout(savedInstanceState: Bundle?) {

        // ViewModelProviders.of(this) returns the same view model after a configuration change, so
        // setActivity rebinds it to each new activity instance and the inject runs again on the
        // kept instance.
        appComponent.inject(this)
        viewModel = ViewModelProviders.of(this).get(RiepilogoViewModel::class.java).apply {
            setActivity(this@ImpostazioniRiepilogoActivity)
            appComponent.inject(this)
        }
    }

    /**
     * The id returned by enqueue is dropped, so this download cannot be tracked or cancelled
     * afterwards.
     */
    fun enqueueDownload(request: DownloadManager.Request) {
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-right animation replaces the default exit,
        // mirroring the slide-left used when the privacy screens open.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun requestStoragePermission() {
        // Request code 23635 must match the check in onRequestPermissionsResult; changing only one
        // of them would stop a grant from starting the download.
        viewModel.permissionManager.requestPermissionsFromActivity(
                this, 23635, PermissionType.WRITE_EXTERNAL_STORAGE)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra or any unknown value falls to the else branch; for example
        // createIntent(ctx, "HOME") hides the action button and shows up navigation.
        val origin = intent?.extras?.getString("ACTIVITY_ORIGIN")
        when (origin) {
            "HOME" -> {

                //GONE
                binding.actionButton.visibility = View.GONE

                //BACK
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                    it.setTitle(R.string.indietro)
                }
            }
            "INFORMAZIONI_PERSONALI" -> {

                //VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setText(R.string.close)

                //CLOSE
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(false)
                    it.setDisplayShowHomeEnabled(false)
                    it.setTitle(R.string.indietro)
                }
            }
            else -> {

                // Only the INFORMAZIONI_PERSONALI branch relabels the button, so here it keeps its
                // layout text.
                binding.actionButton.visibility = View.VISIBLE

                //HAMBURGER
                supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(false)
                    it.setDisplayShowHomeEnabled(false)
                    it.setTitle(R.string.indietro)
                }
            }
        }

        asToolbarHost().setSwipeEnabled(true)
        showErrorResource(R.color.appbar_default_green)
        setToolbarTitle(getString(R.string.impostazioni_riepilogo_title))

        binding.setItem(viewModel.createSummaryProvider())

        supportFragmentManager.beginTransaction().apply {
            // replace rather than add leaves exactly one fragment in the container however many
            // transactions run.
            replace(R.id.impostazioni_riepilogo_content_fl, AderentiListFragment.newInstance(true))
            commit()
        }

        // Se e' un titolare mostra il container altrimenti lascia invisibile il container
        // e visibile la card
        if (viewModel.aderenteType.equals(Aderente.Role.TITOLARE)) {

            binding.container.visibility = View.VISIBLE
            binding.card.visibility = View.GONE
        } else {

            binding.container.visibility = View.GONE
            binding.card.visibility = View.VISIBLE
        }

        // Listener per gestire il click sulle info privacy
        binding.thirdLabel.setClickableText(getString(R.string.impostazioni_riepilogo_privacy_informativa), "informativa privacy",
                { startInformativaScreen() }, R.color.green_intesa_sanpaolo,
                hightlightless = true)
        // Each label makes one phrase clickable, which opens its privacy or terms screen through
        // the start helpers below.
        binding.secondLabel.setClickableText(getString(R.string.impostazioni_riepilogo_privacy_commerciali), "fini commerciali",
                { startFiniCommercialiScreen() }, R.color.green_intesa_sanpaolo,
                hightlightless = true)
        binding.firstLabel.setClickableText(getString(R.string.impostazioni_riepilogo_termini_condizioni), "Termini e condizioni d'uso",
                { startTerminiScreen() }, R.color.green_intesa_sanpaolo,
                hightlightless = true)

        // Listener per gestire il bottone CLOSE
        binding.actionButton.setOnClickListener { view ->

            intent.extras?.let { extras ->

                val origin = extras.getString("ACTIVITY_ORIGIN")
                // With no extras or no origin a click does nothing. Any non-null origin other than
                // INFORMAZIONI_PERSONALI opens the drawer at the settings and privacy item. The
                // screen is not finished here, so it stays on the back stack.
                origin?.let {

                    when (it) {
                        "INFORMAZIONI_PERSONALI" -> {

                            startActivity(ImpostazioniInformazioniPersonaliActivity.createIntent(this@ImpostazioniRiepilogoActivity))
                        }
                        else -> {

                            startActivity(DrawerActivity.createIntent(view.context, DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY))
                        }
                    }
                }
            }


        }

        NumberFormat.getCurrencyInstance()

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.impostazioni_riepilogo_content_fl, AderentiListFragment.newInstance(true))
            commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        // menu_download supplies the download item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_download, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives the activity, so clearing the reference keeps it from holding a
        // destroyed activity; initLayout sets it again after recreation.
        viewModel.setActivity(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home item only appears when origin is HOME. Both checks fall through, so the
        // returned value always comes from super.
        if (item.itemId == android.R.id.home)
            finish()
        if (item.itemId == R.id.action_download)
            // The view model decides between downloading at once and asking for storage
            // permission.
            viewModel.downloadOrRequestPermission()
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because one permission type is requested. An empty
        // array from a cancelled request, or a denial, does nothing, so the user has to tap
        // download again.
        if (requestCode == 23635 && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            viewModel.startDownload()
        }
    }

    /**
     * This compiles only because the superclass chain implements ToolbarHost; it lets
     * setSwipeEnabled resolve through that interface.
     */
    private fun asToolbarHost(): ToolbarHost {
        return this
    }

    companion object {

        /**
         * The origin decides the toolbar and button setup in onCreate and the action button's
         * target: "HOME", "INFORMAZIONI_PERSONALI" or any other value.
         */
        fun createIntent(context: Context, origin: String): Intent {

            val intent = Intent(context, ImpostazioniRiepilogoActivity::class.java)
            intent.putExtra("ACTIVITY_ORIGIN", origin)
            return intent
        }
    }

    /**
     * Each start helper opens its screen and then sets the slide-left transition, which finish
     * reverses with slide-right.
     */
    private fun startFiniCommercialiScreen() {

        startActivity(ImpostazioniPrivacyFiniCommercialiActivity.createIntent(this))
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    private fun startInformativaScreen() {

        startActivity(ImpostazioniPrivacyInformativaActivity.createIntent(this, ImpostazioniPrivacyInformativaActivity.Type.Informativa))
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    private fun startTerminiScreen() {

        startActivity(ImpostazioniPrivacyTerminiCondizioniActivity.createIntent(this))
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
