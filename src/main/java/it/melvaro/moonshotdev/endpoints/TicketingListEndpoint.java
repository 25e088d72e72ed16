/*
 * Returns a fixed ticket-list path, the same string on each call and for each instance.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class TicketingListEndpoint implements Endpoint {
  private String url = "api/ticketing/lista";

  TicketingListEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
