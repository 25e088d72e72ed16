/*
 * Returns a fixed v2 notification path, which ApiEndpoints hands out through
 * notificationPatientV2.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class NotificationPatientEndpoint implements Endpoint {
  private String url = "api/v2/notifica/assistito";

  NotificationPatientEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
