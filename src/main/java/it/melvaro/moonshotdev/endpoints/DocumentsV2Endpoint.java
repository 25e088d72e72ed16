package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class DocumentsV2Endpoint implements Endpoint {
  private String url;

  // The path puts the document type before the document id
  DocumentsV2Endpoint(String documentoTipo, String documentoId) {
    // The type segment precedes the id. The factory reorders its own (id, type) arguments to
    // match.
    this.url = "api/v2/documenti/" + documentoTipo + "/" + documentoId;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
