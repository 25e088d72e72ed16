/*
 * Returns one fixed iframe path, unchanged across instances and calls, with no arguments.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class IframeEndpoint implements Endpoint {
  private String url = "api/iframe";

  IframeEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
