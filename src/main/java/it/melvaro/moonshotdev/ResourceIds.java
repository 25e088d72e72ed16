/*
 * Holds two fixed integer view ids, one for the toolbar and one for its title.
 */
package it.melvaro.moonshotdev;

public final class ResourceIds {
  public static final int toolbarId = 2131363287;

  public static final int toolbarTitleId = 2131363289;
}
