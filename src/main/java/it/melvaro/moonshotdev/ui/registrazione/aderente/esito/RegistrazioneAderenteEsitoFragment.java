/*
 * Shows the member registration outcome inside a host activity. initLayout sets up the toolbar and
 * initData fills the bound view; both go through requireBinding, so they only work while the view
 * exists. The host is optional: the toolbar steps are skipped when the activity isn't a
 * ToolbarHost or BaseActivity, and the logout is skipped when it isn't a BaseActivity. Confirming
 * logs the session out and then finishes the host activity. The Companion factory builds the
 * fragment with the given Aderente placed in its arguments.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.esito;

import android.app.Activity;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.databinding.RegistrazioneAderenteEsitoBinding;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotprod.R;
import melvaro.it.uilibrary.text.TextHighlighter;

import java.util.HashMap;

public final class RegistrazioneAderenteEsitoFragment extends BaseFragment {

    /**
     * Static holder for the factory. The marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private RegistrazioneAderenteEsitoBinding binding;
    /**
     * Cleared in onDestroyView; when it is still null, clearing is skipped.
     */
    private HashMap viewCache36;

    /**
     * Inflates without attaching; the binding lives only until onDestroyView clears it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = RegistrazioneAderenteEsitoBinding.inflate(inflater, container, false);
        return this.requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree isn't held. After this, requireBinding
        // throws until onCreateView runs again.
        this.binding = null;
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache36;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void setupToolbar(Bundle savedInstanceState) {
        // Null when the host activity doesn't implement ToolbarHost, in which case no title is
        // set.
        ToolbarHost hostListener = this.findHostListener();
        if (hostListener != null) {
            String title = this.getString(R.string.registrazione_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.registrazione_title)");
            hostListener.setToolbarTitle(title, false, false);
        }

        AppCompatActivity hostActivity = this.findHostActivity();
        if (hostActivity != null) {
            ActionBar actionBar = hostActivity.getSupportActionBar();
            if (actionBar != null) {
                // Home and up are both disabled. The description and close icon set next only show
                // if the up button is enabled again later.
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeActionContentDescription(R.string.indietro);
                actionBar.setHomeAsUpIndicator(R.drawable.icn_close_white);
            }
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView textView = this.requireBinding().messageView;
        Intrinsics.checkNotNullExpressionValue(textView, "this.binding.messageView");
        String text = this.getString(R.string.registrazione_esito_aderente_subtitle);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.regis…_esito_aderente_subtitle)");
        // Marks the phrase "Entro le prossime 24h" inside the subtitle with black colour and the
        // given style span.
        TextHighlighter.highlight(textView, text, "Entro le prossime 24h", null, android.R.color.black, new StyleSpan(1), false);
        this.requireBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            // Ends the session (logout) before finishing, so the next screen asks for authentication
            // again.
            @Override
            public final void onClick(View it) {
                // Each step is null-checked. With a host that isn't a BaseActivity, or one with no
                // security manager, the logout is skipped but the activity still finishes.
                BaseActivity hostActivity = RegistrazioneAderenteEsitoFragment.this.findHostActivity();
                if (hostActivity != null) {
                    SecurityManager securityManager = hostActivity.getSecurityManager();
                    if (securityManager != null) {
                        securityManager.logout();
                    }
                }

                // Finishes the whole host activity, not just this fragment. getActivity is null
                // once the fragment is detached, and then nothing happens.
                Activity activity = RegistrazioneAderenteEsitoFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
    }

    /**
     * Returns null when the host is not a BaseActivity, which skips the lock.
     */
    private final BaseActivity findHostActivity() {
        FragmentActivity activity = this.getActivity();
        return (BaseActivity)(activity instanceof BaseActivity ? activity : null);
    }

    private final ToolbarHost findHostListener() {
        FragmentActivity activity = this.getActivity();
        // Same pattern as findHostActivity: returns null for a host that isn't a ToolbarHost, so
        // callers must null-check.
        return (ToolbarHost)(activity instanceof ToolbarHost ? activity : null);
    }

    /**
     * Valid only between onCreateView and onDestroyView; any other time it throws.
     */
    private final RegistrazioneAderenteEsitoBinding requireBinding() {
        RegistrazioneAderenteEsitoBinding currentBinding = this.binding;
        if (currentBinding == null) {
            // Throws a NullPointerException; the throw null after it is unreachable.
            Intrinsics.throwNpe();
            throw null;
        }

        return currentBinding;
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // Toolbar setup runs from initLayout, while the text and button setup runs from initData.
        setupToolbar(savedInstanceState);
    }

    public static final class Companion {
        /**
         * Rejects a null aderente, then stores it as a Serializable under "KEY_ADERENTE" in the
         * arguments bundle, which stays with the fragment when it is recreated.
         */
        public static RegistrazioneAderenteEsitoFragment newInstance(Aderente aderente) {
            Intrinsics.checkNotNullParameter(aderente, "aderente");
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_ADERENTE", aderente);
            RegistrazioneAderenteEsitoFragment fragment = new RegistrazioneAderenteEsitoFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
