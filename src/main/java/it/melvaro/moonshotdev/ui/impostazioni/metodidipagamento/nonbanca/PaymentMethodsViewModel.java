/*
 * Keeps the card list and the selected card for the non-bank payment settings screen, and turns
 * user actions into repository calls and fragment updates. The fragment is attached through
 * attachView and then drives the flow. loadCards or fetchCards fills the cards list.
 * getPaymentMethodItems turns that list into CardLayout rows, and selectCard, confirmDeleteCard
 * and deleteCard change it. addCard asks the card repository for a hosted registration page.
 * saveBillingAddress validates the address, copies it and the selected card into the contract and
 * activates it. Repository callbacks are passed through BackgroundExecutor.runOnMainThread before
 * they touch the view.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.utils.validation.PasswordValidator;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * ViewModel for the Payment Methods Settings feature.
 * 
 * This class is responsible for managing the state and business logic 
 * related to payment methods, including credit cards and billing address.
 */
public final class PaymentMethodsViewModel extends ViewModel {
    /**
     * Set by attachView and read again on every use, including inside callbacks, so a fragment
     * attached or cleared later is the one that receives the result; every view call is guarded
     * against null.
     */
    private transient NonBankPaymentMethodsFragment view;
    /**
     * The repositories and configuration are public, uninitialized fields that must be assigned
     * from outside before use; each access checks for null and throws through
     * Intrinsics.throwUninitializedPropertyAccessException naming the field.
     */
    public transient MemberRepository aderenteModel;
    public transient CreditCardRepository cartaDiCreditoModel;
    public transient AdherentRepository extraCaptiveModel;
    /**
     * Counts GE002 answers from activateContract and is compared with
     * getConfiguration().getMaxRetries(); nothing shown here ever lowers it, so it keeps counting
     * across saves for the life of this instance.
     */
    private int retryCount;
    public transient AppConfiguration configuration;
    
    /**
     * Lazy-style accessor: throws through Intrinsics if configuration was never assigned,
     * otherwise returns it; saveBillingAddress uses it for the validation patterns and the retry
     * limit.
     */
    public final AppConfiguration getConfiguration() {
        AppConfiguration appConfiguration = this.configuration;
        if (appConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        }
        return appConfiguration;
    }

    /**
     * Working copy of the cards; loadCards and fetchCards replace it with a fresh mutable list,
     * and deleteCard removes entries from it directly.
     */
    private List<CreditCard> cards = new ArrayList<>();
    /**
     * Compared with each card's wallet id to decide which row is selected; it stays "-1" until
     * loadCards, selectCard or getPaymentMethodItems assigns it.
     */
    private String selectedCardId = "-1";
    /**
     * Formats the selected card's expiry as two-digit month, slash, four-digit year for the
     * contract; the pattern uses the device's default locale.
     */
    private final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MM/yyyy", Locale.getDefault());

    /**
     * Builds one CardLayout row; a card counts as main when its wallet id equals main, and the
     * main card always gets false in the last flag no matter what the caller passed.
     */
    private final CardViewHolder.CardLayout toPaymentMethodItem(CreditCard cartaDiCredito, String main, boolean isSuspended) {
        // main is the current selectedCardId at every call site, so the assignment writes back the
        // same value; the override of isSuspended is what differs for the main row.
        if (Intrinsics.areEqual(cartaDiCredito.getWalletId(), main)) {
            this.selectedCardId = main;
            isSuspended = false;
        }

        // The card id is passed first, while the wallet id is used both for the selected flag and
        // as its own field; the constant true and the computed flag follow.
        return new CardViewHolder.CardLayout(cartaDiCredito.getId(), Intrinsics.areEqual(cartaDiCredito.getWalletId(), main), cartaDiCredito.getCircuit().getLabel(), cartaDiCredito.getNumber(), cartaDiCredito.getWalletId(), true, isSuspended);
    }

