/*
 * Returns one fixed path template; its {contractId} and {userId} placeholders stay in braces,
 * since nothing here replaces them.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class AdherentActivateEndpoint implements Endpoint {
  private String url = "api/contracts/{contractId}/adherents/{userId}/activate";

  AdherentActivateEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
