/*
 * Returns a fixed current-subscriptions path; instances carry no state beyond this string.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class SubscriptionsCurrentEndpoint implements Endpoint {
  private String url = "/api/subscriptions/current";

  SubscriptionsCurrentEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
