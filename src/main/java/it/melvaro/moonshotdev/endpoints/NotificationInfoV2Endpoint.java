/*
 * Returns a fixed v2 notification-info path, and every instance gives the identical string.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class NotificationInfoV2Endpoint implements Endpoint {
  private String url = "api/v2/notifica/info";

  NotificationInfoV2Endpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
