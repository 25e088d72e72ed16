/*
 * Handles the package search reply. On success with a non-null body, it stores the body's text
 * under the key "pacchetti" in the key-value store, replacing any earlier entry. It then parses
 * the same text into HealthPackage objects for the completion. On failure, or when the body is
 * null, it reports an empty list with the response's error.
 */
package it.melvaro.moonshotdev.repository;

import com.google.gson.Gson;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import it.melvaro.moonshotdev.model.appentity.HealthPackage;
import it.melvaro.moonshotdev.model.appentity.KeyValue;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class PacchettoRefreshCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    private final PacchettoRepository repository;
    private final Function2<? super List<HealthPackage>, ? super Throwable, Unit> completion;

    PacchettoRefreshCallback(PacchettoRepository repository, Function2<? super List<HealthPackage>, ? super Throwable, Unit> completion) {
        super(1);
        this.repository = repository;
        this.completion = completion;
    }

    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        if (networkResponse.isSuccess() && networkResponse.getBody() != null) {
            // The raw data is kept as text.
            String response = String.valueOf(networkResponse.getBody());
            KeyValue keyValue = new KeyValue("pacchetti", response);
            CrudRepository store = PacchettoRepository.getStore(this.repository);
            // the cached entry is replaced by the new one
            KeyValue existing = this.repository.getPacchetto("pacchetti");
            // There is nothing to delete on the first refresh, when the key has never been stored.
            if (existing != null) {
                store.delete(existing);
            }
            store.save(keyValue);
            // Parsing happens after saving, so if Gson throws on this text, the new entry stays
            // stored and the completion is not called.
            Object fromJson = new Gson().fromJson(response, new PacchettoListResponseType().getType());
            // Gson returns null for empty text, and this check then throws instead of passing null
            // to the completion.
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response\u2026ist<Pacchetto>>(){}.type)");
            this.completion.invoke((List<HealthPackage>) fromJson, null);
        } else {
            // On failure or a missing body the cache is left untouched.
            this.completion.invoke(CollectionsKt.emptyList(), networkResponse.getError());
        }
    }

    @Override
    public Unit invoke(ApiResponse response) {
        onResponse(response);
        return Unit.INSTANCE;
    }
}
