/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.NotificationRecord}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model. A link is typed as RealmModel (the model declares a
 * subtype), and the setters of links, which the model declares without @Override, are left
 * out, so this file does not depend on the models.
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
    RealmModel g2();
    boolean P0();
}
