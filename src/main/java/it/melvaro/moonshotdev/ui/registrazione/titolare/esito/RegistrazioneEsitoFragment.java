/*
 * Shows the registration result as a fragment inside a host activity. onCreate configures the
 * host's toolbar and action bar through optional lookups that yield null when the host lacks the
 * needed type. The binding lives only between onCreateView and onDestroyView. initData wires the
 * action button to mark the host's result as OK and finish it.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.esito;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.RegistrationResultBinding;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;

public final class RegistrazioneEsitoFragment extends BaseFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView, so getBinding throws a NullPointerException
    * outside that window.
    */
   private RegistrationResultBinding binding;
   private HashMap viewCache;

   private final BaseActivity getHostActivity() {
      FragmentActivity activity = getActivity();
      // Returns null instead of throwing when the host is not a BaseActivity, so callers must
      // check for null.
      return (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
   }

   private final RegistrationResultBinding getBinding() {
      RegistrationResultBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwNpe();
      }
      return binding;
   }

   /**
    * Like getHostActivity, gives null rather than failing a cast when the host does not implement
    * ToolbarHost.
    */
   private final ToolbarHost getToolbarHost() {
      FragmentActivity activity = getActivity();
      return (ToolbarHost) (!(activity instanceof ToolbarHost) ? null : activity);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding = RegistrationResultBinding.inflate(inflater, container, false);
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the reference lets the view tree be collected while the fragment instance lives
      // on.
      binding = null;
      this.clearViewCache();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before onCreateView, so it touches only the host activity and never the binding.
      ToolbarHost toolbarHost = this.getToolbarHost();
      if (toolbarHost != null) {
         String title = this.getString(R.string.registrazione_esito_bar_title);
         toolbarHost.setToolbarTitle(title, false, false);
      }

      AppCompatActivity hostActivity = this.getHostActivity();
      if (hostActivity != null) {
         // Up navigation and the home button are turned off, yet a close icon and a back
         // description are still set on the indicator.
         ActionBar actionBar = hostActivity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeActionContentDescription(R.string.indietro);
            actionBar.setHomeAsUpIndicator(R.drawable.icn_close_white);
         }
      }
   }

   @Override
   public void initLayout(Bundle bundle) {
   }

   @Override
   public void initData(Bundle bundle) {
      // Reads the binding, so initData must run after onCreateView and before onDestroyView.
      this.getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Activity activity = getHostActivity();
            if (activity != null) {
               // Minus one is Activity.RESULT_OK, so the caller that started the host for a result
               // sees success.
               activity.setResult(-1);
            }
            // Looks up the host again and does nothing if there is none, since the fragment may
            // not be hosted by a BaseActivity.
            Activity hostActivity = getHostActivity();
            if (hostActivity != null) {
               hostActivity.finish();
            }
         }
      });
   }

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }
   }
}
