package it.melvaro.moonshotdev.navigation.common.diff;

/*
 * It's necessary to implement equals( ) method to one class that you want
 * to use with this interface, to detect if
 * the object has changed.
 */
public interface DiffItem {
}
