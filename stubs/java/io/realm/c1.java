/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.ContractRecord}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface c1 {
    String g();
    String I();
    java.util.Date q();
    java.util.Date c();
    java.util.Date p();
    String C();
    boolean u();
    String o();
    String z();
    String A();
    String h();
    String e();
    String j();
    boolean f();
    java.util.Date D();
    String H();
    String y();
    String t();
    Double m();
    String r();
    String F();
    String w();
    String x();
    String l();
    String v();
    String s();
    String d();
    String n();
    java.util.Date E();
    java.util.Date B();
    int G();
    java.util.Date i();
    RealmList k();
}
