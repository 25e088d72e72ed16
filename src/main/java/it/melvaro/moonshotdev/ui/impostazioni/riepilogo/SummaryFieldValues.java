/*
 * Adapts the current member into the text fields of the summary screen. Each getter re-reads the
 * member through the provider's view model, so the values always reflect the member loaded at call
 * time. Most getters pass the value through String.valueOf, which turns a missing member or a null
 * field into the literal text "null". The birth date and province getters return an empty string
 * in that case instead. Dates are formatted with the provider's shared dd.MM.yyyy formatter.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import it.melvaro.moonshotdev.model.AderenteDetails;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Province;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

import java.util.Date;

public final class SummaryFieldValues implements AderenteDetails {
    final SummaryProvider provider;

  SummaryFieldValues(SummaryProvider provider) {
    this.provider = provider;
  }

  @Override
  public String getFullName() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    // With no member loaded, the text "null" is returned rather than an empty string.
    return String.valueOf(aderente != null ? aderente.getFullName() : null);
  }
  @Override
  public String getBirthDate() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    Date date = aderente != null ? aderente.getDataDiNascita() : null;
    // Only a non-null date reaches the formatter, so a member without a birth date shows an empty
    // field instead of throwing.
    return date == null ? ""
                        : provider.getDateFormat().format(
                              provider.viewModel.getAderenteModel().getCurrentMember().getDataDiNascita());
  }
  @Override
  public String getAddress() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    Aderente current = provider.viewModel.getAderenteModel().getCurrentMember();
    // String concatenation renders a missing part as "null". Street "Via Roma" with number 5 gives
    // "Via Roma, 5", and a missing member gives "null, null".
    return (aderente != null ? aderente.getAddress() : null) +
        ", "
        + (current != null ? current.getStreetNumber() : null);
  }
  @Override
  public String getCity() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    return String.valueOf(aderente != null ? aderente.getCity() : null);
  }
  @Override
  public String getProvince() {
    PrestazioneRepository2 provinceModel = provider.viewModel.getProvinceModel();
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    String provinceCode = aderente != null ? aderente.getProvince() : null;
    // When the member has no province code, an empty code is passed, so the lookup always receives
    // a non-null key.
    Province province = provinceModel.getPrestazione(provinceCode != null ? provinceCode : "");
    String name = province != null ? province.getName() : null;
        // A province that is not found, or one that has no name, shows as an empty string.
        return name != null ? name : "";
  }
  @Override
  public String getEmail() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    return String.valueOf(aderente != null ? aderente.getEmail() : null);
  }
  @Override
  public String getTelephone() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    return String.valueOf(aderente != null ? aderente.getTelephone() : null);
  }
  @Override
  public String getCode() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    return String.valueOf(aderente != null ? aderente.getTariffCode() : null);
  }
  @Override
  public String getReference() {
    Aderente aderente = provider.viewModel.getAderenteModel().getCurrentMember();
    return String.valueOf(aderente != null ? aderente.getReference() : null);
  }
}
