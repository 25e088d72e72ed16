/*
 * For id 42 this builds api/prenotazione/42/conferma at construction, exactly the string
 * BookingConfirmEndpoint builds for the same id.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingConfirmAgainEndpoint implements Endpoint {
  private String url;

  BookingConfirmAgainEndpoint(String idPrenotazione) {
    this.url = "api/prenotazione/" + idPrenotazione + "/conferma";
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
