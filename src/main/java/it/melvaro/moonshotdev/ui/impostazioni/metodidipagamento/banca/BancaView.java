/*
 * Contract the presenter drives to update the payment-methods screen: loading and progress states,
 * the card list, dialogs, help, the hosted registration page and the end of a deletion.
 * BancaPresenterImpl calls these methods only after a null check on its attached view.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.EliminaCartaDialogFragment;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment;

import java.util.List;

/**
 * Contratto della view per la lista dei metodi di pagamento (carte di credito).
 */
public interface BancaView {

    void showContent();

    void setAddCardEnabled(boolean enabled);

    void setLoading(boolean loading);

    /**
     * animationEnd may be null. The presenter passes a callback only when hiding progress after a
     * successful deletion, and uses it to call finishDeletion.
     */
    void showProgress(boolean enabled, Function0<Unit> animationEnd);

    void showDialog(PopupConfig config);

    void showCardItems(List<CartaCreditoViewHolder.CartaCreditoLayout> items);

    void setRefreshing(boolean refreshing);

    void hideLoading();

    /**
     * The presenter passes its source value as failureId.
     */
    void openHostedPage(String url, String returnPath, String failureId);

    void showAddCardRequest(RegistrazioneCartaFallitaDialogFragment.LayoutData data);

    void openHelp(String functionCode);

    void showCardDetail(EliminaCartaDialogFragment.LayoutData data);

    void finishDeletion();
}
