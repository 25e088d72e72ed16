/*
 * Returns a fixed v2 booking-detail path that contains no identifier of its own, the same on every
 * call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingDetailV2Endpoint implements Endpoint {
  private String url = "api/v2/prenotazione/APP/dettaglio";

  BookingDetailV2Endpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
