/*
 * Shows the outcome screen after holder data is saved: a fixed success message and a confirm
 * button that finishes the host activity. The view binding exists only between onCreateView and
 * onDestroyView. initData reads that binding, so it must run inside that window. onCreate runs
 * before any view exists and sets the toolbar title and an up button when the host activity
 * supports them. Instances come from FACTORY.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.esito;

import android.app.Activity;
import android.os.Bundle;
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
import it.melvaro.moonshotdev.databinding.SottoscrizioneEsitoTitolareBinding;

import java.util.HashMap;

public final class SottoscrizioneEsitoTitolareFragment extends BaseFragment {
   /**
    * Shared factory; each createFragment call returns a new fragment with no arguments set.
    */
   public static final SottoscrizioneEsitoTitolareFragment.Factory FACTORY = new SottoscrizioneEsitoTitolareFragment.Factory(null);
   /**
    * Non-null only from onCreateView until onDestroyView; getBinding throws outside that window.
    */
   private SottoscrizioneEsitoTitolareBinding binding;
   private HashMap viewCache43;

   /**
    * Returns null when the host activity is absent or is not a BaseActivity, so callers must
    * null-check.
    */
   private final BaseActivity getBaseActivity() {
      FragmentActivity activity = this.getActivity();
      return (BaseActivity)(activity instanceof BaseActivity ? activity : null);
   }

   /**
    * Throws NullPointerException through Intrinsics.throwNpe when called before onCreateView or
    * after onDestroyView.
    */
   private final SottoscrizioneEsitoTitolareBinding getBinding() {
      SottoscrizioneEsitoTitolareBinding currentBinding = this.binding;
      if (currentBinding != null) {
         return currentBinding;
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   /**
    * Null when there is no host activity or the host does not implement ToolbarHost; callers must
    * check.
    */
   private final ToolbarHost getToolbarHost() {
      FragmentActivity activity = this.getActivity();
      return (ToolbarHost)(activity instanceof ToolbarHost ? activity : null);
   }

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache43;
      // Clearing is skipped when no cache map has been created.
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Passing false for attachToRoot uses the container only for layout parameters; the fragment
      // framework attaches the returned root itself.
      this.binding = SottoscrizioneEsitoTitolareBinding.inflate(inflater, container, false);
      return this.getBinding().getRoot();
   }

   @Override
public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
      // while the fragment instance itself lives on.
      this.binding = null;
      this.clearViewCache();
   }

   @Override
public void initLayout(Bundle savedInstanceState) {
   }

   @Override
public void initData(Bundle savedInstanceState) {
      TextView subtitle = this.getBinding().statusText;
      // The status text is always the same success string; nothing from the saved data is shown.
      subtitle.setText(this.getString(it.melvaro.moonshotprod.R.string.impostazioni_dati_aderente_esito_success));
      this.getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
public final void onClick(View it) {
            // The activity is looked up when the click happens; if the fragment is no longer
            // attached the click does nothing. finish closes the whole host activity, not only
            // this fragment.
            Activity activity = SottoscrizioneEsitoTitolareFragment.this.getActivity();
            if (activity != null) {
               activity.finish();
            }

         }
      });
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The title is set only when the host implements ToolbarHost; otherwise this step is skipped
      // without error.
      ToolbarHost toolbarHost = this.getToolbarHost();
      if (toolbarHost != null) {
         String title = this.getString(it.melvaro.moonshotprod.R.string.impostazioni_esito);
         toolbarHost.setToolbarTitle(title, false, false);
      }

      // Shows a back-labelled up button when the host is a BaseActivity that has an action bar;
      // otherwise skipped silently.
      AppCompatActivity activity = this.getBaseActivity();
      if (activity != null) {
         ActionBar actionBar = activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(it.melvaro.moonshotprod.R.string.indietro);
         }
      }

   }

   /**
    * The public constructor taking a DefaultConstructorMarker only delegates to the private one;
    * FACTORY is built through it with null.
    */
   public static final class Factory {
      private Factory() {
      }

      public final SottoscrizioneEsitoTitolareFragment createFragment() {
         return new SottoscrizioneEsitoTitolareFragment();
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