    /**
     * Stores the given id as the selection and rebuilds all rows, so the fragment redraws the
     * whole list rather than toggling a single row.
     */
    public final void selectCard(@NonNull String cartaId) {
        Intrinsics.checkParameterIsNotNull(cartaId, "cartaId");
        this.selectedCardId = cartaId;
        
        NonBankPaymentMethodsFragment currentView = this.view;
        if (currentView != null) {
            currentView.updateCardLayouts(this.getPaymentMethodItems());
        }
    }

    /**
     * Decides whether a delete request may go ahead: the card is found by id, a card whose wallet
     * id is the current selection gets a "cannot delete" popup, and any other card gets a
     * confirmation that shows its number. An unknown id does nothing.
     */
    public final void confirmDeleteCard(@NonNull String cartaId) {
        Intrinsics.checkParameterIsNotNull(cartaId, "cartaId");
        
        // Linear search that stops at the first card whose id matches; with duplicate ids only the
        // first is considered.
        CreditCard cardToDelete = null;
        Iterator<CreditCard> iterator = this.cards.iterator();

        while(iterator.hasNext()) {
            CreditCard it = iterator.next();
            if (Intrinsics.areEqual(it.getId(), cartaId)) {
                cardToDelete = it;
                break;
            }
        }

        if (cardToDelete != null) {
            // Selection is compared with the wallet id, the same key getPaymentMethodItems uses to
            // mark the main row, so the row shown as selected is the one refused here.
            if (Intrinsics.areEqual(cardToDelete.getWalletId(), this.selectedCardId)) {
                // The selected card cannot be deleted
                PopupConfig popupConfig = new PopupConfig(
                    R.string.impostazioni_carta_non_eliminata_title,
                    R.string.impostazioni_carta_non_eliminata_non_selezionata,
                    R.drawable.icn_attention_modal,
                    R.string.ok,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    8176,
                    null);
                
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    currentView.showLayoutPopup(popupConfig);
                }
            } else {
                // Show delete confirmation
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    // The confirmation gets the card id back, so the fragment can call deleteCard
                    // with it once the user agrees.
                    currentView.showDeleteCardConfirmation(cartaId, cardToDelete.getNumber());
                }
            }
        }
    }

    /**
     * Must be called before the action methods for any UI feedback; with no view attached those
     * methods still change state and call repositories but show nothing.
     */
    public final void attachView(NonBankPaymentMethodsFragment fragment) {
        this.view = fragment;
    }

    /**
     * Maps every card to a row in list order; the capacity hint is the list size, falling back to
     * 10 when the size can't be read.
     */
    public final List<CardViewHolder.CardLayout> getPaymentMethodItems() {
        Iterable<CreditCard> cardsIterable = this.cards;
        ArrayList<CardViewHolder.CardLayout> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardsIterable, 10));

        for (CreditCard card : cardsIterable) {
            String mainCardId = this.selectedCardId;
            // With a single card the flag passed is false for it; with two or more, every card
            // except the main one gets true. Example: three cards with the second one main yields
            // true, false, true.
            boolean deletable = this.cards.size() > 1;
            items.add(this.toPaymentMethodItem(card, mainCardId, deletable));
        }

        return items;
    }

    /**
     * Removes the card from the local list, calls the repository's payWithCard with the id, and
     * refreshes the rows at once without waiting for the callback; the callback only controls the
     * loading indicator and the result popup.
     */
    public final void deleteCard(@NonNull String cartaId) {
        Intrinsics.checkParameterIsNotNull(cartaId, "cartaId");
        
        CreditCard cardToDelete = null;
        Iterator<CreditCard> iterator = this.cards.iterator();

        while(iterator.hasNext()) {
            CreditCard it = iterator.next();
            if (Intrinsics.areEqual(it.getId(), cartaId)) {
                cardToDelete = it;
                break;
            }
        }

        // An id that matches no card leaves everything untouched and shows no loading indicator.
        if (cardToDelete != null) {
            NonBankPaymentMethodsFragment currentView = this.view;
            if (currentView != null) {
                currentView.showLoading(true);
            }

            // The local removal happens before the repository answers, and the callback never adds
            // the card back, so after a failure the card stays out of the list until the next load
            // or fetch.
            this.cards.remove(cardToDelete);
            CreditCardRepository creditCardRepository = this.cartaDiCreditoModel;
            if (creditCardRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
                throw null;
            }

            // The callback receives only a Throwable: null means success, anything else failure.
            creditCardRepository.payWithCard(cartaId, new Function1<Throwable, Unit>() {
                public final void handle(final Throwable error) {
                    // Work is handed to runOnMainThread so the fragment is touched from there and
                    // not from the repository's callback thread.
                    BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                        public final void handle() {
                            // Both branches hide the loading indicator first; failure then shows
                            // the "card not deleted" popup, and success shows the deleted-card
                            // notice.
                            if (error != null) {
                                NonBankPaymentMethodsFragment viewLoading = PaymentMethodsViewModel.this.getView();
                                if (viewLoading != null) {
                                    viewLoading.showLoading(false);
                                }

                                PopupConfig popupConfig = new PopupConfig(
                                    R.string.impostazioni_carta_non_eliminata_title,
                                    R.string.impostazioni_carta_non_eliminata_descr,
                                    R.drawable.icn_attention_modal,
                                    R.string.ok,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    8176,
                                    null);
                                
                                NonBankPaymentMethodsFragment viewPopup = PaymentMethodsViewModel.this.getView();
                                if (viewPopup != null) {
                                    viewPopup.showLayoutPopup(popupConfig);
                                }
                            } else {
                                NonBankPaymentMethodsFragment viewLoading = PaymentMethodsViewModel.this.getView();
                                if (viewLoading != null) {
                                    viewLoading.showLoading(false);
                                }

                                NonBankPaymentMethodsFragment viewDeleted = PaymentMethodsViewModel.this.getView();
                                if (viewDeleted != null) {
                                    viewDeleted.showDeletedCardNotice();
                                }
                            }
                        }

                        // Adapts handle to the Kotlin Function0 contract, which expects
                        // Unit.INSTANCE as the return value; the same pattern is used by every
                        // callback in this class.
                        @Override
                        public Unit invoke() {
                            this.handle();
                            return Unit.INSTANCE;
                        }
                    });
                }

                @Override
                public Unit invoke(Throwable throwable) {
                    this.handle(throwable);
                    return Unit.INSTANCE;
                }
            });
            
            // Runs right after the repository call is issued, so the list redraws without the
            // removed card before the result is known.
            NonBankPaymentMethodsFragment currentView2 = this.view;
            if (currentView2 != null) {
                currentView2.updateCardLayouts(getPaymentMethodItems());
            }
        }
    }

    /**
     * Interface that defines the contract for providing billing information
     */
    public interface BillingDataSource extends Serializable {
        /**
         * Each getter in the implementation returned by createBillingDataSource reads the contract
         * afresh, so values reflect whatever the repository holds at call time.
         */
        @NonNull
        String getAddress();
        
        /**
         * Backed by the contract's addressSameAsResidential flag; false when there is no contract.
         */
        boolean isCompany();
        
        /**
         * Backed by the contract's invoiceEnabled flag; false when there is no contract.
         */
        boolean isValidated();
        
        @NonNull
        String getProvince();
        
        @NonNull
        String getPostalCode();
        
        @NonNull
        String getCity();
        
        @NonNull
        String getHouseNumber();
        
        @NonNull
        String getCountry();
        
        @NonNull
        String getCustomerId();
    }

    /**
     * Returns an adapter over AdherentRepository.loadContract. It keeps no state of its own and
     * calls loadContract once per getter, so a contract that changes between calls can give mixed
     * values. Missing contracts or fields become "" for text, false for flags, "Italy" for country
     * and "-1" for the customer id.
     */
    public final BillingDataSource createBillingDataSource() {
        return new BillingDataSource() {
            @Override
            @NonNull
            public String getAddress() {
                // getExtraCaptiveModel throws if the repository was never assigned, so even
                // reading the address requires it.
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String address = contract != null ? contract.getAddress() : null;
                return address != null ? address : "";
            }

            @Override
            public boolean isCompany() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                return contract != null ? contract.getAddressSameAsResidential() : false;
            }

            @Override
            public boolean isValidated() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                return contract != null ? contract.getInvoiceEnabled() : false;
            }

            @Override
            @NonNull
            public String getProvince() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String province = contract != null ? contract.getProvince() : null;
                return province != null ? province : "";
            }

            @Override
            @NonNull
            public String getPostalCode() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String postalCode = contract != null ? contract.getPostalCode() : null;
                return postalCode != null ? postalCode : "";
            }

            @Override
            @NonNull
            public String getCity() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String city = contract != null ? contract.getCity() : null;
                return city != null ? city : "";
            }

            @Override
            @NonNull
            public String getHouseNumber() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String houseNumber = contract != null ? contract.getStreetNumber() : null;
                return houseNumber != null ? houseNumber : "";
            }

            @Override
            @NonNull
            public String getCountry() {
                // Unlike the other text fields, a missing country falls back to "Italy" instead of
                // an empty string, matching the value saveBillingAddress always writes.
                String defaultCountry = "Italy";
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String country = contract != null ? contract.getCountry() : null;
                return country != null ? country : defaultCountry;
            }

            @Override
            @NonNull
            public String getCustomerId() {
                ExtraCaptiveContract contract = PaymentMethodsViewModel.this.getExtraCaptiveModel().loadContract();
                String customerId = contract != null ? contract.getWalletId() : null;
                // Falls back to "-1", the same value selectedCardId starts with, so loadCards
                // keeps the "no selection" marker when there is no contract wallet id.
                return customerId != null ? customerId : "-1";
            }
        };
    }

    /**
     * Starts card registration: shows loading, sends the current member's full name to
     * requestCardRegistration and, on success, opens the hosted page URL from the response in the
     * fragment. Both repositories must be assigned or the method throws before any request is
     * made.
     */
    public final void addCard() {
        NonBankPaymentMethodsFragment currentView = this.view;
        if (currentView != null) {
            currentView.showLoading(true);
        }

        CreditCardRepository creditCardRepository = this.cartaDiCreditoModel;
        if (creditCardRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
            throw null;
        }

        MemberRepository memberRepository = this.aderenteModel;
        if (memberRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }

        // Without a current member, an empty holder name is sent.
        Aderente member = memberRepository.getCurrentMember();
        // A missing member or a null full name both turn into an empty string, so the request is
        // always sent.
        String memberId = member != null ? member.getFullName() : null;
        if (memberId == null) {
            memberId = "";
        }

        // The two literal tags are passed here and again to openCardRegistration, so the
        // registration page and its return handling use the same pair.
        creditCardRepository.requestCardRegistration(memberId, "esito-aggiunta-carta", "impostazioni", new Function1<ApiResponse, Unit>() {
            public final void handle(@NonNull final ApiResponse networkResponse) {
                Intrinsics.checkParameterIsNotNull(networkResponse, "networkResponse");
                BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                    public final void handle() {
                        NonBankPaymentMethodsFragment loadingView = PaymentMethodsViewModel.this.getView();
                        if (loadingView != null) {
                            loadingView.showLoading(false);
                        }

                        // Loading is already hidden; a null error continues to the body, and any
                        // error shows the default popup.
                        if (networkResponse.getError() == null) {
                            Object responseBody = networkResponse.getBody();
                            // A body that isn't a Gson JsonElement, including null, is treated as
                            // absent, and then nothing beyond hiding the loader happens.
                            JsonElement body = (JsonElement)(responseBody instanceof JsonElement ? responseBody : null);
                            if (body != null) {
                                // getAsJsonObject throws if the body is a JSON array or primitive,
                                // so the response must be an object carrying "hostedpageurl".
                                JsonElement hostedPageUrl = body.getAsJsonObject().get("hostedpageurl");
                                // Throws if the key is missing, because get returns null for
                                // absent members.
                                Intrinsics.checkExpressionValueIsNotNull(hostedPageUrl, "obj[CartaDiCreditoModel.HOSTED_PAGE_URL]");
                                String url = hostedPageUrl.getAsString();
                                NonBankPaymentMethodsFragment registrationView = PaymentMethodsViewModel.this.getView();
                                if (registrationView != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(url, "url");
                                    registrationView.openCardRegistration(url, "esito-aggiunta-carta", "impostazioni");
                                }
                            }
                        } else {
                            // Any error object, whatever its type, leads to the same generic
                            // popup; no details reach the view.
                            NonBankPaymentMethodsFragment errorView = PaymentMethodsViewModel.this.getView();
                            if (errorView != null) {
                                errorView.showDefaultPopup();
                            }
                        }
                    }

                    @Override
                    public Unit invoke() {
                        this.handle();
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Unit invoke(ApiResponse response) {
                this.handle(response);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Public getter for the fragment view
     * 
     * @return The current fragment view or null if not attached
     */
    @Nullable
    public final NonBankPaymentMethodsFragment getView() {
        return this.view;
    }

    /**
     * Public method to access the ExtraCaptiveModel for billing data
     * 
     * @return The AdherentRepository instance
     */
    @NonNull
    public final AdherentRepository getExtraCaptiveModel() {
        // Throws the uninitialized-property exception when unset; the billing adapter and
        // loadCards go through here, while saveBillingAddress checks the field itself.
        AdherentRepository adherentRepository = this.extraCaptiveModel;
        if (adherentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
            throw null;
        }
        return adherentRepository;
    }

    /**
     * Fills the list from the cache without a network call or a view update, so
     * getPaymentMethodItems must be called afterwards to show it. Throws if cartaDiCreditoModel
     * was never assigned.
     */
    public final void loadCards() {
        CreditCardRepository creditCardRepository = this.cartaDiCreditoModel;
        if (creditCardRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
            throw null;
        }

        // toMutableList copies into a new list, so later removals in deleteCard change only this
        // copy.
        this.cards = CollectionsKt.toMutableList(creditCardRepository.findAllCached(false));
        // Exactly one card is selected automatically by its wallet id; with none or several, the
        // selection comes from the contract's wallet id, or "-1" without a contract.
        if (this.cards.size() == 1) {
            this.selectedCardId = this.cards.get(0).getWalletId();
        } else {
            BillingDataSource dataSource = createBillingDataSource();
            this.selectedCardId = dataSource.getCustomerId();
        }
    }

    /**
     * Asks the repository for the card list and, on success, replaces the local list and redraws.
     * The popup at the end is shown as soon as the request is issued, before the result arrives.
     */
    public final void fetchCards() {
        NonBankPaymentMethodsFragment currentView = this.view;
        if (currentView != null) {
            currentView.showLoading(true);
        }

        CreditCardRepository creditCardRepository = this.cartaDiCreditoModel;
        if (creditCardRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
            throw null;
        }

        // The callback gets the list and an error; either may be null, and a success is assumed
        // only when the error is null and the list is not.
        creditCardRepository.fetchAll(false, new Function2<List<? extends CreditCard>, Throwable, Unit>() {
            public final void handle(final List<? extends CreditCard> cardList, final Throwable error) {
                BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                    public final void handle() {
                        NonBankPaymentMethodsFragment loadingView = PaymentMethodsViewModel.this.getView();
                        if (loadingView != null) {
                            loadingView.showLoading(false);
                        }

                        // On failure or a null list the previous cards and selection stay as they
                        // were; the loader is hidden either way.
                        if (error == null && cardList != null) {
                            PaymentMethodsViewModel.this.cards = CollectionsKt.toMutableList(cardList);
                            NonBankPaymentMethodsFragment listView = PaymentMethodsViewModel.this.getView();
                            if (listView != null) {
                                listView.updateCardLayouts(PaymentMethodsViewModel.this.getPaymentMethodItems());
                            }
                        }
                    }

                    @Override
                    public Unit invoke() {
                        this.handle();
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Unit invoke(List<? extends CreditCard> list, Throwable throwable) {
                this.handle(list, throwable);
                return Unit.INSTANCE;
            }
        });
        
        // Called straight after fetchAll returns, independent of whether the fetch later succeeds.
        NonBankPaymentMethodsFragment currentView2 = this.view;
        if (currentView2 != null) {
            currentView2.showCardAddedPopup();
        }
    }

    /**
     * Validates and saves the billing address together with the selected card into the contract,
     * then activates it. An empty card list blocks the save. When isSameAddress is false, each
     * field is checked for blanks and then against configured patterns, and the first failure is
     * reported. Saving happens only if the data is valid and a contract exists.
     */
    public final void saveBillingAddress(boolean isThirdPerson, boolean isSameAddress, String via, String civico, String cap, String comune, String provincia) {
        Intrinsics.checkParameterIsNotNull(via, "via");
        Intrinsics.checkParameterIsNotNull(civico, "civico");
        Intrinsics.checkParameterIsNotNull(cap, "cap");
        Intrinsics.checkParameterIsNotNull(comune, "comune");
        Intrinsics.checkParameterIsNotNull(provincia, "provincia");

        // Builds the rows just to count them; with zero cards it shows the interrupted popup and
        // returns before reading the contract.
        if (this.getPaymentMethodItems().size() == 0) {
            NonBankPaymentMethodsFragment currentView = this.view;
            if (currentView != null) {
                currentView.showCardInterruptedPopup();
            }
            return;
        }

        // Starts false, and only the all-valid branch or isSameAddress sets it true; every error
        // branch leaves it false so the save below is skipped.
        final Ref.BooleanRef valid = new Ref.BooleanRef();
        valid.element = false;

        // Blank checks run first in the order address, house number, city, province, postal code,
        // and only the first blank field is reported; for example, blank house number and city
        // reports only "Numero civico".
        if (!isSameAddress) {
            if (StringsKt.isBlank(via)) {
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    currentView.showMissingFieldError("Indirizzo");
                }
            } else if (StringsKt.isBlank(civico)) {
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    currentView.showMissingFieldError("Numero civico");
                }
            } else if (StringsKt.isBlank(comune)) {
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    currentView.showMissingFieldError("Città");
                }
            } else if (StringsKt.isBlank(provincia)) {
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    currentView.showMissingFieldError("Provincia");
                }
            } else if (StringsKt.isBlank(cap)) {
                NonBankPaymentMethodsFragment currentView = this.view;
                if (currentView != null) {
                    currentView.showMissingFieldError("CAP");
                }
            } else {
                // Pattern checks run only when no field is blank. The address pattern is used for
                // street, city and province, the house number pattern for the house number and the
                // postal code pattern for the postal code; the first mismatch is reported through
                // showNameError.
                if (!PasswordValidator.Companion.isValid(via, this.getConfiguration().getSessionStore().getAddressPattern())) {
                    NonBankPaymentMethodsFragment currentView = this.view;
                    if (currentView != null) {
                        currentView.showNameError("Indirizzo");
                    }
                } else if (!PasswordValidator.Companion.isValid(civico, this.getConfiguration().getSessionStore().getHouseNumberPattern())) {
                    NonBankPaymentMethodsFragment currentView = this.view;
                    if (currentView != null) {
                        currentView.showNameError("Numero civico");
                    }
                } else if (!PasswordValidator.Companion.isValid(comune, this.getConfiguration().getSessionStore().getAddressPattern())) {
                    NonBankPaymentMethodsFragment currentView = this.view;
                    if (currentView != null) {
                        currentView.showNameError("Città");
                    }
                } else if (!PasswordValidator.Companion.isValid(provincia, this.getConfiguration().getSessionStore().getAddressPattern())) {
                    NonBankPaymentMethodsFragment currentView = this.view;
                    if (currentView != null) {
                        currentView.showNameError("Provincia");
                    }
                } else if (!PasswordValidator.Companion.isValid(cap, this.getConfiguration().getSessionStore().getPostalCodePattern())) {
                    NonBankPaymentMethodsFragment currentView = this.view;
                    if (currentView != null) {
                        currentView.showNameError("CAP");
                    }
                } else {
                    valid.element = true;
                }
            }
        } else {
            // Choosing the same address skips all validation, yet the typed field values are still
            // written to the contract below.
            valid.element = true;
        }

        // Checked even when validation failed, so an unassigned repository throws here regardless
        // of input.
        AdherentRepository extraCaptive = this.extraCaptiveModel;
        if (extraCaptive == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
            throw null;
        }

        // With no contract, nothing is saved and no message is shown, even if the input was valid.
        ExtraCaptiveContract contract = extraCaptive.loadContract();

        if (contract != null && valid.element) {
            contract.setInvoiceEnabled(isThirdPerson);
            contract.setAddressSameAsResidential(isSameAddress);

            // The selected card is looked up by wallet id; if none matches, for example while the
            // selection is still "-1", the card fields on the contract keep their previous values.
            CreditCard selectedCard = null;
            Iterator<CreditCard> iterator = this.cards.iterator();

            while(iterator.hasNext()) {
                CreditCard element = iterator.next();
                if (Intrinsics.areEqual(element.getWalletId(), this.selectedCardId)) {
                    selectedCard = element;
                    break;
                }
            }

            if (selectedCard != null) {
                contract.setWalletId(selectedCard.getWalletId());
                contract.setCreditCardNumber(selectedCard.getNumber());
                contract.setCircuit(selectedCard.getCircuit().getLabel());
                // Uses the shared monthYearFormat; like all SimpleDateFormat instances it is not
                // safe for concurrent use.
                contract.setExpirationDate(this.monthYearFormat.format(selectedCard.getExpiryDate()));
            }

            // Address fields are always overwritten with the passed values, and country is always
            // set to "Italy" whatever was stored before.
            contract.setPostalCode(cap);
            contract.setCity(comune);
            contract.setAddress(via);
            contract.setStreetNumber(civico);
            contract.setCountry("Italy");
            contract.setProvince(provincia);

            NonBankPaymentMethodsFragment currentView = this.view;
            if (currentView != null) {
                currentView.showLoading(true);
            }

            AdherentRepository extraCaptiveRepository = this.extraCaptiveModel;
            if (extraCaptiveRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
                throw null;
            }

            // The contract's flags, card and address are already changed before activation, and
            // nothing here restores them if activation fails.
            extraCaptiveRepository.activateContract(contract, new Function2<ExtraCaptiveContract, Throwable, Unit>() {
                public final void handle(@Nullable final ExtraCaptiveContract extraCaptiveContract, @Nullable final Throwable throwable) {
                    BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                        public final void handle() {
                            NonBankPaymentMethodsFragment loadingView = PaymentMethodsViewModel.this.getView();
                            if (loadingView != null) {
                                loadingView.showLoading(false);
                            }

                            // Null error means success, reported through showActivityError with a
                            // fixed success message. ErrorCodeException is handled by code, and
                            // any other Throwable goes to showServerError as its toString text.
                            Throwable error = throwable;
                            if (error == null) {
                                NonBankPaymentMethodsFragment successView = PaymentMethodsViewModel.this.getView();
                                if (successView != null) {
                                    successView.showActivityError("Le modifiche ai metodi di pagamento sono state salvate correttamente");
                                }
                            } else if (error instanceof ErrorCodeException) {
                                switch (((ErrorCodeException) error).getCode()) {
                                    // GE001 shows the server's description in a popup with a
                                    // single close button, tagged with the
                                    // contract-error-and-close identifier.
                                    case "GE001": {
                                        String message = ((ErrorCodeException) throwable).getDescription();
                                        Integer icon = R.drawable.logogreenpharma;
                                        PopupConfig popup = new PopupConfig(null, null, icon, R.string.close, null,
                                                false, null, message, null, null, null, null, null, 8051, null);
                                        NonBankPaymentMethodsFragment popupView = PaymentMethodsViewModel.this.getView();
                                        if (popupView != null) {
                                            popupView.showPopup(popup, "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER");
                                        }
                                        break;
                                    }
                                    // GE002 counts attempts against getMaxRetries. With a limit of
                                    // 3, the first and second answers show a retry popup, the
                                    // third shows a close-only popup, and a fourth or later shows
                                    // nothing, since neither comparison matches.
                                    case "GE002": {
                                        ++PaymentMethodsViewModel.this.retryCount;
                                        if (PaymentMethodsViewModel.this.retryCount < PaymentMethodsViewModel.this.getConfiguration().getMaxRetries()) {
                                            String message = ((ErrorCodeException) throwable).getDescription();
                                            Integer icon = R.drawable.logogreenpharma;
                                            Integer closeText = R.string.close;
                                            PopupConfig popup = new PopupConfig(null, null, icon, R.string.riprovaBtn,
                                                    closeText, false, null, message, null, null, null, null, null, 8035,
                                                    null);
                                            NonBankPaymentMethodsFragment popupView = PaymentMethodsViewModel.this.getView();
                                            if (popupView != null) {
                                                popupView.showPopup(popup, "CONTRACT_PENDING_IDENTIFIER");
                                            }
                                            break;
                                        }
                                        if (PaymentMethodsViewModel.this.retryCount == PaymentMethodsViewModel.this.getConfiguration().getMaxRetries()) {
                                            String message = ((ErrorCodeException) throwable).getDescription();
                                            Integer icon = R.drawable.logogreenpharma;
                                            PopupConfig popup = new PopupConfig(null, null, icon, R.string.close,
                                                    null, false, null, message, null, null, null, null, null, 8051, null);
                                            NonBankPaymentMethodsFragment popupView = PaymentMethodsViewModel.this.getView();
                                            if (popupView != null) {
                                                popupView.showPopup(popup, "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER");
                                            }
                                        }
                                        break;
                                    }
                                    // Any other error code is ignored after the loader has been
                                    // hidden, so the user sees no message.
                                    default:
                                        break;
                                }
                            } else {
                                NonBankPaymentMethodsFragment errorView = PaymentMethodsViewModel.this.getView();
                                if (errorView != null) {
                                    errorView.showServerError(throwable.toString());
                                }
                            }
                        }

                        @Override
                        public Unit invoke() {
                            this.handle();
                            return Unit.INSTANCE;
                        }
                    });
                }

                @Override
                public Unit invoke(ExtraCaptiveContract result, Throwable throwable) {
                    this.handle(result, throwable);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
    }

    /**
     * Forwards the given text to the fragment's card-registration-failed display; nothing else
     * changes.
     */
    public final void showDescription(@NonNull String desc) {
        Intrinsics.checkParameterIsNotNull(desc, "desc");

        NonBankPaymentMethodsFragment currentView = this.view;
        if (currentView != null) {
            currentView.showCardRegistrationFailed(desc);
        }
    }
    
    /**
     * Only forwards to the fragment's method of the same name; nothing else changes, and nothing
     * happens with no view attached.
     */
    public final void showCardRegistrationInterrupted() {
        NonBankPaymentMethodsFragment currentView = this.view;
        if (currentView != null) {
            currentView.showCardRegistrationInterrupted();
        }
    }
}
