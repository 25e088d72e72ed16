/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.NotificationRecord}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface y0 {
    String a();
    java.util.Date j();
    String B1();
    String d();
    String g();
    String L();
    boolean E();
    it.melvaro.moonshotdev.contacts.cache.RichiestaRealm g2();
    boolean P0();
}
