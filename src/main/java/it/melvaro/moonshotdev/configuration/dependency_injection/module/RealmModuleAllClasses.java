/*
 * Declares a Realm schema module covering every Realm model class in the project.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true)
public final class RealmModuleAllClasses {
}
