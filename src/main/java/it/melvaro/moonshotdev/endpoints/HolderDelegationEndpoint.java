/*
 * Returns a holder-delegation template under a contract adherent, leaving both the {contractId}
 * and {userId} placeholders unfilled.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class HolderDelegationEndpoint implements Endpoint {
  private String url = "api/contracts/{contractId}/adherents/{userId}/holderDelegation";

  HolderDelegationEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
