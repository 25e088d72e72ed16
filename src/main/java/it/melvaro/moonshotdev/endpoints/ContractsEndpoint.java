/*
 * Returns the fixed contracts collection path, which holds no id or placeholder.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ContractsEndpoint implements Endpoint {
  private String url = "/api/contracts";

  ContractsEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
