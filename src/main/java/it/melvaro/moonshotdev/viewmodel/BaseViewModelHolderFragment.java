/*
 * Base activity that gets its ViewModelProvider from a holder fragment. On first creation,
 * onCreate adds a new holder fragment. When there is saved state, it recovers the fragment from
 * the bundle instead. In both cases it then takes the provider from the fragment.
 * onSaveInstanceState stores the fragment reference under a key specific to the subclass.
 * onClearViewModels, the holder fragment's callback, clears every view model in the provider.
 */
package it.melvaro.moonshotdev.viewmodel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseViewModelHolderFragment extends AppCompatActivity implements ViewModelHolderRetainedFragment.Callbacks {

    private final String fragmentTag = "ViewModelHolderRetainedFragment";
    private ViewModelHolderRetainedFragment retainedFragment;
    public ViewModelProvider viewModelProvider;



    /**
     * The bundle key is the concrete subclass's canonical name, a space, then the fixed tag. This
     * gives each subclass its own key.
     */
    private String getFragmentTag() {
        return this.getClass().getCanonicalName() + " " + this.fragmentTag;
    }

    public final ViewModelProvider getViewModelProvider() {
        return this.viewModelProvider;
    }

    @Override
    public void onClearViewModels() {
        // This only works after onCreate has set viewModelProvider; before that it is null and
        // this call throws.
        this.viewModelProvider.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        FragmentManager manager = this.getSupportFragmentManager();
        // The retained fragment is restored from the saved state, or created and added on first launch
        if (savedInstanceState != null) {
            // Reads the fragment stored by onSaveInstanceState under the same key. If nothing was
            // stored, the result is null and the check below throws.
            retainedFragment = (ViewModelHolderRetainedFragment)manager.getFragment(savedInstanceState, this.getFragmentTag());
        } else {
            this.retainedFragment = new ViewModelHolderRetainedFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            ViewModelHolderRetainedFragment fragment = this.retainedFragment;
            if (fragment == null) {
                throw new NullPointerException();
            }
            // On first launch the fragment is added under the plain tag. The class-specific key is
            // used only for the bundle.
            transaction.add(fragment, this.fragmentTag);
            transaction.commit();
        }

        ViewModelHolderRetainedFragment holder = this.retainedFragment;
        if (holder == null) {
            throw new NullPointerException();
        } else {

            this.viewModelProvider = holder.getViewModelProvider();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This guard keeps putFragment from being called with a null fragment.
        if (retainedFragment != null){
            this.getSupportFragmentManager().putFragment(outState, getFragmentTag(), this.retainedFragment);
        }
    }
}
