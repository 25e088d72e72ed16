/*
 * Presenter that keeps the member's credit cards in step with a BancaView. It loads cards from the
 * CreditCardRepository, listens for repository changes, deletes a card, and starts card
 * registration through a hosted page whose URL comes back in the server response. Each repository
 * callback posts its view work to the main thread through BackgroundExecutor, and each view call
 * is skipped when no view is attached. The cards field, written only by onChanged, backs
 * visibleCards, which caps the list at getMaxCards for getCardItems, hasRoomForCard and
 * onCardClick.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.gson.JsonElement;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.entity.ChangeListener;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.ChangeType;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.cartaitem.CartaCreditoViewHolder;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.EliminaCartaDialogFragment;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementazione del presenter per la lista delle carte di credito.
 */
public final class BancaPresenterImpl implements BancaPresenter, ChangeListener {

    /**
     * Set only by attachView and null until then. Each use goes through getView and a null check,
     * so calls made before attaching skip the UI update.
     */
    private transient BancaView view;
    /**
     * The current change feed from observeAll; replaceSubscription cancels the previous feed so
     * only the latest one is kept.
     */
    private transient ChangeObservable<CreditCard> subscription;
    /**
     * Read by isLoaded. It is set true by loadCards and by a successful reloadCards, and it is
     * never reset to false.
     */
    private boolean loaded;
    /**
     * The latest list delivered to onChanged. It starts empty, so visibleCards and onCardClick see
     * no cards until a change arrives.
     */
    private List<CreditCard> cards = CollectionsKt.emptyList();
    private List<CreditCard> cachedCards = CollectionsKt.emptyList();
    /**
     * returnPath and source are sent with the registration request and handed back to
     * openHostedPage.
     */
    private final String returnPath = "esito-aggiunta-carta";
    private final String source = "impostazioni";
    /**
     * Passed to openHelp and placed in the add-card dialog data.
     */
    private final String functionCode = "800.123.456";
    /**
     * Public so BancaModelSetters can assign them.
     */
    public transient CreditCardRepository cartaDiCreditoModel;
    public transient MemberRepository aderenteModel;

    /**
     * Cancels the old feed before storing the new one, so a second subscribe does not leave the
     * earlier observable running.
     */
    private final void replaceSubscription(final ChangeObservable<CreditCard> subscription) {
        final ChangeObservable<CreditCard> oldSubscription = this.subscription;
        if (oldSubscription != null) {
            oldSubscription.cancel();
        }

        this.subscription = subscription;
    }

    /**
     * Keeps at most getMaxCards cards, in list order. With five cards and a limit of 3 it returns
     * the first three; with fewer cards it returns them all.
     */
    private final List<CreditCard> visibleCards() {
        return CollectionsKt.take(this.cards, getMaxCards());
    }

    /**
     * visibleCards never exceeds the limit, so this is true only while fewer than 3 cards exist: 2
     * cards gives true, and 3 or more gives false.
     */
    private final boolean hasRoomForCard() {
        return visibleCards().size() < getMaxCards();
    }

    /**
     * Maps a card to a list row holding the circuit icon and label, the last four characters of
     * the number (the whole number if it is shorter), and the expiry date.
     */
    private final CartaCreditoViewHolder.CartaCreditoLayout buildCardItem(
            final CreditCard card) {
        return new CartaCreditoViewHolder.CartaCreditoLayout(card.getCircuit().getIcon(),
                card.getCircuit().getLabel(), StringsKt.takeLast(card.getNumber(), 4),
                card.getExpiryDate());
    }

