/*
 * Gives a holder fragment its KeyStorage by setting the fragment's keyStorage field directly.
 */
package it.melvaro.moonshotdev.viewmodel;

import it.melvaro.moonshotdev.core.KeyStorage;

public final class FragmentBindings {
    public static void setDelegate(ViewModelHolderRetainedFragment retainedFragment , KeyStorage delegate){
         retainedFragment.keyStorage = delegate;
    }
}
