/*
 * Wraps a fixed title string as a TitleProvider, which ImpostazioniEsitoFragment uses for its
 * default origin branch.
 */
package it.melvaro.moonshotdev.consent.fragment;

public final class DefaultTitle implements ImpostazioniEsitoFragment.TitleProvider {
    private final String title;

    DefaultTitle(String str) {
        this.title = str;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
