/*
 * Returns one fixed address-suggestion path; it takes no input, so every call returns the same
 * string.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class SuggestAddressEndpoint implements Endpoint {
  private String url = "api/suggest/indirizzo";

  SuggestAddressEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
