/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface a1 {
    String a();
    String i();
    String h();
    String f();
    java.util.Date e();
    boolean c();
    String d();
    String j();
    String g();
}
