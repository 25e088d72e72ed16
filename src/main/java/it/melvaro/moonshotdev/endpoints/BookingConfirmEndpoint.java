/*
 * Places the booking id between api/prenotazione/ and /conferma when constructed, so id 42 yields
 * api/prenotazione/42/conferma.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingConfirmEndpoint implements Endpoint {
  private String url;

  BookingConfirmEndpoint(String idPrenotazione) {
    this.url = "api/prenotazione/" + idPrenotazione + "/conferma";
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
