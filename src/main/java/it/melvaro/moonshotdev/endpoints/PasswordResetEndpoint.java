/*
 * Returns one fixed password-reset path, the same for every instance and call.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class PasswordResetEndpoint implements Endpoint {
  private String url = "api/passwordReset";

  PasswordResetEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