    /**
     * Goes through BancaPresenterDefaults.defaultOnAttached, which forwards to
     * ViewModelLifecycle's default onCleared.
     */
    @Override
    public void onCleared() {
        BancaPresenterDefaults.defaultOnAttached(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    /**
     * Fixed limit of 3 used by visibleCards and hasRoomForCard, and through them by the add-card
     * button state.
     */
    @Override
    public int getMaxCards() {
        return 3;
    }

    /**
     * Shows progress and fetches all cards. On the main thread it then stops loading. Only when
     * there is no error and the list is non-null does it set loaded, show content and render one
     * row per fetched card. hideLoading runs in every outcome, and the value fetchAll returns at
     * once is not used here.
     */
    @Override
    public void reloadCards() {
        final BancaView view = this.getView();
        if (view != null) {
            view.showProgress(true, null);
        }

        // View updates are posted to the main thread instead of running inside the repository
        // callback.
        cartaDiCreditoModel.fetchAll(false, (fetchedCards, error) -> {
            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                final BancaView view1 = getView();
                if (view1 != null) {
                    view1.setLoading(false);
                }

                if (error == null) {
                    if (fetchedCards != null) {
                        this.loaded = true;
                        final BancaView contentView = getView();
                        if (contentView != null) {
                            contentView.showContent();
                        }

                        final BancaView listView = getView();
                        if (listView != null) {
                            // Presizes the list to the collection's size, or to 10 when the
                            // iterable's size isn't known.
                            final ArrayList<CartaCreditoViewHolder.CartaCreditoLayout> items =
                                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fetchedCards, 10));
                            for (final CreditCard card : fetchedCards) {
                                items.add(buildCardItem(card));
                            }
                            listView.showCardItems(items);
                        }
                    }
                }

                final BancaView view2 = this.getView();
                if (view2 != null) {
                    view2.hideLoading();
                }

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds rows only from visibleCards, so it returns at most 3 items; an empty cards list gives
     * an empty result.
     */
    @Override
    public List<CartaCreditoViewHolder.CartaCreditoLayout> getCardItems() {
        final List<CreditCard> visible = this.visibleCards();
        final ArrayList<CartaCreditoViewHolder.CartaCreditoLayout> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visible, 10));

        for (final CreditCard card : visible) {
            items.add(this.buildCardItem(card));
        }

        return items;
    }

    /**
     * Asks the repository to refresh. Whatever the result, it then stops the refresh indicator and
     * shows content; the list and error passed to the callback are not inspected.
     */
    @Override
    public void refreshCards() {
        cartaDiCreditoModel.refresh(false, (list, error) -> {
            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                final BancaView view1 = getView();
                if (view1 != null) {
                    view1.setRefreshing(false);
                }

                final BancaView view2 = getView();
                if (view2 != null) {
                    view2.showContent();
                }

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    public BancaView getView() {
        return this.view;
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Shows progress and sends the card id to the repository's payWithCard, reacting only to
     * whether an error comes back. On error it clears loading and shows the card-not-deleted
     * popup. On success it shows content and hides progress.
     */
    @Override
    public void deleteCard(final String withId) {
        final BancaView view = this.getView();
        if (view != null) {
            view.showProgress(true, null);
        }

        cartaDiCreditoModel.payWithCard(withId, (error) -> {
            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                if (error != null) {
                    final BancaView loadingView = getView();
                    if (loadingView != null) {
                        loadingView.setLoading(false);
                    }

                    final PopupConfig popup = new PopupConfig(
                            R.string.impostazioni_carta_non_eliminata_title,
                            R.string.impostazioni_carta_non_eliminata_descr,
                            R.drawable.icn_attention_modal, R.string.ok, null, false,
                            null, null, null, null, null, null, null, 8176, null);
                    final BancaView dialogView = getView();
                    if (dialogView != null) {
                        dialogView.showDialog(popup);
                    }
                } else {
                    final BancaView contentView = getView();
                    if (contentView != null) {
                        contentView.showContent();
                    }

                    final BancaView progressView = getView();
                    if (progressView != null) {
                        // finishDeletion is passed as the hide callback, so it runs only after the
                        // progress hide completes.
                        progressView.showProgress(false, () -> {
                            final BancaView deletedView = getView();
                            if (deletedView != null) {
                                deletedView.finishDeletion();
                            }

                            return Unit.INSTANCE;
                        });
                    }
                }

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds an informational popup about the interrupted registration and shows it only if a view
     * is attached; no state changes.
     */
    @Override
    public void showInterruptedMessage() {
        final PopupConfig popupConfig = new PopupConfig(
                R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_title,
                R.string.impostazioni_metodi_di_pagamento_registra_carta_interrotto_description,
                R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null,
                null, null, null, null, 8176, null);
        final BancaView view = this.getView();
        if (view != null) {
            view.showDialog(popupConfig);
        }

    }

    /**
     * Opens help keyed by functionCode.
     */
    @Override
    public void showHelp() {
        final BancaView view = this.getView();
        if (view != null) {
            view.openHelp(this.functionCode);
        }
    }

    /**
     * Replaces any earlier feed with a new observeAll feed through replaceSubscription, which
     * cancels the old feed, and then works on the feed now stored in subscription.
     */
    @Override
    public void subscribeCards() {
        this.replaceSubscription(cartaDiCreditoModel.observeAll());
        final ChangeObservable<CreditCard> current = this.subscription;
        if (current != null) {
            current.addChangeListener(this);
        }

        final ChangeObservable<CreditCard> started = this.subscription;
        if (started != null) {
            started.removeAllListeners();
        }
    }

    /**
     * Packs functionCode and the given description into the dialog data and asks the view to show
     * it.
     */
    @Override
    public void addCard(final String description) {
        final BancaView view = this.getView();
        if (view != null) {
            view.showAddCardRequest(
                    new RegistrazioneCartaFallitaDialogFragment.LayoutData(functionCode,
                            description));
        }
    }

    /**
     * Delegates to the interface default, which returns true whatever the card count. The add
     * button's enabled state is set separately from hasRoomForCard in onChanged.
     */
    @Override
    public boolean isAddAllowed() {
        return BancaPresenterDefaults.defaultIsAddAllowed(this);
    }

    /**
     * Stores the new list first, so visibleCards, getCardItems and onCardClick see it. Then, on
     * the main thread, it clears loading, renders one row per element of updatedData, and enables
     * the add button only while fewer than 3 cards exist. changeType and position are not used.
     * Each element is cast to CreditCard before mapping, so the list must contain only cards.
     */
    @Override
    public void onChanged(final List updatedData,
                          final ChangeType changeType,
                          final Integer position) {
        this.cards = updatedData;
        BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
            final BancaView view = getView();
            if (view != null) {
                view.setLoading(false);
            }

            final BancaView listView = this.getView();
            if (listView != null) {
                final ArrayList<CartaCreditoViewHolder.CartaCreditoLayout> items =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updatedData, 10));

                for (final Object item : updatedData) {
                    items.add(this.buildCardItem((CreditCard) item));
                }

                listView.showCardItems(items);
            }

            final BancaView addView = getView();
            if (addView != null) {
                addView.setAddCardEnabled(this.hasRoomForCard());
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Shows progress, then immediately renders the cards that fetchAll returns, marking loaded and
     * showing content without waiting. The callback later clears loading. On success it sets
     * loaded and shows content again; on error it shows the generic error popup.
     */
    @Override
    public void loadCards() {
        final BancaView view = this.getView();
        if (view != null) {
            view.showProgress(true, null);
        }

        // restituisce subito le carte già disponibili, la callback segnala l'esito del caricamento
        final Iterable storedCards = cartaDiCreditoModel.fetchAll(false, (fetchedCards, error) -> {
            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                final BancaView view1 = getView();
                if (view1 != null) {
                    view1.setLoading(false);
                }

                if (error == null) {
                    this.loaded = true;
                    final BancaView viewContent = this.getView();
                    if (viewContent != null) {
                        viewContent.showContent();
                    }
                } else {
                    final BancaView viewError = this.getView();
                    if (viewError != null) {
                        viewError.showDialog(PopupConfig.Companion.genericErrorPopup());
                    }
                }

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // Because this is set here as well, isLoaded is true as soon as the stored cards are
        // shown, even if the callback later reports an error.
        this.loaded = true;
        final BancaView viewFinal = this.getView();
        if (viewFinal != null) {
            viewFinal.showContent();
        }

        final BancaView listView = this.getView();
        if (listView != null) {
            final ArrayList<CartaCreditoViewHolder.CartaCreditoLayout> items =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedCards, 10));

            for (final Object item : storedCards) {
                items.add(this.buildCardItem((CreditCard) item));
            }

            listView.showCardItems(items);
        }
    }

    /**
     * Requests a registration session using the current member's full name, or an empty name when
     * there is no member or no name. On success, a JsonElement body is read as an object and its
     * hostedpageurl string is opened together with returnPath and source. Any error shows the
     * generic error popup.
     */
    @Override
    public void requestAddCardPage() {
        final BancaView view = this.getView();
        if (view != null) {
            view.showProgress(true, null);
        }

        final Aderente aderente = aderenteModel.getCurrentMember();
        String memberName;
        if (aderente == null || (memberName = aderente.getFullName()) == null) {
            memberName = "";
        }
        cartaDiCreditoModel.requestCardRegistration(
                memberName,
                returnPath,
                source,
                (networkResponse) -> {
                    BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                        final BancaView loadingView = this.getView();
                        if (loadingView != null) {
                            loadingView.setLoading(false);
                        }

                        if (networkResponse.getError() == null) {
                            final Object body = networkResponse.getBody();
                            // A body that is not a JsonElement becomes null, so the hosted page is
                            // not opened and only loading is cleared.
                            final JsonElement obj = (JsonElement) (!(body instanceof JsonElement) ? null : body);
                            if (obj != null) {
                                final JsonElement urlElement = obj.getAsJsonObject().get("hostedpageurl");
                                final String url = urlElement.getAsString();
                                final BancaView pageView = getView();
                                if (pageView != null) {
                                    pageView.openHostedPage(url, returnPath, source);
                                }
                            }
                        } else {
                            final BancaView errorView = getView();
                            if (errorView != null) {
                                errorView.showDialog(PopupConfig.Companion.genericErrorPopup());
                            }
                        }

                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Replaces the current view; passing null turns later UI updates into no-ops.
     */
    @Override
    public void attachView(final BancaView view) {
        this.view = view;
    }

    /**
     * Cancels the current feed but keeps the reference. A later subscribeCards cancels it again
     * through replaceSubscription before storing the new feed.
     */
    @Override
    public void unsubscribe() {
        final ChangeObservable<CreditCard> current = this.subscription;
        if (current != null) {
            current.cancel();
        }

    }

    /**
     * index refers to the capped visible list, so it must lie between 0 and visibleCards().size()
     * - 1; index 1 picks the second card. An index outside that range makes get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onCardClick(final int index) {
        final CreditCard card = this.visibleCards().get(index);
        final EliminaCartaDialogFragment.LayoutData layoutData = new EliminaCartaDialogFragment.LayoutData(
                card.getId(), card.getNumber());
        final BancaView view = this.getView();
        if (view != null) {
            view.showCardDetail(layoutData);
        }
    }
}
