/*
 * Stand-in for com.google.maps.android.clustering.Cluster (android-maps-utils).
 */
package com.google.maps.android.clustering;

import java.util.Collection;

/**
 * Has only getItems, while the library's interface also has getPosition and getSize.
 */
public interface Cluster<T extends ClusterItem> {
    Collection<T> getItems();
}
