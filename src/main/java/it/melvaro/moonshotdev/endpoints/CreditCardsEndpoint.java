/*
 * Returns one fixed payments path with no id, while CreditCardByIdEndpoint appends a wallet id to
 * another path.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class CreditCardsEndpoint implements Endpoint {
  private String url = "api/pagamenti/cartecreditoregistrate";

  CreditCardsEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
