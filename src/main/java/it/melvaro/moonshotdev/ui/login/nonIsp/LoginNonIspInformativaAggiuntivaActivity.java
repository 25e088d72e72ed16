/*
 * Shows a blocking information screen with one button that opens the privacy settings screen.
 * onCreate sets the toolbar title, hides the up arrow and wires the button. Back presses are
 * ignored, so the button is the only way forward. The screen requires the base security check and
 * slides out to the right when it finishes.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.SingleButtonBinding;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyActivity;
import it.melvaro.moonshotprod.R;

public final class LoginNonIspInformativaAggiuntivaActivity extends BaseActivity implements BindingHost<SingleButtonBinding>, StateRestorable {

    public static final Companion Companion = new Companion(null);

    public SingleButtonBinding binding;

    @Override
    public SingleButtonBinding getBinding() {
        return binding;
    }

    @Override
    public SingleButtonBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return BindingHost.super.inflateBinding(inflater, container);
    }

    @Override
    public void setBinding(SingleButtonBinding binding) {
        this.binding = binding;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getString(R.string.login_non_isp_informativa_aggiuntiva_title);
        setToolbarTitle(title, false, true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hiding the up arrow keeps the toolbar from offering a way back, in line with the
            // blocked back press.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Relies on binding having been assigned before this point; a null binding throws here.
        getBinding().button.setOnClickListener(view -> {
            // The privacy screen opens on top without finishing this one, and its left-slide pair
            // mirrors the right-slide exit used in finish.
            startActivity(ImpostazioniPrivacyActivity.Companion.createPrivacyIntent(this, true));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        });
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
    }

    @Override
    public boolean isSecurityCheckRequired() {
        // Unlike LoginNonIspActivity, this screen opts in to the base security check.
        return true;
    }

    /**
     * Because super is never called, back never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // blocco back
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_non_isp_informativa_aggiuntiva_activity;
    }

    public static final class Companion {
        private Companion() {
        }

        public static final Intent newIntent(Context context) {
            return new Intent(context, LoginNonIspInformativaAggiuntivaActivity.class);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
