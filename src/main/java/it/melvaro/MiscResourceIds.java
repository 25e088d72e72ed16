/*
 * Two raw resource ids; StatusBarHost uses idTwo as the default status bar color.
 */
package it.melvaro;

public final class MiscResourceIds {
    public static final int idOne = 2131099737;

    public static final int idTwo = 2131100777;
}
