/*
 * Returns a fixed package-search path, and no search terms are added to it here.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class PackageSearchEndpoint implements Endpoint {
  private String url = "api/ricerca/pacchetti";

  PackageSearchEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
