/*
 * Keeps the list of payment cards and publishes it as LiveData, together with loading, error,
 * navigation and a registration page URL. loadCards fetches cards through the card repository, and
 * its callback stores them in cardList and publishes them as CardViewHolder.Layout items.
 * deleteCard edits cardList and republishes it at once. addCard requests a card registration and
 * publishes the returned URL. CreditCardViewModelBinder must fill both repository fields before
 * any of these run, or they throw. The public methods use setValue, so they must run on the main
 * thread; the callbacks use postValue, so they may arrive on any thread.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.errors.serialization.ReasonlessFailure;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.CreditCard;

import java.io.NotActiveException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CreditCardViewModel extends ViewModel {

    public transient CreditCardRepository _cartaDiCreditoModel;
    public transient MemberRepository _aderenteModel;
    private final MutableLiveData<List<CardViewHolder.Layout>> mutableCards = new MutableLiveData<>();
    private final MutableLiveData<String> mutableHostedPageUrl = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    private final MutableLiveData<String> mutableNavigation = new MutableLiveData<>();
    private final MutableLiveData<Throwable> mutableError = new MutableLiveData<>();

    /**
     * Source for every published item list. Load and refresh replace it with a fresh mutable copy,
     * so deleteCard can remove from it.
     */
    private List<CreditCard> cardList = new ArrayList<>();

    public final LiveData<List<CardViewHolder.Layout>> getCards() {
        return cards;
    }

    /**
     * Field initializers run in textual order and mutableCards is set earlier, so this read-only
     * view wraps the same non-null instance. The other LiveData views below work the same way.
     */
    private final LiveData<List<CardViewHolder.Layout>> cards = mutableCards;

    public final LiveData<String> getHostedPageUrl() {
        return hostedPageUrl;
    }

    private final LiveData<String> hostedPageUrl = mutableHostedPageUrl;

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    private final LiveData<Boolean> loading = mutableLoading;

    public final LiveData<String> getNavigation() {
        return navigation;
    }

    private final LiveData<String> navigation = mutableNavigation;

    public final LiveData<Throwable> getError() {
        return error;
    }

    private final LiveData<Throwable> error = mutableError;

    public final void loadCards() {
        // Loading is turned on here and turned off only in LoadCardsCallback, whatever the result.
        mutableLoading.setValue(true);

        CreditCardRepository cartaDiCreditoModel = this._cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }

        Function2<List<? extends CreditCard>, Throwable, Unit> callback = new CreditCardViewModel.LoadCardsCallback();
        cartaDiCreditoModel.fetchAll(false, callback);
    }

    public final List<CardViewHolder.Layout> toCardItems() {
        Iterable<CreditCard> source = this.cardList;
        // The capacity is the source's size, because cardList is a collection; 10 would only apply
        // to an iterable that is not a collection. An empty cardList gives an empty list.
        ArrayList<CardViewHolder.Layout> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator<CreditCard> iterator = source.iterator();

        while (iterator.hasNext()) {
            CreditCard carta = iterator.next();
            CardViewHolder.Layout item = this.toCardItem(carta);
            destination.add(item);
        }

        return destination;
    }

    private final CardViewHolder.Layout toCardItem(CreditCard carta) {
        // The id copied here is the value deleteCard later matches on; circuit label and number
        // are copied for display.
        return new CardViewHolder.Layout(carta.getId(), carta.getCircuit().getLabel(), carta.getNumber());
    }

    public final void addCard() {
        mutableLoading.setValue(true);

        CreditCardRepository cartaDiCreditoModel = this._cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }

        MemberRepository aderenteModel = this._aderenteModel;
        if (aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        }

        Aderente aderente = aderenteModel.getCurrentMember();
        String fullName;
        // If there is no current member, or the member has no full name, registration is requested
        // with an empty name.
        if (aderente == null || (fullName = aderente.getFullName()) == null) {
            fullName = "";
        }

        Function1<ApiResponse, Unit> callback = new CreditCardViewModel.AddCardCallback();
        // The two string arguments are passed through unchanged to requestCardRegistration.
        cartaDiCreditoModel.requestCardRegistration(fullName, "esito-aggiunta-carta", "impostazioni", callback);
    }

    public final void deleteCard(String cartaId) {
        Intrinsics.checkNotNullParameter(cartaId, "cartaId");
        // Linear search for the first card whose id equals cartaId. If none matches, carta ends as
        // null and the method does nothing, not even set loading.
        Iterator<CreditCard> iterator = this.cardList.iterator();

        CreditCard carta;
        do {
            if (!iterator.hasNext()) {
                carta = null;
                break;
            }

            carta = iterator.next();
        } while (!Intrinsics.areEqual(carta.getId(), cartaId));

        if (carta != null) {
            mutableLoading.setValue(true);
            // The card is removed locally and the shorter list is published right away, before the
            // callback reports a result. For example, deleting the second of three cards publishes
            // two items immediately.
            this.cardList.remove(carta);

            CreditCardRepository cartaDiCreditoModel = this._cartaDiCreditoModel;
            if (cartaDiCreditoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
            }

            Function1<Throwable, Unit> callback = new CreditCardViewModel.DeleteCardCallback(cartaId);
            cartaDiCreditoModel.payWithCard(cartaId, callback);
            mutableCards.setValue(this.toCardItems());
        }
    }

    public final void refreshCardList() {
        CreditCardRepository cartaDiCreditoModel = this._cartaDiCreditoModel;
        if (cartaDiCreditoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
        }

        // Replaces cardList with the repository's cached cards but publishes nothing. cards only
        // reflects the change after a later publish, such as deleteCard or a completed load.
        this.cardList = CollectionsKt.toMutableList(cartaDiCreditoModel.findAllCached(false));
    }

    /**
     * Clears loading on every result. cardList and cards change only when there is no error and
     * the list is non-null, so a failed load emits no error and keeps the previous list.
     */
    private final class LoadCardsCallback extends Lambda<Unit> implements Function2<List<? extends CreditCard>, Throwable, Unit> {
        LoadCardsCallback() {
            super(2);
        }

        public final void handleLoadResult(List<CreditCard> cards, Throwable error) {
            CreditCardViewModel.this.mutableLoading.postValue(false);
            if (error == null && cards != null) {
                CreditCardViewModel.this.cardList = CollectionsKt.toMutableList(cards);
                CreditCardViewModel.this.mutableCards.postValue(CreditCardViewModel.this.toCardItems());
            }

        }

        @Override
        public Unit invoke(List<? extends CreditCard> cards, Throwable error) {
            handleLoadResult((List<CreditCard>) cards, error);
            return Unit.INSTANCE;
        }
    }

    private final class DeleteCardCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

        DeleteCardCallback(String cartaId) {
            super(1);
        }

        /**
         * Success posts the GO_TO_ESITO_ELIMINAZIONE navigation event. Any error posts a new
         * NotActiveException instead of the error it received.
         */
        public final void handleDeleteResult(Throwable error) {
            CreditCardViewModel.this.mutableLoading.postValue(false);
            if (error == null) {
                CreditCardViewModel.this.mutableNavigation.postValue("GO_TO_ESITO_ELIMINAZIONE");
            } else {
                CreditCardViewModel.this.mutableError.postValue(new NotActiveException());
            }

        }

        @Override
        public Unit invoke(Throwable error) {
            handleDeleteResult(error);
            return Unit.INSTANCE;
        }
    }

    private final class AddCardCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
        public final void handleAddResponse(ApiResponse networkResponse) {
            Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
            CreditCardViewModel.this.mutableLoading.postValue(false);
            // Any response error posts a ReasonlessFailure instead of the original error.
            if (networkResponse.getError() == null) {
                Object body = networkResponse.getBody();
                // A body that is not a JsonElement becomes null, so nothing beyond clearing
                // loading is posted.
                if (!(body instanceof JsonElement)) {
                    body = null;
                }

                JsonElement json = (JsonElement) body;
                if (json != null) {
                    // The body must be a JSON object. If its hostedpageurl member is missing, the
                    // not-null check below throws; otherwise its string value is posted as
                    // hostedPageUrl.
                    JsonElement urlElement = json.getAsJsonObject().get("hostedpageurl");
                    Intrinsics.checkNotNullExpressionValue(urlElement, "obj[CartaDiCreditoModel.HOSTED_PAGE_URL]");
                    String url = urlElement.getAsString();
                    CreditCardViewModel.this.mutableHostedPageUrl.postValue(url);
                }
            } else {
                CreditCardViewModel.this.mutableError.postValue(new ReasonlessFailure());
            }

        }

        @Override
        public Unit invoke(ApiResponse networkResponse) {
            handleAddResponse(networkResponse);
            return Unit.INSTANCE;
        }

        AddCardCallback() {
            super(1);
        }
    }
}
