/*
 * Callback contract that is told about an Aderente when one is added, saved or removed.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente;

import it.melvaro.moonshotdev.model.appentity.Aderente;

public interface AderenteCallback {

    void onAderenteAdded(Aderente aderente);

    void onAderenteSaved(Aderente aderente);

    void onAderenteRemoved(Aderente aderente);

}
