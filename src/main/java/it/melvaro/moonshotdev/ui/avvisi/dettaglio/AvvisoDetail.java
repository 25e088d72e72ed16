/*
 * Holds one notice's title, priority, date, description and optional subtitle. When a subtitle is
 * present, getFullTitle and getDescriptionWithSubtitle merge it into the text with
 * EmailValidator.spellOccurrences.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio;

import it.melvaro.moonshotdev.extensions.EmailValidator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AvvisoDetail {
    private final SimpleDateFormat dateFormat;
    private int priority;
    private Date date;
    private String subtitle;
    private String description;
    private String title;
    public final String getFormattedDate() {
        // Uses the locale read at construction, so the month name follows the device language: 05
        // marzo 2024 alle 14:30 in Italian.
        String formatted = this.dateFormat.format(this.date);
        return formatted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDescriptionWithSubtitle() {
        // Returns null when there is no subtitle, whereas getFullTitle falls back to the plain
        // title.
        return this.subtitle != null ? EmailValidator.spellOccurrences(this.description, this.subtitle) : null;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getFullTitle() {
        String result;
        if (this.subtitle != null) {
            // If the merge returns null, the plain title is used instead.
            result = EmailValidator.spellOccurrences(this.title, this.subtitle);
            if (result != null) {
                return result;
            }
        }

        result = this.title;
        return result;
    }

    public AvvisoDetail(String titolo, int priority, Date data, String descrizione, String subtitle) {
        this.title = titolo;
        this.priority = priority;
        this.date = data;
        this.description = descrizione;
        this.subtitle = subtitle;
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy' alle 'HH:mm", Locale.getDefault());
    }
}
