/*
 * Stand-in for io.realm.OrderedCollectionChangeSet (realm-android-library): the rows deleted
 * (old indices), inserted and changed (new indices) by one commit.
 */
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
