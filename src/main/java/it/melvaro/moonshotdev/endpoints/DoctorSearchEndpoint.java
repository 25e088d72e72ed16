/*
 * Returns a fixed doctor-search path that carries no query parameters of its own.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class DoctorSearchEndpoint implements Endpoint {
  private String url = "api/ricerca/medico";

  DoctorSearchEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
