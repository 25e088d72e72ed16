/*
 * Shows the registration result screen: it sets the toolbar title, hides the up arrow, renders the
 * subtitle with a clickable phrase that does nothing, and closes when the action button is tapped.
 * The back key is swallowed, so the action button is the only exit this class offers, and finish
 * adds a slide animation. The view binding is held in a public field that setBinding writes and
 * getBinding reads. onCreate reads it right after super.onCreate, so it must be set by then.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.esito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.RegistrationResultBinding;
import it.melvaro.moonshotdev.extensions.TextLinkHelper;
import it.melvaro.moonshotprod.R;

public final class RegistrazioneEsitoActivity extends BaseActivity implements BindingHost<RegistrationResultBinding>, ToolbarHost {
    public RegistrationResultBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.registrazione_titolare_esito_activity;
    }

    /**
     * Left empty so the back key does nothing and the user must leave through the action button.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString(R.string.registrazione_esito);
        setToolbarTitle(title, false, true);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Checked for null because the activity may have no support action bar; the up arrow
            // is hidden so the toolbar offers no way back.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        TextView subtitle = this.getBinding().messageTextView;
        // Only the quoted phrase becomes clickable, and clicking it does nothing.
        TextLinkHelper.INSTANCE.setClickableText(subtitle, getString(R.string.registrazione_esito_subtitle), "completa la sottoscrizione", NoopAction.INSTANCE, R.color.defaultTextColor, null, false);
       getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public final void onClick(View view) {
              finish();
           }
        });
   }

   @Override
   public void finish() {
      super.finish();
      // Called after super.finish so the slide-right pair replaces the default exit transition for
      // this close.
      this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
   }

   @Override
   public RegistrationResultBinding getBinding() {
      RegistrationResultBinding binding = this.binding;
      // Throws an uninitialized-property exception rather than returning null when setBinding has
      // not run yet.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }
      return binding;
   }

   @Override
   public RegistrationResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      return BindingHost.DefaultImpls.createBinding(this, inflater, container);
   }

   @Override
   public void setBinding(RegistrationResultBinding binding) {
      this.binding = binding;
   }

   @Override
   public boolean isSecurityCheckRequired() {
      return false;
   }
}
