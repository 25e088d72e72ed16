/*
 * Returns a fixed path under api/login/check that differs from its sibling login path only by the
 * check segment.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class LoginCheckAuth0AppEndpoint implements Endpoint {
  private String url = "api/login/check/AUTH0_APP";

  LoginCheckAuth0AppEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
