/*
 * Returns a fixed login path for a second login variant, alongside LoginAppEndpoint and its check
 * counterpart.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class LoginAuth0AppEndpoint implements Endpoint {
  private String url = "api/login/AUTH0_APP";

  LoginAuth0AppEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
