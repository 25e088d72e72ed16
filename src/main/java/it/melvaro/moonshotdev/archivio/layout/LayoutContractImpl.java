/*
 * Implements the layout contract and the document formatter. It forwards both lifecycle hooks to
 * the shared defaults and reads the locale from the configuration's session store, so
 * configuration must be set before getLocale is called.
 */
package it.melvaro.moonshotdev.archivio.layout;

import it.melvaro.moonshotdev.components.ui.card.DocumentFormatter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.Locale;

public final class LayoutContractImpl implements LayoutContract, DocumentFormatter {

    public transient AppConfiguration configuration;

    @Override
    public void onCleared() { LayoutContract.DefaultImpls.onCleared(this);}

    @Override
    public void onPrepare() { ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);}

    @Override
    public Locale getLocale() {
        return configuration.getSessionStore().getLocale();
    }
}
