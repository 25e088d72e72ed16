/*
 * Builds a rebooking path from the booking id at construction: id 42 gives
 * api/prenotazione/42/riprenota.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingRebookEndpoint implements Endpoint {
  private String url;

  BookingRebookEndpoint(String prenotazioneId) {
    this.url = "api/prenotazione/" + prenotazioneId + "/riprenota";
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
