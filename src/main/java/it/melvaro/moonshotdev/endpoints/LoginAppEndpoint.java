/*
 * Returns one fixed login path; the other login variants live in their own endpoint classes.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class LoginAppEndpoint implements Endpoint {
  private String url = "api/login/APP";

  LoginAppEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
