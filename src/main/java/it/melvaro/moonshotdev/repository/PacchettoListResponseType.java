/*
 * Gson type token that captures List of HealthPackage, so fromJson can build a typed list from the
 * refresh reply.
 */
package it.melvaro.moonshotdev.repository;

import it.melvaro.moonshotdev.model.appentity.HealthPackage;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PacchettoListResponseType extends TypeToken<List<? extends HealthPackage>> {
    PacchettoListResponseType() {
    }
}
