/*
 * Display contract a presenter drives: title, formatted date, the whole notice, and three item
 * lists shown as separate sections.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.PrestazioneViewHolder;

import java.util.Date;
import java.util.List;

public interface AvvisoDetailView {
    void showTitle(String title);
    void showDate(Date date, String szReadFormat);
    void showNotice(AvvisoDetail detail);

    /**
     * The lists are positional and are taken in this order: prenotabili, prescrizioni, prenotate.
     */
    void showSections(List<PrestazioneViewHolder.PrestazioneItem> prenotabili,
                                       List<PrestazioneViewHolder.PrestazioneItem> prescrizioni,
                                       List<PrestazioneViewHolder.PrestazioneItem> prenotate);
}
