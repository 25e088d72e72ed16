/*
 * Builds the same confirm path as BookingConfirmEndpoint, e.g. api/prenotazione/42/conferma for
 * 42; the id is fixed once constructed.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingConfirmRetryEndpoint implements Endpoint {
  private String url;

  BookingConfirmRetryEndpoint(String idPrenotazione) {
    this.url = "api/prenotazione/" + idPrenotazione + "/conferma";
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
