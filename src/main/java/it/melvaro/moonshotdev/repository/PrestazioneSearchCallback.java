/*
 * Handles the reply to a service text search. A successful reply whose body is a JSON array is
 * parsed by the service with the PRESTAZIONE search type, and the suggestions go to the
 * completion. Any other reply gives the completion an empty list together with the response's
 * error.
 */
package it.melvaro.moonshotdev.repository;

import com.google.gson.JsonArray;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.model.appentity.Suggerimento;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class PrestazioneSearchCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    private final PrestazioneSearchService service;
    private final Function2<? super List<? extends Suggerimento>, ? super Throwable, Unit> completion;

    PrestazioneSearchCallback(PrestazioneSearchService service, Function2<? super List<? extends Suggerimento>, ? super Throwable, Unit> completion) {
        super(1);
        this.service = service;
        this.completion = completion;
    }

    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        // A successful reply with a non-array body, such as an object or null, also takes the else
        // branch.
        if (networkResponse.isSuccess() && networkResponse.getBody() instanceof JsonArray) {
            // The PRESTAZIONE type tells the parser which kind of suggestion to build from each
            // element.
            List<Suggerimento> list = PrestazioneSearchService.accessParseItems(this.service, Suggerimento.SearchType.PRESTAZIONE, (JsonArray) networkResponse.getBody());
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
