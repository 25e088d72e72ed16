/*
 * Returns one fixed booking-check path; every instance yields the same string, so instances are
 * interchangeable.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class BookingCheckEndpoint implements Endpoint {
  private String url = "api/prenotazione/check/APP";

  BookingCheckEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
