/*
 * Returns a fixed patient-contacts path; the no-argument constructor leaves the initialized field
 * as is.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class PatientContactsEndpoint implements Endpoint {
  private String url = "api/assistito/contatti";

  PatientContactsEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
