/*
 * Returns a fixed ticket-detail path that contains no ticket id, the same on every call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class TicketingDetailEndpoint implements Endpoint {
  private String url = "api/ticketing/dettaglio";

  TicketingDetailEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
