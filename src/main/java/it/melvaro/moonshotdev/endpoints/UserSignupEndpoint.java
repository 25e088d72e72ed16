/*
 * Returns a fixed user-signup path under the users prefix it shares with UsersEndpoint.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class UserSignupEndpoint implements Endpoint {
  private String url = "api/users/signup";

  UserSignupEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
