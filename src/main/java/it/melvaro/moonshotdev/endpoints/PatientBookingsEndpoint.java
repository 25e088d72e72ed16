/*
 * Returns a fixed patient-bookings path; it contains no identifier, so it is the same for every
 * caller.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class PatientBookingsEndpoint implements Endpoint {
  private String url = "api/assistito/prenotazione";

  PatientBookingsEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
