/*
 * Drives the payment step of a booking. It keeps the list of saved cards and turns each one into
 * display data for a card spinner. It writes the chosen payment method and card into the shared
 * BookingState. Loading, adding and registering cards each go through CreditCardRepository with a
 * callback that posts its work to the main thread through BackgroundExecutor before it touches the
 * view. Every view call is guarded by a null check on the fragment field, so while no fragment is
 * attached the state still changes but nothing is shown. send hands the assembled booking to the
 * fragment, and onSendResult then receives its outcome.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.errors.network.NetworkErrorException;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prenotazione.MetodoPagamento;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment;
import it.melvaro.moonshotdev.ui.prenotazione.BookingState;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * As an AndroidX ViewModel this object can outlive a single fragment instance. setFragment
 * attaches the current view, and the booking being built lives in flowManager, not here.
 */
public final class PrenotazionePagamentoPresenter extends ViewModel {
    /**
     * Shared booking state. Payment method and card are written into it, and the member,
     * structure, doctor, targets and slots are read from it when sending. It is set through
     * setFlowManager, which rejects null.
     */
    public BookingState flowManager;

    /**
     * Supplies the session locale used to format card expiry dates, and the payment settings:
     * support phone number, contract code and redirect URL. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    public transient AppConfiguration configuration;

    /**
     * Consulted only by send, and only when the booking has slots, to check storage read and write
     * permissions.
     */
    public transient PermissionManager permissionManager;

    public transient PrenotazioneManager prenotazioneManager;

    /**
     * Source of the current member, whose full name is passed to card registration.
     */
    public transient MemberRepository aderenteModel;

    /**
     * Repository behind fetching, adding and registering cards. Each call reports back through a
     * callback object built in the calling method.
     */
    public transient CreditCardRepository cartaDiCreditoModel;

    /**
     * View being driven. It is null while detached, and each use checks it first.
     */
    private transient PrenotazionePagamentoFragment fragment;

    /**
     * Cards last stored by loadCards, starting empty. Spinner positions map to indices here
     * because getCardItems and loadCards build items in list order, and selectCard reads the same
     * index back.
     */
    private List<CreditCard> cards = CollectionsKt.emptyList();


    /**
     * Builds the title, short expiry and spoken description for one card. Every '*' is removed
     * from the masked number and each remaining character is followed by a space, so "****1234"
     * becomes "1 2 3 4 ". This lets the description read the digits one by one. Expiry is
     * formatted twice in the session locale: "MM yyyy" for the short label and "MMMM yyyy" with
     * the full month name for the description.
     */
    private final CreditCardData toCardData(CreditCard card) {
        Locale locale = configuration.getSessionStore().getLocale();
        SimpleDateFormat compactFormat = new SimpleDateFormat("MM yyyy", locale);

        Locale locale1 = configuration.getSessionStore().getLocale();
        SimpleDateFormat full = new SimpleDateFormat("MMMM yyyy", locale1);

        // The false argument makes the match case-sensitive, and every occurrence is replaced, not
        // only the first.
        String asterisks = StringsKt.replace(card.getNumber(), "*", "", false);
        String accessibleAsterisks = "";
        // Visible card digits, each followed by a space
        for (int i = 0; i < asterisks.length(); i++) {
            accessibleAsterisks = accessibleAsterisks + (asterisks.charAt(i) + " ");
        }

        String scadenza = compactFormat.format(card.getExpiryDate());
        String dataScadenzaLunga = full.format(card.getExpiryDate());

        // The title keeps the masked number as it is; only the description uses the spaced digits.
        String title = card.getCircuit().getLabel() + " - " + card.getNumber();
        String description = card.getCircuit().getLabel() + ". Termina con " + accessibleAsterisks + ". Scadenza: " + dataScadenzaLunga;
        return new CreditCardData(title, scadenza, description);
    }

