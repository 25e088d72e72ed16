/*
 * Returns the bare api/contracts/{contractId} template, with the placeholder unfilled, on every
 * call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ContractEndpoint implements Endpoint {
  private String url = "api/contracts/{contractId}";

  ContractEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
