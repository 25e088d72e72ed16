/*
 * Joins idStruttura and idSede in that order after the service-suggestion prefix, so 3 and 8 give
 * api/suggest/prestazione/3/8.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class SuggestServiceAtEndpoint implements Endpoint {
  private String url;

  SuggestServiceAtEndpoint(String idStruttura, String idSede) {
    this.url = "api/suggest/prestazione/" + idStruttura + "/" + idSede;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
