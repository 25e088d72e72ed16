/*
 * Handles the status reply for PrestazioneRepository2. On success it turns each array element into
 * a Province with a custom deserializer, replaces every stored Province with the new list, and
 * passes that list to the completion. On failure it reports an empty list with the response's
 * error and leaves the store unchanged.
 */
package it.melvaro.moonshotdev.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.deserializers.ServiceCodeDeserializer;
import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import it.melvaro.moonshotdev.model.appentity.Province;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class PrestazioneRefreshCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    private final Function2<? super List<Province>, ? super Throwable, Unit> completion;
    private final PrestazioneRepository2 repository;

    PrestazioneRefreshCallback(Function2<? super List<Province>, ? super Throwable, Unit> completion, PrestazioneRepository2 repository) {
        super(1);
        this.completion = completion;
        this.repository = repository;
    }

    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        if (networkResponse.isSuccess()) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // ServiceCodeDeserializer decides how each element becomes a Province.
            gsonBuilder.registerTypeAdapter(Province.class, new ServiceCodeDeserializer());
            Gson gson = gsonBuilder.create();
            Object data = networkResponse.getBody();
            // A successful body that is not a JSON array is treated as an empty result, not as an
            // error.
            JsonArray items = !(data instanceof JsonArray) ? null : (JsonArray) data;
            List<Province> list;
            if (items != null) {
                // The list is presized to the array length; 10 is only the fallback for
                // collections of unknown size.
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (JsonElement element : items) {
                    list.add(gson.fromJson(element, Province.class));
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            // the stored entries are replaced by the downloaded ones
            CrudRepository store = PrestazioneRepository2.getStore(this.repository);
            // getAllPrestazioni opens and closes its own store to list the current entries, which
            // are then deleted through this store. With an empty result, for example a non-array
            // body, the store ends up empty.
            store.deleteAll(this.repository.getAllPrestazioni());
            store.saveAll(list);
            store.close();
            this.completion.invoke(list, null);
        } else {
            this.completion.invoke(CollectionsKt.emptyList(), networkResponse.getError());
        }
    }

    @Override
    public Unit invoke(ApiResponse response) {
        onResponse(response);
        return Unit.INSTANCE;
    }
}
