/*
 * Drives the card-payment step of a booking: it loads the member's saved credit cards into a
 * spinner, keeps the chosen card in the shared BookingState, opens a hosted page to register a new
 * card, and starts sending the booking through the fragment. State is split between the
 * BookingState (payment method, card, slots, selected member) and the local cards list, whose
 * order matches the spinner rows passed to setLayouts. Repository callbacks re-post their results
 * to the main thread before they touch the fragment or the cards list. Dependencies are written in
 * from outside, and reading one before it is set throws UninitializedPropertyAccessException. The
 * fragment may be null, in which case UI calls are skipped.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp;

import androidx.lifecycle.ViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonElement;

import it.melvaro.moonshotdev.components.ui.card.CardFormatter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.network.NetworkErrorException;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.BookingState;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PagamentoNonIspViewModel
extends ViewModel
implements CardFormatter
{
    /**
     * Filled in by PagamentoNonIspInjector; each read checks for null first and throws
     * UninitializedPropertyAccessException naming the field.
     */
    public transient AppConfiguration configuration;
    public transient MemberRepository aderenteModel;
    public transient CreditCardRepository cartaDiCreditoModel;
    public transient PermissionManager permissionManager;
    /**
     * Shared booking state; it must be set through setFlowManager before loadCards, startPayment
     * or isPaymentMethodValid run, or they throw.
     */
    public BookingState flowManager;
    /**
     * Nullable view reference: every UI call checks it first, so while it is null those updates
     * are dropped instead of failing.
     */
    private transient PrenotazionePagamentoNonIspFragment fragment;
    /**
     * Cards shown in the spinner, in row order; it starts empty and is replaced by loadCards and
     * by its callback, so canAddCard, selectCardAt and highlightCard read the latest list.
     */
    private List<? extends CreditCard> cards;
    
    public PagamentoNonIspViewModel() {
        this.cards = CollectionsKt.emptyList();
    }
    
    // Accessors used by the callback classes
    public static final void access$highlightCard(final PagamentoNonIspViewModel viewModel, final CreditCard creditCard) {
        viewModel.highlightCard(creditCard);
    }
    
    /**
     * Lets the load callback replace the list without going through loadCards.
     */
    public static final void access$setCards$p(final PagamentoNonIspViewModel viewModel, final List<? extends CreditCard> cards) {
        viewModel.cards = cards;
    }
    
    public static final List<CreditCardData> access$mapToSpinnerItems(final PagamentoNonIspViewModel viewModel, final List<? extends CreditCard> list) {
        return viewModel.mapToSpinnerItems(list);
    }
    
    /**
     * Finds the card's spinner row with indexOf, which relies on CreditCard equality. For example,
     * cards [A, B] and card B give row 1, while a card not in the list gives -1, which becomes a
     * null selection.
     */
    private final void highlightCard(CreditCard creditCard) {
        int index = this.cards.indexOf(creditCard);
        PrenotazionePagamentoNonIspFragment prenotazionePagamentoNonIspFragment = this.fragment;
        if (prenotazionePagamentoNonIspFragment != null) {
            prenotazionePagamentoNonIspFragment.setSelectedCard((index > -1) ? Integer.valueOf(index) : null);
        }
    }
    
    /**
     * Card already chosen earlier in the booking flow; loadCards uses it to restore the selection.
     */
    private final CreditCard getFlowCard() {
        return this.getFlowManager().getCreditCard();
    }
    
    /**
     * Converts the cards to spinner rows in the same order, so row i describes cards[i]; the
     * locale is read from the session store again for each card. Because the configuration check
     * sits inside the loop, an empty list returns an empty result even when configuration is not
     * set.
     */
    private final List<CreditCardData> mapToSpinnerItems(List<? extends CreditCard> list) {
        ArrayList<CreditCardData> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends CreditCard> iterator = list.iterator();
        while (iterator.hasNext()) {
            CreditCard creditCard = iterator.next();
            AppConfiguration appConfiguration = this.configuration;
            if (appConfiguration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configuration");
            }
            Locale locale = appConfiguration.getSessionStore().getLocale();
            collection.add(this.toSpinnerItem(creditCard, locale));
        }
        return collection;
    }
    
    /**
     * Returns the payment settings' phone number, which refreshDescription and submitDescription
     * pass on to the fragment.
     */
    private final String getTransactionCode() {
        AppConfiguration appConfiguration = this.configuration;
        if (appConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }
        return appConfiguration.getPaymentSettings().getPhoneNumber();
    }
    
    /**
     * A non-null card is stored in the booking state, while a null card leaves the stored card as
     * it is. Either way the continue button is then enabled or disabled from isPaymentMethodValid,
     * so choosing a card can unlock the next step.
     */
    private final void applyCard(CreditCard flowCard) {
        if (flowCard != null) {
            BookingState flowManager = this.flowManager;
            if (flowManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            }
            flowManager.useCreditCard(flowCard);
        }
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setContinueEnabled(this.isPaymentMethodValid());
        }
    }
    
    /**
     * Caps saved cards at three: with 2 cards registration stays available, with 3 it is hidden.
     */
    private final boolean canAddCard() {
        return this.cards.size() < 3;
    }
    
    /**
     * CONTO and IN_STRUTTURA need nothing more, and CARTA_DI_CREDITO is valid only once the
     * booking carries a card id. When no method is set yet, the result is false.
     */
    public final boolean isPaymentMethodValid() {
        final BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        final Prenotazione.MetodoPagamento metodoDiPagamento = flowManager.getBooking().getMetodoDiPagamento();
        if (metodoDiPagamento != null) {
            switch (metodoDiPagamento) {
                case CONTO:
                case IN_STRUTTURA: {
                    return true;
                }
                case CARTA_DI_CREDITO: {
                    final BookingState flowManager2 = this.flowManager;
                    if (flowManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flowManager");
                    }
                    return flowManager2.getBooking().getCartaDiCreditoId() != null;
                }
                // Any other enum constant throws instead of returning a value.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return false;
    }
    
    /**
     * Gate for sending the booking: returns silently while the payment method is incomplete.
     */
    public final void startPayment() {
        if (!this.isPaymentMethodValid()) {
            return;
        }
        final BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        // Bookings with slots need both storage permissions. Without them the fragment is asked to
        // request them and nothing is sent, so the payment has to be started again once they are
        // granted.
        if (flowManager.hasSlots()) {
            final PermissionManager permissionManager = this.permissionManager;
            if (permissionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            }
            if (!permissionManager.hasPermissions(PermissionType.WRITE_EXTERNAL_STORAGE, PermissionType.READ_EXTERNAL_STORAGE)) {
                final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.requestStoragePermissions();
                }
                return;
            }
        }
        final BookingState flowManager2 = this.flowManager;
        if (flowManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        // The booking's dataSalvataggio is set to null before sending.
        flowManager2.getBooking().setDataSalvataggio(null);
        final PrenotazionePagamentoNonIspFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            // Loading is shown and false is passed to blockBackKey here; onPaymentResult later
            // passes false and true to the same two calls.
            fragment2.setLoading(true);
        }
        final PrenotazionePagamentoNonIspFragment fragment3 = this.fragment;
        if (fragment3 != null) {
            fragment3.blockBackKey(false);
        }
        final PrenotazionePagamentoNonIspFragment fragment4 = this.fragment;
        // The send itself goes through the fragment, so with no fragment the method stops here.
        if (fragment4 == null) {
            return;
        }
        final BookingState flowManager3 = this.flowManager;
        if (flowManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        // A selected member is required; a null selection throws NullPointerException before
        // anything is sent.
        final Aderente selection = flowManager3.getSelection();
        if (selection == null) {
            Intrinsics.throwNpe();
        }
        final Aderente aderente = selection;
        final BookingState flowManager4 = this.flowManager;
        if (flowManager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        final Prenotazione booking = flowManager4.getBooking();
        final BookingState flowManager5 = this.flowManager;
        if (flowManager5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        final Struttura structure = flowManager5.getStructure();
        final BookingState flowManager6 = this.flowManager;
        if (flowManager6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        final Doctor recipient = flowManager6.getRecipient();
        final BookingState flowManager7 = this.flowManager;
        if (flowManager7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        final List<Prestazione> targets = flowManager7.getTargets();
        final BookingState flowManager8 = this.flowManager;
        if (flowManager8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        // Card and slots are read from the booking state at send time, so the card last stored by
        // applyCard is the one sent.
        final CreditCard creditCard = flowManager8.getCreditCard();
        final BookingState flowManager9 = this.flowManager;
        if (flowManager9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        fragment4.startSendBooking(aderente, booking, structure, recipient, targets, creditCard, flowManager9.getSlots());
    }
    
    /**
     * Hands the payment settings' phone number to the fragment's callNumber; does nothing without
     * a fragment.
     */
    public final void refreshDescription() {
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        fragment.callNumber(this.getTransactionCode());
    }
    
    /**
     * The description must be non-null; it is shown together with the same phone number in the
     * assistance dialog.
     */
    public final void submitDescription(final String description) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        fragment.showAssistanceDialog(this.getTransactionCode(), description);
    }
    
    /**
     * Closes the booking through the fragment when one is attached.
     */
    public final void resetView() {
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        fragment.closeBooking();
    }
    
    /**
     * Ends the loading state and passes true to blockBackKey, then picks a screen. Success needs
     * both a booking and no error, and a NetworkErrorException shows a warning. Anything else,
     * including a null booking with a null error, opens the error screen.
     */
    public final void onPaymentResult(final Prenotazione prenotazione, final Throwable error) {
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setLoading(false);
        }
        final PrenotazionePagamentoNonIspFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            fragment2.blockBackKey(true);
        }
        if (error == null && prenotazione != null) {
            final PrenotazionePagamentoNonIspFragment fragment3 = this.fragment;
            if (fragment3 != null) {
                fragment3.openThankYouScreen(prenotazione);
                return;
            }
            return;
        }
        else if (error instanceof NetworkErrorException) {
            final PrenotazionePagamentoNonIspFragment fragment4 = this.fragment;
            if (fragment4 != null) {
                fragment4.showWarningMessage();
                return;
            }
            return;
        }
        else {
            final PrenotazionePagamentoNonIspFragment fragment5 = this.fragment;
            if (fragment5 != null) {
                fragment5.openErrorScreen();
            }
            return;
        }
    }
    
    /**
     * Re-runs startPayment from the top, so the validity and storage-permission checks are applied
     * again.
     */
    public final void onPaymentConfirmed() {
        this.startPayment();
    }
    
    /**
     * Registers the wallet as a card and, on success, pays with it at once; walletId must be
     * non-null.
     */
    public final void confirmWalletPayment(final String walletId) {
        Intrinsics.checkParameterIsNotNull(walletId, "walletId");
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setLoading(true);
        }
        final PrenotazionePagamentoNonIspFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            // Visibility uses the card count from before the new card is added, since cards is not
            // reloaded here.
            fragment2.setRegisterCardVisible(this.canAddCard());
        }
        final CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }
        // Repository callback that only re-posts the result to the main thread with no delay, so
        // the handler's fragment and booking-state updates run there.
        final class AddCardCallback extends Lambda<Unit> implements Function2<CreditCard, Throwable, Unit> {
            public final void handle(final CreditCard creditCard, final Throwable error) {
                final class AddCardResult extends Lambda<Unit> implements Function0<Unit> {
                    public final void run() {
                        // Success needs a card and no error. The card then becomes the booking's
                        // card, is highlighted in the spinner, and startPayment checks validity
                        // and permissions before sending. Otherwise loading ends and an error
                        // message is shown.
                        if (error == null && creditCard != null) {
                            PagamentoNonIspViewModel.this.getFlowManager().useCreditCard(creditCard);
                            PagamentoNonIspViewModel.access$highlightCard(PagamentoNonIspViewModel.this, creditCard);
                            PagamentoNonIspViewModel.this.startPayment();
                        }
                        else {
                            final PrenotazionePagamentoNonIspFragment fragment = PagamentoNonIspViewModel.this.getFragment();
                            if (fragment != null) {
                                fragment.setLoading(false);
                            }
                            final PrenotazionePagamentoNonIspFragment fragment1 = PagamentoNonIspViewModel.this.getFragment();
                            if (fragment1 != null) {
                                fragment1.showErrorMessage();
                            }
                        }
                    }
                    
                    @Override
                    public Unit invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                    
                    AddCardResult() {
                        super(0);
                    }
                }
                BackgroundExecutor.Companion.runOnMainThread(0L, new AddCardResult());
            }
            
            @Override
            public Unit invoke(final CreditCard creditCard, final Throwable error) {
                handle(creditCard, error);
                return Unit.INSTANCE;
            }
            
            AddCardCallback() {
                // The argument is the arity of this two-argument function.
                super(2);
            }
        }
        cartaDiCreditoModel.addCard(walletId, new AddCardCallback());
    }
    
    /**
     * Both arguments are checked for null, then the card is formatted by the CardFormatter mapper
     * with this view model as the formatter.
     */
    public CreditCardData toSpinnerItem(final CreditCard creditCard, final Locale locale) {
        Intrinsics.checkParameterIsNotNull(creditCard, "cartaDiCredito");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        return CardFormatter.CardSpinnerMapper.toCardSpinnerItem(this, creditCard, locale);
    }
    
    /**
     * Maps a spinner position to a card. An index outside cards, such as 3 with three cards or -1,
     * is ignored; otherwise the card is applied to the booking.
     */
    public final void selectCardAt(final int position) {
        final CreditCard creditCard = CollectionsKt.getOrNull(this.cards, position);
        if (creditCard != null) {
            this.applyCard(creditCard);
        }
    }
    
    /**
     * Asks the repository for a hosted card-registration page, sending the current member's full
     * name, the contract code as alias and the redirect URL.
     */
    public final void requestHostedPage() {
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setLoading(true);
        }
        final CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }
        final MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        }
        final Aderente currentMember = aderenteModel.getCurrentMember();
        String fullName;
        // A missing member or a missing name both fall back to an empty string instead of failing.
        if (currentMember == null || (fullName = currentMember.getFullName()) == null) {
            fullName = "";
        }
        final AppConfiguration configuration = this.configuration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }
        final String alias = configuration.getPaymentSettings().getContractCode();
        final AppConfiguration configuration2 = this.configuration;
        if (configuration2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }
        final class HostedPageCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
            public final void handle(final ApiResponse networkResponse) {
                Intrinsics.checkParameterIsNotNull(networkResponse, "networkResponse");
                // Runs on the main thread: loading always ends first, then an error response shows
                // an error message.
                final class HostedPageResult extends Lambda<Unit> implements Function0<Unit> {
                    public final void run() {
                        final PrenotazionePagamentoNonIspFragment fragment = PagamentoNonIspViewModel.this.getFragment();
                        if (fragment != null) {
                            fragment.setLoading(false);
                        }
                        if (networkResponse.getError() == null) {
                            final Object body = networkResponse.getBody();
                            // A body that is not a JsonElement yields null, and the handler ends
                            // with loading off and no message.
                            final JsonElement element = body instanceof JsonElement ? (JsonElement) body : null;
                            if (element != null) {
                                // The body must be a JSON object (Gson's getAsJsonObject throws
                                // otherwise) holding a hostedpageurl member; a missing member
                                // fails the not-null check.
                                final JsonElement value = element.getAsJsonObject().get("hostedpageurl");
                                Intrinsics.checkExpressionValueIsNotNull(value, "obj[CartaDiCreditoModel.HOSTED_PAGE_URL]");
                                final String url = value.getAsString();
                                final PrenotazionePagamentoNonIspFragment fragment2 = PagamentoNonIspViewModel.this.getFragment();
                                if (fragment2 != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(url, "url");
                                    // Contract code and redirect URL are read again from the
                                    // configuration when the callback runs, not taken from the
                                    // values sent with the request.
                                    fragment2.openCardRegistration(url, PagamentoNonIspViewModel.this.getConfiguration().getPaymentSettings().getContractCode(), PagamentoNonIspViewModel.this.getConfiguration().getPaymentSettings().getRedirectUrl());
                                }
                            }
                        }
                        else {
                            final PrenotazionePagamentoNonIspFragment fragment3 = PagamentoNonIspViewModel.this.getFragment();
                            if (fragment3 != null) {
                                fragment3.showErrorMessage();
                            }
                        }
                    }
                    
                    @Override
                    public Unit invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                    
                    HostedPageResult() {
                        super(0);
                    }
                }
                BackgroundExecutor.Companion.runOnMainThread(0L, new HostedPageResult());
            }
            
            @Override
            public Unit invoke(final ApiResponse networkResponse) {
                handle(networkResponse);
                return Unit.INSTANCE;
            }
            
            HostedPageCallback() {
                super(1);
            }
        }
        cartaDiCreditoModel.requestCardRegistration(fullName, alias, configuration2.getPaymentSettings().getRedirectUrl(), new HostedPageCallback());
    }
    
    /**
     * Sets the payment method to card first, so isPaymentMethodValid afterwards depends only on
     * whether a card id is set.
     */
    public final void loadCards() {
        final BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        flowManager.getBooking().setMetodoDiPagamento(Prenotazione.MetodoPagamento.CARTA_DI_CREDITO);
        final PrenotazionePagamentoNonIspFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setLoading(true);
        }
        final CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }
        // Later result of fetchAll. On the main thread it ends loading and, when a list arrives,
        // replaces cards and the spinner rows. A null list leaves both as they were, and the error
        // argument is not read.
        final class LoadCardsCallback extends Lambda<Unit> implements Function2<List<? extends CreditCard>, Throwable, Unit> {
            public final void handle(final List<? extends CreditCard> loaded, final Throwable error) {
                final class LoadCardsResult extends Lambda<Unit> implements Function0<Unit> {
                    public final void run() {
                        final PrenotazionePagamentoNonIspFragment fragment = PagamentoNonIspViewModel.this.getFragment();
                        if (fragment != null) {
                            fragment.setLoading(false);
                        }
                        final List<? extends CreditCard> list = loaded;
                        if (list != null) {
                            PagamentoNonIspViewModel.access$setCards$p(PagamentoNonIspViewModel.this, list);
                            final PrenotazionePagamentoNonIspFragment fragment2 = PagamentoNonIspViewModel.this.getFragment();
                            if (fragment2 != null) {
                                fragment2.setLayouts(PagamentoNonIspViewModel.access$mapToSpinnerItems(PagamentoNonIspViewModel.this, list));
                            }
                        }
                    }
                    
                    @Override
                    public Unit invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                    
                    LoadCardsResult() {
                        super(0);
                    }
                }
                BackgroundExecutor.Companion.runOnMainThread(0L, new LoadCardsResult());
            }
            
            @Override
            public Unit invoke(final List<? extends CreditCard> loaded, final Throwable error) {
                handle(loaded, error);
                return Unit.INSTANCE;
            }
            
            LoadCardsCallback() {
                super(2);
            }
        }
        // fetchAll also returns a list right away, which is stored and shown at once; the callback
        // may replace it later.
        final List<CreditCard> fetchAllDefault = cartaDiCreditoModel.fetchAll(false, new LoadCardsCallback());
        this.cards = fetchAllDefault;
        final PrenotazionePagamentoNonIspFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            fragment2.setLayouts(this.mapToSpinnerItems(fetchAllDefault));
        }
        // A card already in the booking is re-highlighted, giving a null row if it is not in the
        // list. With exactly one card, that card is applied and row 0 chosen. With zero or several
        // cards, nothing is selected and only the continue state is refreshed.
        final CreditCard flowCard = this.getFlowCard();
        if (flowCard != null) {
            this.highlightCard(flowCard);
        }
        else if (this.cards.size() == 1) {
            final List<? extends CreditCard> list = this.cards;
            this.applyCard((CreditCard)list.get(0));
            final PrenotazionePagamentoNonIspFragment fragment3 = this.fragment;
            if (fragment3 != null) {
                fragment3.setSelectedCard(0);
            }
        }
        else {
            this.applyCard(null);
            final PrenotazionePagamentoNonIspFragment fragment4 = this.fragment;
            if (fragment4 != null) {
                fragment4.setSelectedCard(null);
            }
        }
        // Register and continue states are set last, after the list and the booking card are
        // settled; they reflect the list returned right away, and the callback does not refresh
        // them.
        final PrenotazionePagamentoNonIspFragment fragment5 = this.fragment;
        if (fragment5 != null) {
            fragment5.setRegisterCardVisible(this.canAddCard());
        }
        final PrenotazionePagamentoNonIspFragment fragment6 = this.fragment;
        if (fragment6 != null) {
            fragment6.setContinueEnabled(this.isPaymentMethodValid());
        }
    }
    
    /**
     * Throws UninitializedPropertyAccessException when configuration was never injected; the
     * hosted-page callback reads it through here.
     */
    public final AppConfiguration getConfiguration() {
        final AppConfiguration configuration = this.configuration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }
        return configuration;
    }
    
    /**
     * Throws when the flow manager is unset; the add-card callback and getFlowCard read it through
     * here.
     */
    public final BookingState getFlowManager() {
        final BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
        }
        return flowManager;
    }
    
    public final PrenotazionePagamentoNonIspFragment getFragment() {
        return this.fragment;
    }
    
    /**
     * Rejects null, so once set the flow manager cannot be cleared through this setter.
     */
    public final void setFlowManager(final BookingState flowManager) {
        Intrinsics.checkParameterIsNotNull(flowManager, "<set-?>");
        this.flowManager = flowManager;
    }
    
    /**
     * Accepts null, which detaches the view: later calls and pending callbacks then skip their UI
     * updates.
     */
    public final void setFragment(final PrenotazionePagamentoNonIspFragment fragment) {
        this.fragment = fragment;
    }
}
