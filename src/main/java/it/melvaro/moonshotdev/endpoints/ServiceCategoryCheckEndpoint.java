/*
 * Returns one fixed service-category check path under the booking prefix, and takes no arguments.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ServiceCategoryCheckEndpoint implements Endpoint {
  private String url = "api/prenotazione/prestazioni/categoria/verifica";

  ServiceCategoryCheckEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
