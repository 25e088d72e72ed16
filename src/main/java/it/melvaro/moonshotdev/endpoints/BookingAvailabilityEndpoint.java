/*
 * Appends the booking id to a fixed v2 path at construction, so id 15 yields
 * api/v2/prenotazione/APP/modifica/disponibilita/15; the id is not encoded.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingAvailabilityEndpoint implements Endpoint {
  private String url;

  BookingAvailabilityEndpoint(String idPrenotazione) {
    this.url = "api/v2/prenotazione/APP/modifica/disponibilita/" + idPrenotazione;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
