/*
 * Holds a fixed v2 booking path that getUrl returns unchanged; the constructor takes no arguments
 * and sets nothing.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingArchivedV2Endpoint implements Endpoint {
  private String url = "api/v2/prenotazione/APP/archiviate";

  BookingArchivedV2Endpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
