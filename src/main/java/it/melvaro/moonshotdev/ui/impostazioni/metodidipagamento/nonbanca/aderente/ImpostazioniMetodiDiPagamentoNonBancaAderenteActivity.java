/*
 * Screen that hosts the list of payment cards. It sets up the up arrow and the title in the action
 * bar, then places a PaymentCardsFragment into its content container on first creation. The
 * loading overlay is handled by LoadingHost helpers, and the frame binding is stored through
 * BindingHost once it is inflated. Leaving the screen plays a slide-to-right transition, and
 * callers open it with the Intent from createIntent.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.LoadingHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.FrameBinding;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotprod.R;

public final class ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity extends BaseActivity implements BindingHost<FrameBinding>, LoadingHost {
    /**
     * Single holder of the factory; the marker argument only selects the public constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Filled through setBinding. It stays null until then, and getBinding throws while it is null.
     */
    public FrameBinding binding;


    @Override
    public void setLoadingEnabledWithAnimation(boolean enabled, Function0<Unit> callback) {
        // Delegates to the shared helper, with this activity as the host.
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, callback);
    }

    @Override
    public int getLoadingState() {
        // Returns the visibility of the loading view as an int taken from the helper.
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        // Passes the flag straight to the helper's setLoadingEnabled.
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
    }

    @Override
    public FrameBinding getBinding() {
        FrameBinding frameBinding = this.binding;
        if (frameBinding != null) {
            return frameBinding;
        }
        // Throws UninitializedPropertyAccessException naming binding; the following throw null is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public FrameBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Uses the BindingHost default inflation with this activity as the host.
        return BindingHost.DefaultImpls.inflateBinding(this, layoutInflater, container);
    }

    @Override
    public void setBinding(FrameBinding frameBinding) {
        Intrinsics.checkNotNullParameter(frameBinding, "<set-?>");
        this.binding = frameBinding;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Gives accessibility services a description for the up arrow.
            actionBar.setHomeActionContentDescription(R.string.indietro);
        }
        getToolbarHost();
        showErrorResource(R.color.appbar_default_green);
        String string = getString(R.string.impostazioni_metodi_di_pagamento_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.impos\u2026etodi_di_pagamento_title)");
        setToolbarTitle(string, false, false);
        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would build a new instance and lose the restored one.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl, PaymentCardsFragment.Companion.newInstance());
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow closes the screen. super still runs and its result is returned, so this
        // method does not itself mark the click as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Views this activity as its own ToolbarHost.
     */
    private final ToolbarHost getToolbarHost() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.impostazioni_metodi_di_pagamento_non_banca_aderente_activity;
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Reports that this screen requires the security check.
        return true;
    }

    /** The Companion's createIntent, as Kotlin callers read it from the class. */
    public static Intent createIntent(Context context) {
        return Companion.createIntent(context);
    }

    /**
     * Factory for the Intent that opens this screen.
     */
    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // An explicit Intent with no extras, because the screen reads no input.
            return new Intent(context, ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity.class);
        }

        /**
         * The marker is ignored; this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
