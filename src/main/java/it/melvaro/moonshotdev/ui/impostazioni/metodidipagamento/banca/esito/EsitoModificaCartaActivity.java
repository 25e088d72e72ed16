/*
 * Outcome screen for a card change. createIntent puts an Esito value in the extras. onCreate reads
 * it back, picks both the toolbar title and the message from it, then wires the two footer rows.
 * The binding is exposed through the BindingHost getter and setter, and inflation is delegated to
 * the interface's default implementation.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.CardEditResultBinding;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotprod.R;

/**
 * Outcome of adding or deleting a bank customer's card; one row goes back to the payment methods,
 * the other to home.
 */
public final class EsitoModificaCartaActivity extends BaseActivity implements BindingHost<CardEditResultBinding> {
   /**
    * Extra key under which the Esito value is stored.
    */
   private static final String ARG_ESITO = "ARG_ESITO";
   public CardEditResultBinding binding;

   public enum Esito {
      CARTA_REGISTRATA,
      CARTA_ELIMINATA
   }

   public static Intent createIntent(Context context, Esito esito) {
      Intent intent = new Intent(context, EsitoModificaCartaActivity.class);
      // Enum constants are Serializable, so getSerializableExtra later returns the same constant
      // and can be compared with ==.
      intent.putExtra(ARG_ESITO, esito);
      return intent;
   }

   @Override
   public CardEditResultBinding getBinding() {
      return this.binding;
   }

   @Override
   public void setBinding(CardEditResultBinding binding) {
      this.binding = binding;
   }

   @Override
   public CardEditResultBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
   }

   @Override
   public int getLayoutId() {
      return R.layout.esito_modifica_carta_activity;
   }

   @Override
   public boolean isSecurityCheckRequired() {
      // Marks this screen as requiring the security check.
      return true;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Any value other than CARTA_REGISTRATA, including a missing extra (null), falls back to the
      // deleted-card texts.
      boolean registrata = getIntent().getSerializableExtra(ARG_ESITO) == Esito.CARTA_REGISTRATA;
      setToolbarTitle(getString(registrata ? R.string.impostazioni_esito_modifica_carta_carta_aggiunta_title
              : R.string.impostazioni_esito_modifica_carta_carta_eliminata_title), false, true);
      getBinding().titleView.setText(registrata ? R.string.impostazioni_esito_modifica_carta_carta_aggiunta
              : R.string.impostazioni_esito_modifica_carta_carta_eliminata);
      // The payment methods screen is still below this one, so finishing goes back to it.
      getBinding().rightContainer.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            finish();
         }
      });
      getBinding().leftContainer.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Opens the drawer activity on HOME, then finishes this screen so it does not stay in
            // the back stack.
            startActivity(DrawerActivity.Companion.createIntent(EsitoModificaCartaActivity.this, DrawerView.DrawerMenuItem.HOME, null, null));
            finish();
         }
      });
   }
}
