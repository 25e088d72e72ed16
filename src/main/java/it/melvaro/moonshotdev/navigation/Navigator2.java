package it.melvaro.moonshotdev.navigation;

import android.os.Bundle;

/**
 * Host of a navigation graph: screens advance to a destination and step back through it.
 */
public interface Navigator2 {

    void navigateTo(int resId, Bundle args, Boolean launchSingleTop);

    void onBackRequested();
}
