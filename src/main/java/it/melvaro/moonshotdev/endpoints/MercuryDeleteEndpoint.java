/*
 * Returns one fixed delete path whose prefix is shared with MercuryInitializeEndpoint, the same on
 * each call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class MercuryDeleteEndpoint implements Endpoint {
  private String url = "api/mercury/delete";

  MercuryDeleteEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
