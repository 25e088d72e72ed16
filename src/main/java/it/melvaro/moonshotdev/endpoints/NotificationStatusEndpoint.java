/*
 * Appends the given id to api/notifica/stato/ at construction, so id 5 gives api/notifica/stato/5.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class NotificationStatusEndpoint implements Endpoint {
  private String url;

  NotificationStatusEndpoint(String id) {
    this.url = "api/notifica/stato/" + id;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
