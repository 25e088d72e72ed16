/*
 * Empty interface with no members, implemented by class a.
 */
package io.realm.k2;

public interface b_2 {

}
