/*
 * Kinds of result screen, each tied to the drawable resource id that EsitoViewModelImpl.getIconRes
 * returns.
 */
package it.melvaro.moonshotdev.components.ui.esito;

import it.melvaro.moonshotprod.R;

public enum EsitoType {
   SUCCESS(R.drawable.icn_hearth_check),
   ERROR(R.drawable.ic_cuore_triste);

   private final int iconRes;

   public final int getIconRes() {
      return this.iconRes;
   }

   private EsitoType(int iconRes) {
      this.iconRes = iconRes;
   }
}
