/*
 * Returns api/users, the very same path as UsersEndpoint, from a separate class.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class UsersAlternateEndpoint implements Endpoint {
  private String url = "api/users";

  UsersAlternateEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
