/*
 * Returns a voucher path template whose {voucherId} placeholder is left in braces, unfilled.
 */
package it.melvaro.moonshotdev.endpoints;

import it.melvaro.moonshotdev.network.Endpoint;

public final class VoucherEndpoint implements Endpoint {
  private String url = "/api/contracts/vouchers/{voucherId}";

  VoucherEndpoint() {
  }

  @Override
  public String getUrl() {
    return this.url;
  }
}
