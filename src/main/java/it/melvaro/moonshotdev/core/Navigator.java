/*
 * Opens the login, as a web page or natively, or another app's component for a URI.
 */
package it.melvaro.moonshotdev.core;

import android.net.Uri;

public interface Navigator {

    void openLoginWeb(String loginUrl);

    void openLogin();

    void openComponentView(Uri dataUri, String packageName, String componentClassName);
}
