/*
 * Joins idStruttura and idSede, in that order, after a fixed prefix, so 3 and 8 give
 * api/struttura/details/3/8.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class StructureDetailsEndpoint implements Endpoint {
  private String url;

  StructureDetailsEndpoint(String idStruttura, String idSede) {
    this.url = "api/struttura/details/" + idStruttura + "/" + idSede;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
