/*
 * Returns a contract deactivation template with a {contractId} placeholder that nothing here fills
 * in.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ContractDeactivateEndpoint implements Endpoint {
  private String url = "api/contracts/{contractId}/deactivate";

  ContractDeactivateEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
