/*
 * Activity showing a text-and-button screen about the protection offer. Loading visibility,
 * enabling and animation are all delegated to LoadingHost.LoadingHostHelper. onCreate configures
 * the toolbar, swipe and colour resource, then wires two click handlers on the binding. The
 * forward button opens a full-screen web view with a fixed page and closes this screen. The
 * summary text simply closes it. getBinding returns the field set through setBinding, so that
 * field must be filled by the time super.onCreate returns, or the listener wiring throws.
 */
package it.melvaro.moonshotdev.ui.prenotazione.protezione;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.LoadingHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.WebViewFullScreenActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.TestoEBottoneBinding;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotprod.R;

public final class XmeProtectionActivity extends BaseActivity implements ToolbarHost, LoadingHost, BindingHost<TestoEBottoneBinding>, StateRestorable {

    /**
     * Static entry point mirroring a companion object; callers build the launch Intent through it.
     */
    public static final Launcher Companion = new Launcher(null);

    public TestoEBottoneBinding binding;

    @Override
    public int getLoadingState() {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }

    @Override
    public TestoEBottoneBinding getBinding() {
        return this.binding;
    }

    @Override
    public TestoEBottoneBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return BindingHost.super.inflateBinding(inflater, container);
    }

    @Override
    public void setBinding(TestoEBottoneBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean isSecurityCheckRequired() {
        return false;
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xme_protection_activity;
    }

    @Override
    public void setLoadingEnabledWithAnimation(boolean enabled, Function0<Unit> onComplete) {
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onComplete);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned reference is discarded, so this call has no effect on state.
        asToolbarHost();
        setSwipeEnabled(true);
        showErrorResource(R.color.appbar_default_green);

        String toolbarTitle = getString(R.string.xme_protection_title);
        // Mask 6 leaves both optional flags at their declared defaults
        setToolbarTitle(toolbarTitle, false, false);

        // Both listeners call getBinding directly, which is why they must come after
        // super.onCreate.
        this.getBinding().avantiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XmeProtectionActivity.this.startActivity(WebViewFullScreenActivity.companion.createIntent(
                        XmeProtectionActivity.this,
                        "https://www.insurer.example/it/persone-e-famiglie/prodotti/assicurazioni/xme-protezione.html",
                        XmeProtectionActivity.this.getString(R.string.xme_protection_title)));
                // finish runs right after startActivity, so this screen is removed from the back
                // stack and back from the web view does not return here.
                XmeProtectionActivity.this.finish();
            }
        });

        this.getBinding().testoRiassuntivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the summary text closes the screen without opening anything.
                XmeProtectionActivity.this.finish();
            }
        });
    }

    private ToolbarHost asToolbarHost() {
        return this;
    }

    /**
     * An empty body that skips super, so the back press does not close this activity. The click
     * handlers above are the code paths here that call finish.
     */
    @Override
    public void onBackPressed() {}

    public static final class Launcher {
        private Launcher() {
            super();
        }

        public final Intent createIntent(Context context) {
            // An explicit Intent with no extras; the activity needs no input.
            return new Intent(context, XmeProtectionActivity.class);
        }

        /**
         * A public constructor taking a marker that delegates to the private one; Companion is
         * built through it with null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
