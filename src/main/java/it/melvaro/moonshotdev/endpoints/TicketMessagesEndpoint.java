/*
 * Places the ticket id between api/ticketing/ and /messaggi at construction, so ticket 11 gives
 * api/ticketing/11/messaggi.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class TicketMessagesEndpoint implements Endpoint {
  private String url;

  TicketMessagesEndpoint(String ticketId) {
    this.url = "api/ticketing/" + ticketId + "/messaggi";
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
