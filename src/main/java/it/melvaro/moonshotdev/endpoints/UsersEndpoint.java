/*
 * Returns the fixed api/users path, which UsersAlternateEndpoint also returns.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class UsersEndpoint implements Endpoint {
  private String url = "api/users";

  UsersEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
