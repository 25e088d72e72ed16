/*
 * Handles the reply to a search for services at one facility. Each element of a JSON array body
 * becomes a Prestazione, and the same element's JSON object goes to the service's
 * PrestazioneRepository, which builds its list of doctor and fee pairs. The pairs are collected in
 * array order and passed to the completion. A failed reply, or one whose body is not an array,
 * gives an empty list with the response's error.
 */
package it.melvaro.moonshotdev.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.deserializers.DoctorAdapter;
import it.melvaro.moonshotdev.deserializers.SuggestionDeserializer;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Tariffa;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class SearchWithDoctorsCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    private final PrestazioneSearchService service;
    /**
     * This value is handed to the Prestazione deserializer for every element of the reply.
     */
    private final String idStruttura;
    private final Function2<? super List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>>, ? super Throwable, Unit> completion;

    SearchWithDoctorsCallback(PrestazioneSearchService service, String idStruttura, Function2<? super List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>>, ? super Throwable, Unit> completion) {
        super(1);
        this.service = service;
        this.idStruttura = idStruttura;
        this.completion = completion;
    }

    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        if (networkResponse.isSuccess() && networkResponse.getBody() instanceof JsonArray) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // One Gson holds both adapters, and that same instance is also handed to
            // buildMedicoEntries.
            gsonBuilder.registerTypeAdapter(Prestazione.class, new SuggestionDeserializer(this.idStruttura));
            gsonBuilder.registerTypeAdapter(Doctor.class, new DoctorAdapter());
            Gson gson = gsonBuilder.create();
            ArrayList<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> results = new ArrayList<>();
            Iterable items = (Iterable) networkResponse.getBody();
            Collection<Boolean> added = new ArrayList<>();
            Iterator iterator = items.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // wasAdded stays null for any element that is skipped, so only appended entries
                // are recorded in added.
                Boolean wasAdded = null;
                if (!hasNext) {
                    break;
                }
                JsonElement prestazioneJson = (JsonElement) iterator.next();
                Prestazione prestazione = gson.fromJson(prestazioneJson, Prestazione.class);
                // An element that Gson turns into a null Prestazione is dropped without an error.
                if (prestazione != null) {
                    Intrinsics.checkNotNullExpressionValue(prestazioneJson, "prestazioneJson");
                    // getAsJsonObject throws IllegalStateException when the element is not a JSON
                    // object, which stops processing before the completion is called.
                    JsonObject json = prestazioneJson.getAsJsonObject();
                    if (json != null) {
                        PrestazioneRepository model = PrestazioneSearchService.accessPrestazioneModel(this.service);
                        Intrinsics.checkNotNullExpressionValue(gson, "gson");
                        // The repository builds the doctor and fee pairs from the whole element,
                        // not only from the parsed Prestazione.
                        List<Pair<Doctor, Tariffa>> doctors = model.buildMedicoEntries(gson, prestazione, json);
                        wasAdded = results.add(new Pair<>(prestazione, doctors));
                    }
                }
                if (wasAdded != null) {
                    added.add(wasAdded);
                }
            }
            // For example, an array of three elements whose second becomes a null Prestazione
            // gives a two-entry list, in array order.
            this.completion.invoke(results, null);
            return;
        }
        // This line is reached when the reply failed or when its body is not a JSON array.
        this.completion.invoke(CollectionsKt.emptyList(), networkResponse.getError());
    }

    @Override
    public Unit invoke(ApiResponse response) {
        onResponse(response);
        return Unit.INSTANCE;
    }
}
