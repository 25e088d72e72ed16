/*
 * Returns a fixed bookings path; BookingAppEndpoint builds a similar one with an id inserted
 * before APP.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingsEndpoint implements Endpoint {
  private String url = "api/prenotazione/APP";

  BookingsEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
