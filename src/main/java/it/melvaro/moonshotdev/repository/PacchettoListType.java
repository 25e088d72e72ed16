/*
 * Gson type token for List of HealthPackage, used when parsing the cached package list back.
 */
package it.melvaro.moonshotdev.repository;

import it.melvaro.moonshotdev.model.appentity.HealthPackage;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PacchettoListType extends TypeToken<List<? extends HealthPackage>> {
    PacchettoListType() {
    }
}
