/*
 * Returns one fixed v2 path for bookings awaiting confirmation; getUrl returns the same string on
 * each call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingToConfirmV2Endpoint implements Endpoint {
  private String url = "api/v2/prenotazione/APP/da-confermare";

  BookingToConfirmV2Endpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
