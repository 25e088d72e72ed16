/*
 * Builds its path once in the constructor from a booking id, e.g. 42 gives
 * api/prenotazione/42/APP, then returns it unchanged.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingAppEndpoint implements Endpoint {
  private String url;

  BookingAppEndpoint(String prenotazioneId) {
    this.url = "api/prenotazione/" + prenotazioneId + "/APP";
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
