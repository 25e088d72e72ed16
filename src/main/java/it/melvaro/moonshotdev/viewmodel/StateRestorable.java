package it.melvaro.moonshotdev.viewmodel;

import android.os.Bundle;

/**
 * Implemented by views that rebuild their layout from a Bundle.
 */
public interface StateRestorable {
   /**
    * Restores the layout from a saved state.
    * @param savedState Instance of the bundle holding the saved state
    */
   void initLayout(Bundle savedState);
}
