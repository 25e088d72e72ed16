/*
 * Returns the fixed api/contracts/current path, identical for every instance and every call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ContractsCurrentEndpoint implements Endpoint {
  private String url = "api/contracts/current";

  ContractsCurrentEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
