package it.melvaro.moonshotdev.core;

public interface ReachabilityService {

    boolean isReachable();

    void addListener(Listener listener);

    interface Listener {
        void onReachabilityChanged(boolean newState);
    }
}
