/*
 * Shows an outcome screen whose subtitle depends on where the user came from, with one button that
 * leads back to SplashActivity. onCreate runs before the view exists, so it only titles the
 * toolbar and reshapes the action bar's home button. onCreateView inflates the binding, and
 * initData then fills the subtitle from the ACTIVITY_ORIGIN argument and wires the button. The
 * binding is set only between onCreateView and onDestroyView, and getBinding throws outside that
 * window, so initData must run while the view exists. Both host lookups return null when the
 * activity is missing or of another type, and the caller then skips its step.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.esito;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.databinding.SottoscrizioneEsitoBinding;
import it.melvaro.moonshotdev.extensions.TextLinkHelperKt;
import it.melvaro.moonshotdev.ui.splash.SplashActivity;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;

public final class SottoscrizioneEsitoFragment extends BaseFragment {
   /**
    * Null-checked before clearing, since nothing in this class creates it.
    */
   private HashMap viewCache4d;
   /**
    * Non-null only while the view exists: set in onCreateView, reset to null in onDestroyView.
    */
   private SottoscrizioneEsitoBinding binding;

   /**
    * Host activity as a BaseActivity, or null when detached or of another type; onCreate uses it
    * to reach the support action bar.
    */
   private final BaseActivity getCallbackActivity() {
      Activity activity = this.getActivity();
      BaseActivity callbackActivity;
      if (!(activity instanceof BaseActivity)) {
         callbackActivity = null;
      } else {
         callbackActivity = (BaseActivity)activity;
      }

      return callbackActivity;
   }

   /**
    * Throws NullPointerException when called before onCreateView or after onDestroyView.
    */
   private final SottoscrizioneEsitoBinding getBinding() {
      SottoscrizioneEsitoBinding current = this.binding;
      if (current == null) {
         throw new NullPointerException();
      } else {
         return current;
      }
   }

   /**
    * Host activity as a ToolbarHost, or null when it does not implement it; only onCreate uses it,
    * to set the title.
    */
   private final ToolbarHost getNavigationHost() {
      Activity activity = this.getActivity();
      ToolbarHost host;
      if (!(activity instanceof ToolbarHost)) {
         host = null;
      } else {
         host = (ToolbarHost)activity;
      }

      return host;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache4d;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root to the container
      // itself.
      this.binding = SottoscrizioneEsitoBinding.inflate(inflater, container, false);
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding once the view is gone stops the fragment from keeping destroyed views
      // alive; any later getBinding call throws.
      this.binding = (SottoscrizioneEsitoBinding)null;
      this.clearViewCache();
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      Object originValue;
      if (arguments != null) {
         originValue = arguments.get("ACTIVITY_ORIGIN");
      } else {
         originValue = null;
      }

      // A missing argument, or one that is not a String, falls back to "", which matches neither
      // case, so the subtitle keeps its layout text.
      if (!(originValue instanceof String)) {
         originValue = null;
      }

      String origin = (String)originValue;
      if (origin == null) {
         origin = "";
      }

      // A case is taken only when equals also confirms the string, so another string with the same
      // hash changes nothing.
      switch(origin.hashCode()) {
      case -337939054:
         if (origin.equals("RIEPILOGO") && this.getArguments() != null) {
            TextView subtitle = this.getBinding().sottoscrizioneEsitoSubtitleTv;
            Intrinsics.checkExpressionValueIsNotNull(subtitle, "this.binding.sottoscrizioneEsitoSubtitleTv");
            String message = this.getString(R.string.sottoscrizione_esito_messaggio);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.sottoscrizione_esito_messaggio)");
            // Shows the message with the phrase "Entro le prossime 24h" in bold black.
            TextLinkHelperKt.setTextWithBoldPart(subtitle, message, "Entro le prossime 24h", android.R.color.black);
         }
         break;
      case 2059240024:
         if (origin.equals("PERSONALIZZA")) {
            TextView subtitle = this.getBinding().sottoscrizioneEsitoSubtitleTv;
            Intrinsics.checkExpressionValueIsNotNull(subtitle, "this.binding.sottoscrizioneEsitoSubtitleTv");
            subtitle.setText((CharSequence)this.getString(R.string.impostazioni_dati_aderente_esito_success));
         }
      }

      // Starts SplashActivity through its createIntent, then replaces the default transition with
      // the slide animations.
      this.getBinding().sottoscrizioneEsitoBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Fragment fragment = SottoscrizioneEsitoFragment.this;
            SplashActivity.Companion companion = SplashActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            fragment.startActivity(companion.createIntent(context));
            Activity activity = SottoscrizioneEsitoFragment.this.getActivity();
            if (activity != null) {
               activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }

         }
      });
   }

   @Override
   public void initLayout(Bundle savedInstanceState) {
   }

   /**
    * Sets the toolbar title with both flags false, then turns the home and up button off while
    * giving it the icn_close_white icon and the indietro description.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ToolbarHost host = this.getNavigationHost();
      if (host != null) {
         String title = this.getString(R.string.impostazioni_esito);
         Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.impostazioni_esito)");
         host.setToolbarTitle(title, false, false);
      }

      BaseActivity callbackActivity = this.getCallbackActivity();
      if (callbackActivity != null) {
         ActionBar actionBar = callbackActivity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeActionContentDescription(R.string.indietro);
            actionBar.setHomeAsUpIndicator(R.drawable.icn_close_white);
         }
      }

   }
}
