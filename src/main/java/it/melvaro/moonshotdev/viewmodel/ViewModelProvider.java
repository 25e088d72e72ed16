package it.melvaro.moonshotdev.viewmodel;

import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Pur mantenendo il riferimento ad oggetti di tipo [ViewModelLifecycle], questo oggetto
 * è serializzabile, poiché [ViewModelLifecycle] estende Serializable. Le view model sono
 * indicizzate per l'id fornito da [ViewModelIdentifiable]. */
public final class ViewModelProvider implements Serializable {

    private final HashMap<UUID, ViewModelLifecycle> viewModels = new HashMap<>();

    /**
     * Calls onCleared on every view model before emptying the map, so each gets one chance to
     * release resources.
     */
    public void clear() {

        Map<UUID, ViewModelLifecycle> viewModelsMap = this.viewModels;
        // Holds one Unit per cleared model and is never read.
        Collection<Unit> results = new ArrayList<>(viewModelsMap.size());
        for (Map.Entry<UUID, ViewModelLifecycle> entry : viewModelsMap.entrySet()) {
            entry.getValue().onCleared();
            results.add(Unit.INSTANCE);
        }

        this.viewModels.clear();
    }

    /**
     * Returns null when no view model has been stored under the host's id.
     */
    public ViewModelLifecycle get(ViewModelIdentifiable iViewModelID) {
        return this.viewModels.get(iViewModelID.getViewModelId());
    }

    public void put(ViewModelIdentifiable iViewModelID, ViewModelLifecycle viewModel) {
        // A second put with the same id replaces the earlier view model without calling its
        // onCleared.
        this.viewModels.put(iViewModelID.getViewModelId(), viewModel);
    }

}
