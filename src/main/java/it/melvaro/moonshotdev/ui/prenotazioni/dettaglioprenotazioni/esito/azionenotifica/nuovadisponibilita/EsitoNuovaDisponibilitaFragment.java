/*
 * Shows the outcome screen for one prenotazione. The id comes in through the fragment arguments,
 * and initLayout has EsitoViewModel load it. initData then fills the summary widget from the view
 * model and wires three buttons to drawer sections. Toolbar styling goes to the host only when the
 * host implements NavigationToolbarContract. initData reads the view model that initLayout sets,
 * so it relies on initLayout running first.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import it.melvaro.NavigationToolbarContract;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.databinding.EsitoNuovaDisponibilitaBinding;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EsitoNuovaDisponibilitaFragment extends BaseFragment implements Enableable {

    /**
     * Assigned in initLayout; null before then.
     */
    private EsitoViewModel viewModel;

    /**
     * Puts the id into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static final class Factory {
        private Factory() { }

        @NotNull
        public final EsitoNuovaDisponibilitaFragment newInstance(@NotNull String prenotazioneId) {
            Bundle args= new Bundle();
            // initLayout reads this key back.
            args.putString("ArgPrenotazioneId", prenotazioneId);
            EsitoNuovaDisponibilitaFragment fragment= new EsitoNuovaDisponibilitaFragment();
            fragment.setArguments( args );
            return fragment;
        }

    }

    public static final Factory factory= new Factory();

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        this.binding = EsitoNuovaDisponibilitaBinding.inflate( inflater,container,false );
        return this.getBinding().getRoot();
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, the provider returns the same EsitoViewModel across
        // configuration changes and creates it on the first request.
        ViewModel viewModel= ViewModelProviders.of( this ).get( EsitoViewModel.class );
        this.viewModel = (EsitoViewModel)viewModel;
        // Fills the repository fields; loadPrenotazione below uses them, so this call must come
        // first.
        this.getAppComponent().inject( this.viewModel );

        Bundle argument= this.getArguments();
        // If the arguments or the key are missing, an empty id is still passed on;
        // loadPrenotazione throws if no prenotazione is found for it.
        String prenotazioneId= "";
        if (argument != null) {
            prenotazioneId = argument.getString("ArgPrenotazioneId");
            if (prenotazioneId == null)
                prenotazioneId = "";
        }

        this.viewModel.loadPrenotazione( prenotazioneId );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is gone keeps the old view tree from being held while
        // the fragment instance lives on.
        this.binding = null;
        this.clearViewCache();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            NavigationToolbarContract toolbar;
            // If the host is not a NavigationToolbarContract, the toolbar is left as it is, but
            // the buttons and the summary are still set up.
            if (activity instanceof NavigationToolbarContract) {
                toolbar = (NavigationToolbarContract)activity;
            } else {
                toolbar = null;
            }

            if (toolbar != null) {
                toolbar.setToolbarBackgroundColor(ContextCompat.getColor( activity, R.color.green_intesa_sanpaolo ));
                String title= this.getString( R.string.dettaglio_prenotazioni_esito );
                toolbar.setToolbarTitle( title );
                // Both toolbar buttons are hidden, and the host activity also ignores back
                // presses.
                toolbar.setDoneVisible( false );
                toolbar.setBackButtonVisible( false );
            }

            // Each of the three buttons opens a different drawer section through openDrawerVoice.
            this.getBinding().esitoNuovaDisponibilitaCalendarioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openDrawerVoice( DrawerView.DrawerMenuItem.LE_MIE_VISISTE );
                }
            });

            this.getBinding().esitoNuovaDisponibilitaHomeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openDrawerVoice(DrawerView.DrawerMenuItem.HOME);
                }
            });

            this.getBinding().esitoNuovaDisponibilitaImpostazioniBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openDrawerVoice(DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY);
                }
            });

            // Each view model getter computes on call: getStruttura and getAderente throw if their
            // record is missing, and getAllegati queries the repository.
            WidgetPrenotazioneSummary summary= this.getBinding().esitoNuovaDisponibilitaSummary;
            summary.setStruttura( this.viewModel.getStruttura() );
            summary.setBeneficiario( this.viewModel.getAderente() );
            summary.setAllegati( this.viewModel.getAllegati() );
            summary.setDisponibilita( this.viewModel.getDisponibilita() );
            summary.setPrestazioni( this.viewModel.getPrestazioni() );
            // Can be null when the cart rule cannot compute a saving.
            summary.setDenaroRisparmiato( this.viewModel.getRisparmio() );
            summary.setTotale( this.viewModel.getTotale() );
            summary.setTotaleVisible( true );
        }
    }

    /**
     * Starts DrawerActivity on the chosen section. It then finishes the current activity unless
     * that activity is itself a DrawerActivity, which keeps this outcome screen off the back
     * stack. Does nothing while the fragment is detached.
     */
    public final void openDrawerVoice(@NotNull DrawerView.DrawerMenuItem menuVoice) {
        FragmentActivity fragmentActivity= this.getActivity();
        if (fragmentActivity != null) {
            DrawerActivity.Companion companion= DrawerActivity.Companion;
            // The last two parameters take their default values.
            startActivity( companion.createIntent( fragmentActivity, menuVoice, null, null ));
            if (!(fragmentActivity instanceof DrawerActivity)) {
                fragmentActivity.finish();
            }
        }

    }

    @Override
    public boolean isEnabled() {
        // Always true, so the host's isSecurityCheckRequired returns true while this fragment is
        // shown.
        return true;
    }

    @Override
    public void clearViewCache() {
        // Guarded because the cache may not exist.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns null outside the span between onCreateView and onDestroyView.
     */
    private final EsitoNuovaDisponibilitaBinding getBinding() {
        return this.binding;
    }

    private HashMap viewCache;
    private EsitoNuovaDisponibilitaBinding binding;

}
