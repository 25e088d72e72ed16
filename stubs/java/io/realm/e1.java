/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.ReminderRecord}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface e1 {
    String a();
    java.util.Date j();
    String b();
    Integer k();
    boolean d();
    it.melvaro.moonshotdev.contacts.cache.ContactEntity c();
}
