package it.melvaro.moonshotdev.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReachabilityService {

    boolean isReachable();

    void addListener(Listener listener);

    /**
     * Asks the page at url whether it answers; the completion gets the result on the main thread.
     */
    void checkReachability(String url, Function1<? super Boolean, Unit> completion);

    interface Listener {
        void onReachabilityChanged(boolean newState);
    }
}
