/*
 * Lists the screen callbacks the presenter drives: loading state, sorted rows, detail navigation,
 * read marking and tagged popups.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

import java.util.List;

public interface StoricoView {
   void markAsRead(String avvisoId);

   void setLoading(boolean loading);

   void showDetail(String avvisoId);

   void showItems(List<? extends AvvisoViewHolder.AvvisoItem> items);

   void showPopup(PopupConfig config, String tag);
}
