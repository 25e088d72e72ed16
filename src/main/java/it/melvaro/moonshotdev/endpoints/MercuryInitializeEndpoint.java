/*
 * Returns one fixed initialize path under the same prefix as MercuryDeleteEndpoint, unchanged per
 * call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class MercuryInitializeEndpoint implements Endpoint {
  private String url = "api/mercury/initialize";

  MercuryInitializeEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
