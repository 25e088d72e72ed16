/*
 * Returns a fixed v2 structure-search path, which the factory hands out as structureSearchV2.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class StructureSearchEndpoint implements Endpoint {
  private String url = "api/v2/struttura/search";

  StructureSearchEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
