/*
 * Static setters that put repositories into package-visible fields of
 * DettaglioAvvisoViewModelImpl. Each one assigns a single field and does no checks, so a null
 * argument is stored as given.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio;

import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.IdLookup;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;

public final class AvvisoDetailBinder {
    public static void setRecord(DettaglioAvvisoViewModelImpl presenter, AvvisoRepository model) {
        presenter.avvisoModel = model;
    }

    /**
     * Despite its name, this sets prestazioneModel; setSettings likewise sets
     * richiestaDaStrutturaModel.
     */
    public static void setFlags(DettaglioAvvisoViewModelImpl presenter, PrestazioneRepository model) {
        presenter.prestazioneModel = model;
    }

    public static void setSettings(DettaglioAvvisoViewModelImpl presenter, IdLookup model) {
        presenter.richiestaDaStrutturaModel = model;
    }
}
