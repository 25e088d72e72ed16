/*
 * Returns the fixed api/current path, the same string on every call and for every instance.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class CurrentEndpoint implements Endpoint {
  private String url = "api/current";

  CurrentEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
