/*
 * Builds api/prenotazione/annulla/ followed by the booking id, fixed at construction; a null id
 * becomes the text null.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingCancelEndpoint implements Endpoint {
  private String url;

  BookingCancelEndpoint(String prenotazioneId) {
    this.url = "api/prenotazione/annulla/" + prenotazioneId;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
