package it.melvaro.moonshotdev.viewmodel;

import java.util.UUID;

/**
 * Interface for ViewControllers that host a view model. The unique id is used
 * as the key of the view model in the [ViewModelProvider].
 *
 */
public interface ViewModelIdentifiable {
       /**
        * Must stay the same for the host's life, or its view model can no longer be found.
        */
       UUID getViewModelId();
}
