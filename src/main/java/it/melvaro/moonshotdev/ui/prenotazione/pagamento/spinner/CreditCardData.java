/*
 * Immutable value object for one credit card row in the payment spinner, holding a title, a
 * subtitle and an accessibility description. Equality and hashing both use all three strings and
 * accept nulls. Two instances with the same text therefore compare equal and land in the same hash
 * bucket, whichever list they came from.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardData {

  private final String title;
  private final String subTitle;
  private final String contentDescription;

  public CreditCardData(final String title, final String subTitle,
      final String contentDescription) {

    super();

    this.title = title;
    this.subTitle = subTitle;
    this.contentDescription = contentDescription;

  }

  public String getContentDescription() {

    return this.contentDescription;

  }

  public String getSubTitle() {

    return this.subTitle;

  }

  public String getTitle() {

    return this.title;

  }

  @Override
  public boolean equals(final Object object) {

    if (this == object) {

      return true;

    }

    if (object instanceof CreditCardData) {

      final CreditCardData smartCardDataLayout = (CreditCardData) object;

      // Intrinsics.areEqual is null-safe and treats two nulls as equal, so cards with a missing
      // subtitle still match each other.
      return Intrinsics.areEqual(this.title, smartCardDataLayout.title)
          && Intrinsics.areEqual(this.subTitle, smartCardDataLayout.subTitle)
          && Intrinsics
          .areEqual(this.contentDescription, smartCardDataLayout.contentDescription);

    } else {

      return false;

    }

  }

  @Override
  public int hashCode() {

    final String title = this.title;
    // Each null field contributes 0. With all three fields null the result is (0*31+0)*31+0 = 0.
    // Otherwise the result is the usual 31-based combination of the three string hashes.
    final int i = title != null ? title.hashCode() : 0;
    final String subTitle = this.subTitle;
    final int j = subTitle != null ? subTitle.hashCode() : 0;
    final String contentDescription = this.contentDescription;

    return (((i * 31) + j) * 31) +
        (contentDescription != null ? contentDescription.hashCode() : 0);

  }

  @Override
  public String toString() {

    // The printed label is a fixed literal, not taken from the class name, so log searches must
    // use this text.
    return "CartaDiCreditoDataLayout(title=" + this.title + ", subTitle=" + this.subTitle
        + ", contentDescription=" + this.contentDescription + ")";

  }

}
