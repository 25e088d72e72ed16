/*
 * Runs three remote searches: localities by address, services by text, and services offered at one
 * facility and site. Each method builds a request from the API provider, attaches a callback
 * object, and hands the request to the request manager. The callbacks later reach back into this
 * service through its static accessors, either to parse suggestion arrays with parseItems or to
 * get the PrestazioneRepository that builds doctor and fee pairs. Results and errors reach the
 * caller through the completion function, since no search returns a value.
 */
package it.melvaro.moonshotdev.repository;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.deserializers.SuggestionDeserializer2;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Suggerimento;
import it.melvaro.moonshotdev.model.appentity.Tariffa;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PrestazioneSearchService {
    private final RequestManager requestManager;
    private final ApiProvider requestProvider;
    private final PrestazioneRepository prestazioneModel;

    /**
     * The realmConfiguration is checked for null but not kept.
     */
    public PrestazioneSearchService(RequestManager requestManager, ApiProvider requestProvider, PrestazioneRepository prestazioneModel, RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(prestazioneModel, "prestazioneModel");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.requestManager = requestManager;
        this.requestProvider = requestProvider;
        this.prestazioneModel = prestazioneModel;
    }

    // Lets the response callbacks reach the private members.
    public static final PrestazioneRepository accessPrestazioneModel(PrestazioneSearchService service) {
        return service.prestazioneModel;
    }

    /**
     * Static, so the callbacks in this package can run the private parser on a given instance.
     */
    public static final List<Suggerimento> accessParseItems(PrestazioneSearchService service, Suggerimento.SearchType searchType, JsonArray result) {
        return service.parseItems(searchType, result);
    }

    private final List<Suggerimento> parseItems(Suggerimento.SearchType searchType, JsonArray result) {
        // A new deserializer and Gson are built for each reply, bound to the given search type, so
        // every element in one reply is parsed as the same kind of suggestion.
        SuggestionDeserializer2 suggestionDeserializer = new SuggestionDeserializer2(searchType);
        GsonBuilder gsonBuilder = new GsonBuilder();
        GsonBuilder gsonBuilder2 = gsonBuilder;
        gsonBuilder2.registerTypeAdapter(Suggerimento.class, suggestionDeserializer);
        Gson gson = gsonBuilder.create();
        // Elements that deserialize to null are dropped, so the result can be shorter than the
        // array. For example, three elements with one null give two suggestions.
        ArrayList arrayList = new ArrayList();
        Iterable $this$forEach$iv = result;
        Iterator it = $this$forEach$iv.iterator();
        while (it.hasNext()) {
            Object element$iv = it.next();
            Suggerimento suggerimento = (Suggerimento) gson.fromJson((JsonElement) element$iv, Suggerimento.class);
            if (suggerimento != null) {
                arrayList.add(suggerimento);
            }
        }
        return arrayList;
    }

    public final void searchLocalita(String pattern, Function2<? super List<? extends Suggerimento>, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The pattern is sent unchanged, and the reply is handled by LocalitaSearchCallback.
        ApiRequest request = this.requestProvider.getServiceSearchApi().searchServicesByAddress(pattern, new LocalitaSearchCallback(this, completion));
        this.requestManager.sendRequest(request);
    }

    public final void searchPrestazioniInSede(String pattern, String idStruttura, String idSede, Function2<? super List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>>, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(idStruttura, "idStruttura");
        Intrinsics.checkNotNullParameter(idSede, "idSede");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // idStruttura goes both into the request and to the callback, which hands it to the
        // Prestazione deserializer.
        ApiRequest request = this.requestProvider.getServiceSearchApi().getServicesByFacility(pattern, idStruttura, idSede, new SearchWithDoctorsCallback(this, idStruttura, completion));
        this.requestManager.sendRequest(request);
    }

    public final void searchPrestazioni(String pattern, Function2<? super List<? extends Suggerimento>, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Same flow as searchLocalita, but with the service search endpoint and PRESTAZIONE
        // parsing.
        ApiRequest request = this.requestProvider.getServiceSearchApi().searchServices(pattern, new PrestazioneSearchCallback(this, completion));
        this.requestManager.sendRequest(request);
    }
}
