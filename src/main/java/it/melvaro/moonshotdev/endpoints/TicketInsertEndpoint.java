/*
 * Returns a fixed ticket-insertion path; the ticket itself is not part of the URL.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class TicketInsertEndpoint implements Endpoint {
  private String url = "api/ticketing/inserisci";

  TicketInsertEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
