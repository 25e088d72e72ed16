/*
 * Hosts the payment-methods screen. On first creation it places a BankPaymentMethodsFragment in
 * main_container, turns the action bar into an up button with a back content description, and sets
 * the toolbar title. Loading, menu and content-enable requests are forwarded to the static helpers
 * of LoadingHost and MenuLauncher. The hosted fragment's Enableable state decides
 * isSecurityCheckRequired.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher;
import it.melvaro.moonshotprod.R;

/**
 * Activity wrapper per il fragment dei metodi di pagamento (carte di credito).
 */
public final class MetodiDiPagamentoActivity extends BaseActivity
        implements LoadingHost, MenuLauncher.MenuDelegate {

    @Override
    public void setLoadingEnabledWithAnimation(final boolean enabled,
                                               final Function0<Unit> callback) {
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, callback);
    }

    @Override
    public int getLoadingState() {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }

    @Override
    public void onMenuRequested() {
        MenuLauncher.MenuDelegate.MenuDelegateHelper.startRapidMenu(this);
    }

    /**
     * Returns true when main_container holds no fragment or holds a fragment that is not
     * Enableable. Otherwise it returns that fragment's isEnabled, so a disabled Enableable
     * fragment gives false.
     */
    @Override
    public boolean isSecurityCheckRequired() {
        final Fragment current =
                getSupportFragmentManager().findFragmentById(R.id.main_container);
        return !(current != null && current instanceof Enableable)
                || ((Enableable) current).isEnabled();
    }

    @Override
    public void setContentEnabled(final boolean enabled) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.indietro);
        }
        // Keyboard hiding, swipe, the error colour resource and the toolbar title are applied on
        // every creation, including recreation.
        if (this != null) {
            final MetodiDiPagamentoActivity activity = this;
            activity.hideKeyboard();
            activity.setSwipeEnabled(true);
            activity.showErrorResource(R.color.appbar_default_green);
            final String title =
                    getString(R.string.impostazioni_metodi_di_pagamento_title);
            activity.setToolbarTitle(title, true, true);
        }
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment,
        // and replacing it again would create a second instance.
        if (bundle == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int containerId = R.id.main_container;
            transaction.replace(containerId, new BankPaymentMethodsFragment());
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up/home closes the activity with a slide-out animation. True is returned for every item,
        // so each menu event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
        return true;
    }
}
