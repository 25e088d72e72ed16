package it.melvaro.moonshotdev.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Implementazione di una ViewModel Factory che crea una ViewModel chiamando la closure passata in fase di inizializzazione.
 *
 */
public final class CreatorViewModelFactory<T> implements ViewModelProvider.Factory {
    private final Function0<T> creator;

    /**
     * The requested class is ignored; the creator's result is cast unchecked, so a wrong type
     * fails only where it is used.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) this.creator.invoke();
    }

    public CreatorViewModelFactory(Function0<? extends T> creator) {
        this.creator = (Function0<T>) creator;
    }
}
