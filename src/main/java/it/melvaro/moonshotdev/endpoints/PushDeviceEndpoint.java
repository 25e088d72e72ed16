/*
 * Returns the bare push-device path, which PushDeviceByIdEndpoint extends with a device id.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class PushDeviceEndpoint implements Endpoint {
  private String url = "api/pushNotification/device";

  PushDeviceEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
