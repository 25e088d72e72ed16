/*
 * Shows the registration outcome as a standalone activity. It sets the toolbar title, hides the up
 * arrow, renders the subtitle with a highlighted phrase that does nothing when tapped, and closes
 * when the confirm button is pressed. The view binding is stored through setBinding and read with
 * getBinding, which throws if it was never set. Back presses are swallowed, so the confirm button
 * is how the screen closes, and finishing plays a right-slide transition.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.esito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.databinding.RegistrazioneAderenteEsitoBinding;
import it.melvaro.moonshotdev.extensions.TextLinkHelper;
import it.melvaro.moonshotprod.R;

public final class RegistrazioneAderenteEsitoActivity extends BaseActivity implements BindingHost<RegistrazioneAderenteEsitoBinding>, ToolbarHost
{
    /**
     * Null until setBinding runs; read it through getBinding rather than directly.
     */
    public RegistrazioneAderenteEsitoBinding binding;

    @Override
    public int getLayoutId()
    {
        return R.layout.registrazione_aderente_esito_activity;
    }

    @Override
    public RegistrazioneAderenteEsitoBinding inflateBinding(LayoutInflater inflater, ViewGroup container)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The not-null checks run first, so a null argument fails with the parameter's name before
        // the shared BindingHost default inflates the binding.
        return BindingHost.BindingHostDefaults.inflateBinding(this, inflater, container);
    }

    @Override
    public RegistrazioneAderenteEsitoBinding getBinding()
    {
        RegistrazioneAderenteEsitoBinding registrazioneAderenteEsitoBinding = this.binding;
        if (registrazioneAderenteEsitoBinding != null) {
            return registrazioneAderenteEsitoBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Unreachable after the helper throws; it only ends the method without a return value.
        throw null;
    }

    @Override
    public void finish()
    {
        super.finish();
        // Must follow super.finish() directly, because it replaces the exit animation of the
        // transition that finish just started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void setBinding(RegistrazioneAderenteEsitoBinding binding)
    {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String string = getString(R.string.registrazione_esito);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.registrazione_esito)");
        setToolbarTitle(string, false, true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar may be null, in which case the up arrow step is skipped.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        TextView textView = getBinding().messageView;
        Intrinsics.checkNotNullExpressionValue(textView, "this.binding.messageView");
        // Colours "Login e Sottoscrizione" in the subtitle as a link; tapping it does nothing.
        TextLinkHelper.INSTANCE.setClickableText(textView, getString(R.string.registrazione_esito_subtitle), "Login e Sottoscrizione", DoNothingAction.INSTANCE, R.color.defaultTextColor, null, false);
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View it)
            {
                // Goes through the overridden finish, so the slide animation is applied.
                RegistrazioneAderenteEsitoActivity.this.finish();
            }
        });
    }

    @Override
    public boolean isSecurityCheckRequired()
    {
        // Reports that this screen needs no security check from the base activity.
        return false;
    }

    /**
     * The empty body never calls super, so the system back action has no effect on this screen.
     */
    @Override
    public void onBackPressed() {}
}
