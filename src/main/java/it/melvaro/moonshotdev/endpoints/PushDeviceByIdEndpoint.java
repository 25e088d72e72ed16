/*
 * Appends a device id to the push-device path at construction, so deviceId d1 gives
 * api/pushNotification/device/d1.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class PushDeviceByIdEndpoint implements Endpoint {
  private String url;

  PushDeviceByIdEndpoint(String deviceId) {
    this.url = "api/pushNotification/device/" + deviceId;
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
