/*
 * Shows a result screen whose texts and icon come from an EsitoViewModel, and sends its action to
 * the home screen. Callers build the launching Intent with Companion.createIntent. initLayout
 * builds the view model from the Intent extras through ViewModelFactory and registers this
 * activity as its listener; onCreate then copies the view model's values into the binding and
 * wires the click on detailLayout to onActionClick, which returns here as onContinue.
 */
package it.melvaro.moonshotdev.components.ui.esito;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.databinding.ItemDetailBinding;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor;
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelKt;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotprod.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EsitoActivity extends BaseActivity implements BindingHost<ItemDetailBinding>, StateRestorable, EsitoListener, ToolbarHost {
   public ItemDetailBinding binding;
   public EsitoViewModel viewModel;
   public static final EsitoActivity.Companion Companion = new EsitoActivity.Companion(null);

   @Override
   public ItemDetailBinding getBinding() {
      return this.binding;
   }

   @Override
   public void setBinding(ItemDetailBinding binding) {
      this.binding = binding;
   }

   @Override
   public ItemDetailBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
   }

   @Override
   public int getLayoutId() {
      return R.layout.esito_activity;
   }

   @Override
   public boolean isSecurityCheckRequired() {
      return true;
   }

   public EsitoViewModel getViewModel() {
      return this.viewModel;
   }

   public void setViewModel(EsitoViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Every call after super.onCreate assumes the binding and the view model set by initLayout are
    * already in place; otherwise they fail with a NullPointerException.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.asOwner();
      this.setupToolbar(this.getViewModel().getAppBarTitle(), true, true);
      this.getBinding().setDescription(this.getViewModel().getTitle());
      this.getBinding().setSubtitle(this.getViewModel().getDescription());
      // The count field receives the drawable resource id chosen by the EsitoType.
      this.getBinding().setCount(this.getViewModel().getIconRes());
      this.getBinding().detailLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            EsitoActivity.this.getViewModel().onActionClick();
         }
      });
   }

   private final ToolbarHost asOwner() {
      return this;
   }

   /**
    * The view model is resolved with the ESITO descriptor from the Intent extras, so an Intent not
    * built by createIntent may lack the values it reads.
    */
   @Override
   public void initLayout(Bundle savedInstanceState) {
      ViewModelFactory factory = new ViewModelFactory(this.getViewModelProvider());
      Intent intent = this.getIntent();
      this.setViewModel((EsitoViewModel) GenericViewModelKt.getGenericViewModel(factory, this, intent.getExtras(), GenericViewModelDescriptor.ESITO));
      // Without this registration onActionClick finds no listener and the click does nothing.
      this.getViewModel().setListener(this);
   }

   /**
    * Opens the drawer at HOME and finishes this activity so Back from the home screen does not
    * return to the result.
    */
   @Override
   public void onContinue() {
      Intent intent = DrawerActivity.Companion.createIntent(this, DrawerView.DrawerMenuItem.HOME, null, null);
      this.startActivity(intent);
      this.finish();
   }

   /** Up in the toolbar leaves as back does. */
   @Override
   public boolean navigateUp() {
      this.onBackPressed();
      return true;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Puts each argument under its own key; the EsitoType is stored as a Serializable extra,
       * since every Java enum is Serializable.
       */
      public static final Intent createIntent(Context context, String titoloAppBar, String titolo, String descrizione, EsitoType tipo) {
         Intent intent = new Intent(context, EsitoActivity.class);
         intent.putExtra("ARG_TITOLO_APP_BAR", titoloAppBar);
         intent.putExtra("ARG_TITOLO", titolo);
         intent.putExtra("ARG_DESCRIZIONE", descrizione);
         intent.putExtra("ARG_TIPO", tipo);
         return intent;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
