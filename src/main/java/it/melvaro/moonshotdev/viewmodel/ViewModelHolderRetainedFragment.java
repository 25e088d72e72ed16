package it.melvaro.moonshotdev.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.melvaro.moonshotdev.core.KeyStorage;

/**
 * Headless fragment kept across configuration changes; it holds the ViewModelProvider of its
 * activity and asks the activity to clear the view models when it is destroyed for good.
 */
public final class ViewModelHolderRetainedFragment extends Fragment {

    public interface Callbacks {
        void onClearViewModels();
    }

    private final ViewModelProvider viewModelProvider = new ViewModelProvider();

    private Callbacks callbacks;

    public KeyStorage keyStorage;

    public ViewModelHolderRetainedFragment() {
        setRetainInstance(true);
    }

    public ViewModelProvider getViewModelProvider() {
        return viewModelProvider;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callbacks = context instanceof Callbacks ? (Callbacks) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * A retained fragment is destroyed only when its activity finishes, so the view models end
     * with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callbacks != null) {
            callbacks.onClearViewModels();
        } else {
            viewModelProvider.clear();
        }
    }
}
