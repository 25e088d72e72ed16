/*
 * Returns the bare service-suggestion path, which SuggestServiceAtEndpoint extends with two ids.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class SuggestServiceEndpoint implements Endpoint {
  private String url = "api/suggest/prestazione";

  SuggestServiceEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
