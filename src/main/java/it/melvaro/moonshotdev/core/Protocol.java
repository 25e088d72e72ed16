/*
 * The URL scheme of a request; getScheme returns its lowercase name, http or https.
 */
package it.melvaro.moonshotdev.core;

public enum Protocol {
    HTTP("http"),
    HTTPS("https");

    private final String scheme;

    Protocol(String scheme) {
        this.scheme = scheme;
    }

    public final String getScheme() {
        return scheme;
    }
}
