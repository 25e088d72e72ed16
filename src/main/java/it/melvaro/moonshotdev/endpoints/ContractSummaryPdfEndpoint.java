/*
 * Returns a fixed contract-summary PDF path; the class takes no arguments, so the path never
 * varies.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class ContractSummaryPdfEndpoint implements Endpoint {
  private String url = "/api/contracts/riepilogo/pdf";

  ContractSummaryPdfEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
