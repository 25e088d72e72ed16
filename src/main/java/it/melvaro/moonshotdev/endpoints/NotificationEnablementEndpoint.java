/*
 * Returns a fixed notification-enablement path with no version segment, unlike the v2 notification
 * endpoints.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class NotificationEnablementEndpoint implements Endpoint {
  private String url = "api/notifica/abilitazione";

  NotificationEnablementEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
