/*
 * Serializable callback given the changed records, the ChangeType and an Integer position for
 * deletions.
 */
package it.melvaro.moonshotdev.data.entity;

import java.io.Serializable;
import java.util.List;

public interface ChangeListener<T> extends Serializable {
    void onChanged(List<? extends T> updatedRecords, ChangeType changeType, Integer deletedRecordsPositions);
}
