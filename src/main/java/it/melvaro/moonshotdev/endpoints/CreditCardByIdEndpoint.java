/*
 * Appends a wallet id to a fixed payments path at construction, so walletId 9 gives
 * api/pagamenti/cartacreditobyid/9.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class CreditCardByIdEndpoint implements Endpoint {
  private String url;

  CreditCardByIdEndpoint(String walletId) {
    this.url = "api/pagamenti/cartacreditobyid/" + walletId;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