    /**
     * Switches the booking to account payment through flowManager, resets the card spinner, ticks
     * the account radio and then re-evaluates the continue button. The button is checked last so
     * it sees the state after useConto.
     */
    private final void selectAccount() {
        flowManager.useConto();
        selectDefaultCard();

        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.selectContoRadio();
        }

        PrenotazionePagamentoFragment fragment1 = this.fragment;
        if (fragment1 != null) {
            fragment1.setContinueEnabled(hasValidPayment());
        }
    }

    /**
     * With exactly one card, index 0 is preselected. With zero or several cards the spinner
     * selection is cleared by passing null. This method writes nothing into flowManager itself;
     * only selectCard stores a card.
     */
    private final void selectDefaultCard() {
        if (cards.size() == 1) {
            PrenotazionePagamentoFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.selectCardSpinnerItem(Integer.valueOf(0));
                return;
            }
            return;
        }
        PrenotazionePagamentoFragment fragment1 = this.fragment;
        if (fragment1 != null) {
            fragment1.selectCardSpinnerItem((Integer) null);
        }
    }

    /**
     * Static bridges to private members, used from the callback classes built inside loadCards.
     */
    public static final CreditCardData cardDataOf(PrenotazionePagamentoPresenter presenter, CreditCard creditCard) {
        return presenter.toCardData(creditCard);
    }

    public static final List getCards(PrenotazionePagamentoPresenter presenter) {
        return presenter.cards;
    }

    public static final void selectDefault(PrenotazionePagamentoPresenter presenter) {
        presenter.selectDefaultCard();
    }

    public static final void setCards(PrenotazionePagamentoPresenter presenter, List list) {
        presenter.cards = list;
    }

    /**
     * Shows the progress dialog and asks the repository to add the card identified by walletId. On
     * success the new card goes into flowManager and send runs at once, which shows the dialog
     * again and leaves it up. On failure the dialog is hidden and a server error popup appears.
     */
    public final void addCard(String walletId) {
        Intrinsics.checkParameterIsNotNull(walletId, "walletId");
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showConfirmDialog(true, null);
        }
        CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
        // The Intrinsics call throws, so execution never reaches the addCard call with a null
        // repository.
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }
        final class AddCardCallback extends Lambda<Unit> implements Function2<CreditCard, Throwable, Unit> {
            public final void handle(CreditCard card, Throwable throwable) {
                final class AddCardRunnable extends Lambda<Unit> implements Function0<Unit> {
                    public final void execute() {
                        // Success needs both a card and no throwable. A null card without an error
                        // still takes the failure branch.
                        if (throwable == null && card != null) {
                            PrenotazionePagamentoPresenter.this.getFlowManager().useCreditCard(card);
                            PrenotazionePagamentoPresenter.this.send();
                        } else {
                            PrenotazionePagamentoFragment fragment = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment != null) {
                                fragment.showConfirmDialog(false, null);
                            }
                            PrenotazionePagamentoFragment fragment1 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment1 != null) {
                                fragment1.showPopup(PopupConfig.Companion.serverErrorPopup(), null);
                            }
                        }
                    }
                    AddCardRunnable() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                }
                // Result handling is posted to the main thread with no delay, because it updates
                // the view.
                BackgroundExecutor.Companion.runOnMainThread(0L, new AddCardRunnable());
            }

            @Override
            public Unit invoke(CreditCard card, Throwable throwable) {
                handle(card, throwable);
                return Unit.INSTANCE;
            }

            AddCardCallback() {
                super(2);
            }
        }
        cartaDiCreditoModel.addCard(walletId, new AddCardCallback());
    }

    /**
     * Dials the payment support number taken from configuration.
     */
    public final void callNumber() {
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.callNumber(getNumberToCall());
        }
    }

    /**
     * Writes the method into the booking first, so the checks below see it. For card payment, a
     * single card is picked through selectCard(0). With zero or several cards and no card id yet,
     * the card selector is revealed. If a card id is already set, nothing changes. Example: two
     * cards and no id make the selector visible, and hasValidPayment then returns false, so
     * continue stays disabled.
     */
    public final void changePaymentMethod(MetodoPagamento metodoDiPagamento) {
        Intrinsics.checkParameterIsNotNull(metodoDiPagamento, "metodoDiPagamento");
        updatePaymentMethod(metodoDiPagamento);

        // Enum values other than these two only get the method written and the continue button
        // refreshed.
        switch (metodoDiPagamento) {
            case CARTA_DI_CREDITO:
                if (cards.size() == 1) {
                    selectCard(0);
                } else if (flowManager.getBooking().getCartaDiCreditoId() == null) {
                    PrenotazionePagamentoFragment fragment1 = this.fragment;
                    if (fragment1 != null) {
                        fragment1.setSelectCardVisible(true);
                    }
                }
                break;

            case CONTO:
                selectAccount();
                break;
        }

        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setContinueEnabled(hasValidPayment());
        }
    }

    /**
     * Maps the stored cards in order, so item positions match indices into cards. The initial
     * capacity is the list size.
     */
    public final List<CreditCardData> getCardItems() {
        List<CreditCard> cards = this.cards;
        ArrayList<CreditCardData> cardItems = new ArrayList<CreditCardData>(CollectionsKt.collectionSizeOrDefault(cards, 10));
        for (CreditCard card : cards) {
            CreditCardData cardData = toCardData(card);
            cardItems.add(cardData);
        }
        return cardItems;
    }

    /**
     * Throws UninitializedPropertyAccessException when the field is unset, so the trailing throw
     * is never reached.
     */
    public final AppConfiguration getConfiguration() {
        AppConfiguration appConfiguration = this.configuration;
        if (appConfiguration != null) {
            return appConfiguration;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configuration");
        throw null;
    }

    public final CreditCard getCreditCard() {
        return this.flowManager.getCreditCard();
    }

    public final PrenotazionePagamentoFragment getFragment() {
        return this.fragment;
    }

    /**
     * String resource shown as the card spinner hint.
     */
    public final int getPlaceholder() {
        return R.string.prenotazione_pagamento_carte_di_credito_placeholder;
    }

    /**
     * A booking with no method set reads as account payment.
     */
    public final MetodoPagamento getPaymentMethod() {
        MetodoPagamento method = flowManager.getBooking().getMetodoDiPagamento();
        return method == null ? MetodoPagamento.CONTO : method;
    }

    public final BookingState getFlowManager() {
        return this.flowManager;
    }

    /**
     * Card payment counts as valid only once the booking holds a card id; account payment and any
     * other method need nothing more. Example: method unset resolves to CONTO, so the result is
     * true.
     */
    public final boolean hasValidPayment() {
        boolean valid;
        switch (getPaymentMethod()) {
            case CARTA_DI_CREDITO:
                if (flowManager.getBooking().getCartaDiCreditoId() != null) {
                    valid = true;
                } else {
                    valid = false;
                }
                break;
            case CONTO:
                valid = true;
                break;
            default:
                // The remaining payment method needs no further data
                valid = true;
                break;
        }
        return valid;
    }

    public final void load() {
        // Nothing to do
    }

    /**
     * Shows the progress dialog and fetches every card; the false argument is passed through
     * unchanged. On failure or a null list the flow falls back to account payment, hides the
     * selector and the register control, empties the spinner and shows a caution popup. On success
     * the list is stored and the spinner is filled. A card id already in the booking is reselected
     * by its index; otherwise the default selection is applied. Both paths then refresh the method
     * UI, the continue button and the dialog.
     */
    public final void loadCards() {
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showConfirmDialog(true, null);
        }
        CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }
        final class CardsCallback extends Lambda<Unit> implements Function2<List<? extends CreditCard>, Throwable, Unit> {
            public final void handle(List<CreditCard> list, Throwable throwable) {
                final class CardsRunnable extends Lambda<Unit> implements Function0<Unit> {
                    public final void execute() {
                        final String booking;
                        int selectedCardIndex;
                        if ((list == null) || throwable != null) {
                            // This runs before cards is changed, so on failure the previously
                            // stored list is kept.
                            PrenotazionePagamentoPresenter.this.changePaymentMethod(MetodoPagamento.CONTO);
                            PrenotazionePagamentoFragment fragment1 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment1 != null) {
                                fragment1.setSelectCardVisible(false);
                            }
                            PrenotazionePagamentoFragment fragment11 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment11 != null) {
                                fragment11.setRegisterCardVisible(false);
                            }
                            PrenotazionePagamentoFragment fragment21 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment21 != null) {
                                fragment21.setPaymentMethods(CollectionsKt.<CreditCardData>emptyList());
                            }
                            PrenotazionePagamentoFragment fragment2 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment2 != null) {
                                fragment2.showPopup(PopupConfig.Companion.cautionPopup(), null);
                            }
                        } else {
                            setCards(PrenotazionePagamentoPresenter.this, list);
                            PrenotazionePagamentoFragment fragment = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment != null) {
                                // The selector is shown only when at least one card came back.
                                fragment.setSelectCardVisible(!getCards(PrenotazionePagamentoPresenter.this).isEmpty());
                            }
                            PrenotazionePagamentoFragment fragment2 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment2 != null) {
                                // No further card can be added once three are saved
                                boolean maxCardsReached = true;
                                // Example: three saved cards hide the register control, and two
                                // keep it visible.
                                if (getCards(PrenotazionePagamentoPresenter.this).size() < 3) {
                                    maxCardsReached = false;
                                }
                                fragment2.setRegisterCardVisible(!maxCardsReached);
                            }
                            ArrayList<CreditCardData> cardItems = new ArrayList<CreditCardData>(CollectionsKt.collectionSizeOrDefault(getCards(PrenotazionePagamentoPresenter.this), 10));
                            for (CreditCard card : (List<CreditCard>) getCards(PrenotazionePagamentoPresenter.this)) {
                                cardItems.add(PrenotazionePagamentoPresenter.cardDataOf(PrenotazionePagamentoPresenter.this, card));
                            }
                            PrenotazionePagamentoFragment fragment3 = PrenotazionePagamentoPresenter.this.getFragment();
                            if (fragment3 != null) {
                                fragment3.setPaymentMethods(cardItems);
                            }
                            // Looks up the booking's stored card id among the fetched cards,
                            // matching it against each card's backend id.
                            booking = PrenotazionePagamentoPresenter.this.getFlowManager().getBooking().getCartaDiCreditoId();
                            if (booking != null) {
                                Iterator iterator = getCards(PrenotazionePagamentoPresenter.this).iterator();
                                selectedCardIndex = 0;
                                // Linear search for the matching index. With ids A, B, C and
                                // booking id B the result is 1; an id not in the list gives -1,
                                // and that -1 is passed to the spinner as it is.
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        selectedCardIndex = -1;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(((CreditCard) iterator.next()).getIdBackend(), booking)) {
                                        break;
                                    }
                                    selectedCardIndex++;
                                }
                                boolean selected;
                                PrenotazionePagamentoFragment fragment4 = PrenotazionePagamentoPresenter.this.getFragment();
                                if (fragment4 != null) {
                                    fragment4.selectCardSpinnerItem(Integer.valueOf(selectedCardIndex));
                                    selected = true;
                                } else {
                                    selected = false;
                                }
                                // Falls back to the default selection when no fragment received
                                // the index.
                                if (!selected) {
                                    selectDefault(PrenotazionePagamentoPresenter.this);
                                }
                            } else {
                                selectDefault(PrenotazionePagamentoPresenter.this);
                            }
                        }
                        // These three updates run after both branches, so the dialog is hidden
                        // whether or not loading succeeded.
                        PrenotazionePagamentoFragment fragment = PrenotazionePagamentoPresenter.this.getFragment();
                        if (fragment != null) {
                            fragment.updatePaymentMethodUi(PrenotazionePagamentoPresenter.this.getPaymentMethod());
                        }
                        PrenotazionePagamentoFragment fragment1 = PrenotazionePagamentoPresenter.this.getFragment();
                        if (fragment1 != null) {
                            fragment1.setContinueEnabled(PrenotazionePagamentoPresenter.this.hasValidPayment());
                        }
                        PrenotazionePagamentoFragment fragment2 = PrenotazionePagamentoPresenter.this.getFragment();
                        if (fragment2 != null) {
                            fragment2.showConfirmDialog(false, null);
                        }
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    CardsRunnable() {
                        super(0);
                    }
                }
                BackgroundExecutor.Companion.runOnMainThread(0L, new CardsRunnable());
            }

            @Override
            public Unit invoke(List<? extends CreditCard> list, Throwable throwable) {
                handle((List) list, throwable);
                return Unit.INSTANCE;
            }

            CardsCallback() {
                super(2);
            }
        }
        // The value fetchAll returns is stored right away, before the callback runs; on success
        // the callback replaces it through setCards.
        cards = cartaDiCreditoModel.fetchAll(false, new CardsCallback());
    }

    /**
     * Support number read from payment settings; throws when configuration is unset.
     */
    private final String getNumberToCall() {
        AppConfiguration appConfiguration = this.configuration;
        if (appConfiguration != null) {
            return appConfiguration.getPaymentSettings().getPhoneNumber();
        }
        Intrinsics.throwUninitializedPropertyAccessException("configuration");
        throw null;
    }

    /**
     * Delegates back navigation to the fragment.
     */
    public final void onBack() {
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.goBack();
        }
    }

    /**
     * Reacts only to the tag send gives its missing-permission popup, by opening app settings. The
     * hashCode test is a quick filter; equals decides the match. Any other identifier is ignored.
     */
    public final void onPermissionDialogAction(String identifier) {
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        String str = identifier;
        if (str.hashCode() == 1147754291 && str.equals("SEND_PRENOTAZIONE_NO_PERMISSION_ERROR_DIALOG")) {
            PrenotazionePagamentoFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.openSettings();
            }
        }
    }

    /**
     * Hides the progress dialog and calls setLoadingVisible(true), the opposite of the false set
     * in send. Network errors get a popup. Any other failure goes to the error screen, including a
     * null result with no throwable, because null is not an instance of NetworkErrorException. A
     * result with no error opens the thank-you screen.
     */
    public final void onSendResult(Prenotazione result, Throwable throwable) {
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showConfirmDialog(false, null);
        }

        PrenotazionePagamentoFragment fragment1 = this.fragment;
        if (fragment1 != null) {
            fragment1.setLoadingVisible(true);
        }

        if (throwable != null || result == null) {
            if (throwable instanceof NetworkErrorException) {
                PrenotazionePagamentoFragment fragment11 = this.fragment;
                if (fragment11 != null) {
                    fragment11.showPopup(PopupConfig.Companion.networkErrorPopup(), null);
                    return;
                }
                return;
            }
            PrenotazionePagamentoFragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.openErrorScreen();
                return;
            }
            return;
        }
        PrenotazionePagamentoFragment fragment3 = this.fragment;
        if (fragment3 != null) {
            fragment3.openThankYouScreen(result);
        }
    }

    /**
     * Builds the layout data from the support number and the caller's description, then shows it.
     */
    public final void openBankLayout(String description) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showBankLayoutFragment(new RegistrazioneCartaFallitaDialogFragment.LayoutData(getNumberToCall(), description));
        }
    }

    /**
     * Requests a hosted card-registration page for the current member, using an empty name when
     * there is no member or no name. The contract code and redirect URL come from payment
     * settings. On the main thread the dialog is hidden. An error shows a server error popup. A
     * JSON body opens registration at its hostedpageurl. A body that is not JSON does nothing
     * further.
     */
    public final void registerCard() {
        PrenotazionePagamentoFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showConfirmDialog(true, null);
        }
        CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        }
        Aderente user = aderenteModel.getCurrentMember();
        String name = user != null ? user.getFullName() : null;
        // A missing member or name becomes an empty string, so registration is still requested.
        String username = name != null ? name : "";
        AppConfiguration appConfiguration = this.configuration;
        if (appConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }
        String contractCode = appConfiguration.getPaymentSettings().getContractCode();
        AppConfiguration appConfiguration1 = this.configuration;
        if (appConfiguration1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }
        String url = appConfiguration1.getPaymentSettings().getRedirectUrl();
        final class RegistrationCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
            public final void handle(ApiResponse networkResponse) {
                Intrinsics.checkParameterIsNotNull(networkResponse, "networkResponse");
                final class RegistrationRunnable extends Lambda<Unit> implements Function0<Unit> {
                    public final void execute() {
                        PrenotazionePagamentoFragment fragment = PrenotazionePagamentoPresenter.this.getFragment();
                        if (fragment != null) {
                            fragment.showConfirmDialog(false, null);
                        }
                        Throwable error = networkResponse.getError();
                        if (error == null) {
                            Object response = networkResponse.getBody();
                            // Any body that is not a JsonElement becomes null here and ends the
                            // handler silently.
                            JsonElement json = response instanceof JsonElement ? (JsonElement) response : null;
                            if (json != null) {
                                // getAsJsonObject throws if the body is not an object, and the
                                // null check below throws if the key is absent.
                                JsonElement complectURLOfGetRequest = json.getAsJsonObject().get("hostedpageurl");
                                Intrinsics.checkExpressionValueIsNotNull(complectURLOfGetRequest, "obj[CartaDiCreditoModel.HOSTED_PAGE_URL]");
                                String complectURLOfGetRequest2 = complectURLOfGetRequest.getAsString();
                                PrenotazionePagamentoFragment fragment1 = PrenotazionePagamentoPresenter.this.getFragment();
                                if (fragment1 != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(complectURLOfGetRequest2, "url");
                                    // Contract code and redirect URL are read again from
                                    // configuration here, not taken from the locals captured
                                    // before the request.
                                    fragment1.openCardRegistration(complectURLOfGetRequest2, PrenotazionePagamentoPresenter.this.getConfiguration().getPaymentSettings().getContractCode(), PrenotazionePagamentoPresenter.this.getConfiguration().getPaymentSettings().getRedirectUrl());
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        PrenotazionePagamentoFragment fragment11 = PrenotazionePagamentoPresenter.this.getFragment();
                        if (fragment11 != null) {
                            fragment11.showPopup(PopupConfig.Companion.serverErrorPopup(), null);
                        }
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    RegistrationRunnable() {
                        super(0);
                    }
                }
                BackgroundExecutor.Companion.runOnMainThread(0L, new RegistrationRunnable());
            }

            @Override
            public Unit invoke(ApiResponse networkResponse) {
                handle(networkResponse);
                return Unit.INSTANCE;
            }

            RegistrationCallback() {
                super(1);
            }
        }
        cartaDiCreditoModel.requestCardRegistration(username, contractCode, url, new RegistrationCallback());
    }

    /**
     * Sends the booking only when payment is valid. If the booking has slots, storage read and
     * write permissions are checked first; when they are missing, a popup tagged for
     * onPermissionDialogAction is shown and nothing is sent. Otherwise the resolved method is
     * written, the progress dialog is shown and every booking part is handed to the fragment. When
     * payment is invalid, an error matching the method is shown instead.
     */
    public final void send() {
        if (hasValidPayment()) {
            if (this.flowManager.hasSlots()) {
                PermissionManager permissionManager = this.permissionManager;
                if (permissionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                }
                if (!permissionManager.hasPermissions(PermissionType.WRITE_EXTERNAL_STORAGE, PermissionType.READ_EXTERNAL_STORAGE)) {
                    // Popup with the no-permission title, description and attention icon; settings
                    // is the main action and cancel the secondary one.
                    PopupConfig popupConfig = new PopupConfig(Integer.valueOf(R.string.prenotazione_send_service_no_permission_error_title), Integer.valueOf(R.string.prenotazione_send_service_no_permission_error_description), Integer.valueOf(R.drawable.icn_attention_modal), R.string.all_settings, Integer.valueOf(R.string.all_cancel), false, null, null, null, null, null, null, null, 8160, null);
                    PrenotazionePagamentoFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.showPopup(popupConfig, "SEND_PRENOTAZIONE_NO_PERMISSION_ERROR_DIALOG");
                        return;
                    }
                    return;
                }
            }

            // Writes the resolved method, so a booking with none set is sent as an account
            // payment.
            flowManager.getBooking().setMetodoDiPagamento(getPaymentMethod());

            PrenotazionePagamentoFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.showConfirmDialog(true, null);
            }
            PrenotazionePagamentoFragment fragment1 = this.fragment;
            if (fragment1 != null) {
                fragment1.setLoadingVisible(false);
            }
            PrenotazionePagamentoFragment fragment2 = this.fragment;
            if (fragment2 != null) {
                Aderente aderente = flowManager.getSelection();
                if (aderente == null) {
                    // A selected member is required at this point; without one a
                    // NullPointerException is thrown. This is reached only while a fragment is
                    // attached.
                    Intrinsics.throwNpe();
                }
                Prenotazione prenotazione = flowManager.getBooking();
                Struttura struttura = flowManager.getStructure();
                Doctor doctor = flowManager.getRecipient();
                List<Prestazione> prestazioni = flowManager.getTargets();
                CreditCard creditCard = flowManager.getCreditCard();
                List<Attachment> attachments = flowManager.getSlots();
                fragment2.startSendPrenotazione(aderente, prenotazione, struttura, doctor, prestazioni, creditCard, attachments);
                return;
            }
            return;
        }
        // Reached only when hasValidPayment fails; each method maps to its own selection error.
        switch (getPaymentMethod()) {
            case CONTO:
                PrenotazionePagamentoFragment fragment11 = this.fragment;
                if (fragment11 != null) {
                    fragment11.showSelectAccountError();
                    return;
                }
                return;
            case CARTA_DI_CREDITO:
                PrenotazionePagamentoFragment fragment3 = this.fragment;
                if (fragment3 != null) {
                    fragment3.showSelectCardError();
                    return;
                }
                return;
        }
    }

    /**
     * An index outside the list, negative or too large, makes getOrNull return null and the call
     * does nothing; selectCard(-1) is an example. Otherwise the card is stored in flowManager,
     * passed to the fragment, and the continue button is re-evaluated.
     */
    public final void selectCard(int cardIndex) {
        CreditCard card = CollectionsKt.getOrNull(cards, cardIndex);
        if (card != null) {
            this.flowManager.useCreditCard(card);
            PrenotazionePagamentoFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.proceedWithCard(card);
            }
            PrenotazionePagamentoFragment fragment1 = this.fragment;
            if (fragment1 != null) {
                fragment1.setContinueEnabled(hasValidPayment());
            }
        }
    }

    /**
     * Rejects null with the Kotlin parameter check.
     */
    public final void setFlowManager(BookingState flowManager) {
        Intrinsics.checkParameterIsNotNull(flowManager, "<set-?>");
        this.flowManager = flowManager;
    }

    /**
     * Passing null detaches the view; later calls then update only state.
     */
    public final void setFragment(PrenotazionePagamentoFragment prenotazionePagamentoFragment) {
        this.fragment = prenotazionePagamentoFragment;
    }

    /**
     * Writes only the method. This method itself leaves the booking's card id as it was.
     */
    public final void updatePaymentMethod(MetodoPagamento value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        flowManager.getBooking().setMetodoDiPagamento(value);
    }
}
