/*
 * Returns a fixed path template whose {codiceFiscale} placeholder is left unfilled; only classes
 * in this package can construct it.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class AdherentByFiscalCodeEndpoint implements Endpoint {
  private String url = "/api/contracts/adherents/{codiceFiscale}";

  AdherentByFiscalCodeEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
