/*
 * Returns the fixed documents collection path, which DocumentByIdEndpoint extends with an id.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class DocumentsEndpoint implements Endpoint {
  private String url = "api/documenti";

  DocumentsEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
