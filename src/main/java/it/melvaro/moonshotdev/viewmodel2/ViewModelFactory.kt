package it.melvaro.moonshotdev.viewmodel2

import it.melvaro.moonshotdev.viewmodel.ViewModelProvider

/**
 * Receiver of the get*ViewModel functions: they look up, build and store each view model in the
 * host's provider, under the host's id.
 */
class ViewModelFactory(val provider: ViewModelProvider)
