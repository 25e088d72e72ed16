/*
 * Returns the deactivation counterpart of the activate path, with the {contractId} and {userId}
 * placeholders left in braces.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class AdherentDeactivateEndpoint implements Endpoint {
  private String url = "api/contracts/{contractId}/adherents/{userId}/deactivate";

  AdherentDeactivateEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
