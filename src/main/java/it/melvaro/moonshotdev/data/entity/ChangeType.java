/*
 * Change kinds passed to ChangeListener.onChanged, from dataset readiness to insert, update and
 * delete.
 */
package it.melvaro.moonshotdev.data.entity;

public enum ChangeType {
    datasetReady,
    insert,
    update,
    delete
}
