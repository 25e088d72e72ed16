/*
 * Appends a document id to api/documenti/ at construction, so id 7 gives api/documenti/7.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class DocumentByIdEndpoint implements Endpoint {
  private String url;

  DocumentByIdEndpoint(String documentoId) {
    this.url = "api/documenti/" + documentoId;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
