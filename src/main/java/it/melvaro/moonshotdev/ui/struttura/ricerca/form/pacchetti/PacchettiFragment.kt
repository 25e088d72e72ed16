/*
 * Shows health packages as expandable rows and returns the chosen package's title to the host
 * activity. initLayout creates the view model and registers this fragment for selection events.
 * initData maps the view model's packages into HTML-formatted rows, so the view model must exist
 * before initData runs. The adapter calls back on expand, which collapses other visible rows
 * through showOnly, and on selection, which ends the activity.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.databinding.PacchettiFragmentBinding
import it.melvaro.moonshotdev.interfaces.PacchettiListener
import it.melvaro.moonshotdev.interfaces.PacchettiSelectionListener
import it.melvaro.moonshotdev.model.appentity.HealthPackage
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment

/**
 * Una semplice [Fragment] subclass.
 * Use the [PacchettiFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PacchettiFragment : BaseFragment(), PacchettiSelectionListener, PacchettiListener{
    /**
     * Walks the adapter positions and collapses each row other than position by hiding its info
     * layout and unchecking its toggle. findViewHolderForAdapterPosition gives null for rows not
     * currently laid out, so only on-screen rows are changed. For position itself nothing
     * collapses; the list just takes focus.
     */
    override fun showOnly(position: Int) {
        binding.recyclerView.adapter!!.apply {
            for (i in 0..getItemCount()){
                if(i != position) {
                    binding.apply {
                        val holder = recyclerView.findViewHolderForAdapterPosition(
                            i
                        ) as PacchettoViewHolder?
                        holder?.binding?.apply {
                            infoPacchettoLl.visibility = View.GONE
                            hideContentToggle.isChecked = false
                        }
                    }

                }
                else{
                    binding.recyclerView.requestFocus()

                }

            }
        }
    }

    private val binding get() = _binding!!
    private lateinit var viewModel: PacchettiViewModel
    private var _binding: PacchettiFragmentBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PacchettiFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {

        // If the fragment sits inside a parent fragment, that parent must be a
        // HomeFlussoPrenotazioneFragment. Otherwise neither branch assigns viewModel, and the
        // later read of viewModel.pacchetti fails.
        if (parentFragment != null) {
            (parentFragment as? HomeFlussoPrenotazioneFragment)?.let {
                viewModel = PacchettiViewModel(it.variableManager)
                viewModel.onPacchettoSelected(this)
                appComponent.inject(viewModel)
            }
        } else {
            viewModel = PacchettiViewModel(null)
            viewModel.onPacchettoSelected(this)
            appComponent.inject(viewModel)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from keeping the destroyed view hierarchy while
        // the fragment instance lives on.
        _binding = null
        clearViewCache()

    }

    /**
     * Builds one row from the name, the description wrapped in a style block and grey font, and
     * the prestazioni joined as HTML list items. For ["A", "B"] the list part ends
     * <ul><li>A</li><li>\nB</li></ul></font>. An empty list still yields one empty <li>.
     */
    private fun buildItem(pacchetto: HealthPackage): PacchettoViewHolder.PacchettoLayout {
        return PacchettoViewHolder.PacchettoLayout(
            pacchetto.nome,
                "<style> ul {padding-left: 20; padding-bottom: 0; padding-top: 0; margin-top: 2; margin-bottom: 4;} ol {padding-left: 20; padding-bottom: 0; padding-top: 0; margin-top: 2; margin-bottom: 4;} html, body { margin: 0px; padding: 0px; } </style><font color = \"#6F6F6F\">" +
                pacchetto.descrizione +
                "</font>",
            pacchetto.prestazioni.joinToString(separator = "</li><li>\n",
                prefix = "<style> ul {padding-left: 8; padding-bottom: 0; padding-top: 0;}</style><font color = \"#6F6F6F\"><ul><li>",
                postfix = "</li></ul></font>")
            )
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PacchettiAdapter(viewModel.pacchetti.map { item -> buildItem(item) }).apply {
                setSelectionListener(this@PacchettiFragment)
                setExpandListener(this@PacchettiFragment)
            }
        }
    }

    /**
     * Returns the title to the host activity under package_title with RESULT_OK and closes it. It
     * does nothing if the fragment is detached.
     */
    override fun onPackageSelected(titoloPacchetto: String) {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("package_title", titoloPacchetto)
            })
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because analyticsManager is lateinit and logging before it is
        // set would throw.
        appComponent.inject(this@PacchettiFragment)
        analyticsManager.logEvent("AND_Ric_Pac", null)
    }

    companion object FACTORY {
        fun newInstance() : PacchettiFragment {
            return PacchettiFragment()
        }
    }

    lateinit var analyticsManager: AnalyticsLogger
    override fun clearViewCache() {
        viewCache?.clear()

    }

    private var viewCache: HashMap<Int, View>? = null

}
