/*
 * Hosts one EsitoNuovaDisponibilitaFragment for the prenotazione id carried in the launch Intent
 * under "ArgumentPrenotazioneId", the key that Companion.createIntent writes. Calls from the
 * fragment to set up the toolbar are passed on to NavigationToolbarHelper with this activity as
 * argument. Whether a security check is required depends on the fragment currently in
 * main_container.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.NavigationToolbarContract;
import it.melvaro.databinding.ToolbarBinding;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher.MenuDelegate;
import it.melvaro.moonshotprod.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EsitoNuovaDisponibilitaActivity
        extends BaseActivity
        implements NavigationToolbarContract, MenuDelegate {

    /**
     * Stays null until setNavigationToolbarBinding is called.
     */
    public ToolbarBinding navigationToolbarBinding;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        Intent i = this.getIntent();
        String prenotazioneId = null;
        Bundle extras = i.getExtras();
        if (extras != null) {
            // Without an extras bundle or this key, the id stays null.
            prenotazioneId = extras.getString("ArgumentPrenotazioneId");
        }

        // Failing here means the fragment is never created without an id.
        if (prenotazioneId == null)
            throw new RuntimeException("A PrenotazioneId must be passed as argument for EsitoModificaDisponibilitaActivity");

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start keeps a second copy out of main_container.
        if (savedInstanceState == null) {
            // The fragment stores the id under its own argument key, which differs from the Intent
            // extra key.
            EsitoNuovaDisponibilitaFragment fragment = EsitoNuovaDisponibilitaFragment.factory.newInstance( prenotazioneId );
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace( R.id.main_container, fragment );
            transaction.commit();
        }
    }

    @Override
    public void setToolbarTitle(String text) {
        // Each toolbar method below hands this activity to NavigationToolbarHelper instead of
        // touching views directly.
        NavigationToolbarHelper.setTitleText(this, text);
    }

    @Override
    public void setBackButtonText(String text) {
        NavigationToolbarHelper.setBackText(this, text);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        NavigationToolbarHelper.setBackVisible(this, visible);
    }

    @Override
    public void setBackClickListener(@NotNull Function0<Unit> clickListener) {
        NavigationToolbarHelper.bindBackClick(this, clickListener);
    }

    @Override
    public void setDoneVisible(boolean visible) {
        NavigationToolbarHelper.setDoneVisibility(this, visible);
    }

    @Override
    public void setToolbarBackgroundColor(@Nullable Integer color) {
        // The fragment calls this first in initData, before setting the title and the buttons.
        NavigationToolbarHelper.inflateToolbar(this, color);
    }

    @Override
    public void setDoneClickListener(@NotNull Function0<Unit> clickListener) {
        NavigationToolbarHelper.bindDoneClick(this, clickListener);
    }

    @NotNull
    @Override
    public ToolbarBinding getNavigationToolbarBinding() {
        return this.navigationToolbarBinding;
    }

    @Override
    public void setNavigationToolbarBinding(@NotNull ToolbarBinding toolbarBinding) {
        this.navigationToolbarBinding = toolbarBinding;
    }

    @Override
    public void onMenuRequested() {
        // Opens the menu through MenuDelegateHelper, with this activity as context.
        MenuDelegate.MenuDelegateHelper.startRapidMenu( this );
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Looks up whichever fragment currently fills main_container.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById( R.id.main_container );
        // True when there is no fragment, when it is not Enableable, or when it reports enabled;
        // only an Enableable fragment whose isEnabled is false turns the check off.
        // EsitoNuovaDisponibilitaFragment always returns true, so the check is required while it
        // is shown.
        return fragment == null || !( fragment instanceof Enableable ) || ((Enableable)fragment).isEnabled();
    }

    /**
     * No activity-level layout setup is done; the content comes from the fragment added in
     * onCreate.
     */
    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Static holder for the launch-intent builder, reached through the Companion field.
     */
    public static final class Companion {
        private Companion() { }

        @NotNull
        public static final Intent createIntent(@NotNull Context context, @NotNull String prenotazioneId) {
            Intent i= new Intent(context, EsitoNuovaDisponibilitaActivity.class);
            // Written under the same key that onCreate reads.
            i.putExtra("ArgumentPrenotazioneId", prenotazioneId);
            return i;
        }

    }

    public static final Companion Companion= new Companion();

}
