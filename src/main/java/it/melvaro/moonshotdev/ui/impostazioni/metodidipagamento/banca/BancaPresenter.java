package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder;

import java.util.List;

/**
 * Presenter per la gestione delle carte di credito dell'aderente.
 * Il dettaglio delle operazioni (registrazione, eliminazione) è
 * delegato al repository {@code cartaDiCreditoModel}.
 */
public interface BancaPresenter extends ViewModelLifecycle {

    /**
     * Ricarica la lista delle carte di credito dell'assistito.
     */
    void reloadCards();

    /**
     * Restituisce la lista delle carte di credito da visualizzare in base ai limiti
     * stabiliti.
     */
    List<CartaCreditoViewHolder.CartaCreditoLayout> getCardItems();

    /**
     * Aggiorna la lista delle carte di credito dell'assistito.
     */
    void refreshCards();

    /**
     * Comunica se la lista delle carte dell'assistito è già stata caricata almeno una volta.
     */
    boolean isLoaded();

    /**
     * Restituisce il limite di carte di credito visualizzabili.
     */
    int getMaxCards();

    /**
     * Elimina una carta di credito tramite l'id.
     * @param withId id della carta da eliminare
     */
    void deleteCard(String withId);

    /**
     * Mostra popup informativo di interruzione della procedura di registrazione carta di credito.
     */
    void showInterruptedMessage();

    /**
     * Mostra l'help associato alla gestione delle carte di credito.
     */
    void showHelp();

    /**
     * Effettua la subscribe di tutte le carte.
     */
    void subscribeCards();

    /**
     * Mostra il popup di registrazione carta con la descrizione indicata.
     */
    void addCard(String description);

    /**
     * Determina se sia possibile aggiungere una ulteriore carta di credito.
     */
    boolean isAddAllowed();

    /**
     * Elimina la sottoscrizione alle carte di credito.
     */
    void unsubscribe();

    /**
     * Determina quale componente della lista di carte di credito sia stato cliccato
     */
    void onCardClick(int index);

    /**
     * Carica le carte di credito dell'utilizzatore.
     */
    void loadCards();

    /**
     * Richiede l'apertura della pagina di aggiunta carta.
     */
    void requestAddCardPage();

    /**
     * The presenter keeps this reference and sends every later view call to it.
     */
    void attachView(final BancaView view);

    final class BancaPresenterDefaults {
        /**
         * Always allows adding; the card limit is checked separately through getMaxCards.
         */
        public static boolean defaultIsAddAllowed(final BancaPresenter presenter) {
            return true;
        }

        /**
         * Despite its name, this forwards to the lifecycle's default onCleared.
         */
        public static void defaultOnAttached(final BancaPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
