/*
 * Returns a fixed province-search path, set by the field initializer and returned unchanged.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ProvinceSearchEndpoint implements Endpoint {
  private String url = "api/ricerca/provincia";

  ProvinceSearchEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
