/*
 * Builds a display snapshot of the current member for the summary screen. Its two repository
 * fields are assigned from outside after construction, and both getters throw an
 * uninitialized-property exception if they are read first. getPersonalInfo reads the current
 * member from the member repository, turns each field into a string, and resolves the province
 * code to a name through the province repository. It returns a PersonalInfoData object whose
 * values are computed once, in its initializer.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Province;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PersonalInfoViewModel extends ViewModel {

    /**
     * Shared by every getPersonalInfo call; SimpleDateFormat keeps mutable state, so calls should
     * not run on several threads at once. For example, 5 March 1990 is formatted as "05.03.1990".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat( "dd.MM.yyyy", Locale.getDefault() );
    /**
     * Public and not final so that the injector class can assign these fields after construction.
     */
    public transient PrestazioneRepository2 provinceModel;
    public transient MemberRepository aderenteModel;

    /**
     * Static accessor that lets the anonymous class read the private format through the outer
     * instance.
     */
    public static final SimpleDateFormat getDateFormat(PersonalInfoViewModel personalInfoViewModel) {
        return personalInfoViewModel.dateFormat;
    }

    public final MemberRepository getAderenteModel() {
        MemberRepository aderenteModelRepository = this.aderenteModel;
        if (aderenteModelRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException( "aderenteModel" );
            throw null;
        }
        return aderenteModelRepository;
    }

    /**
     * Each call returns a new object. The member is fetched from the repository again for each
     * field, and the getters only return the values stored in the initializer.
     */
    public final PersonalInfoFragment.PersonalInfoData getPersonalInfo() {
        return new PersonalInfoFragment.PersonalInfoData() {
            private final String fullName;
            private final String birthDate;
            private final String reference;
            private final String email;
            private final String telephone;
            private final String address;
            private final String city;
            private final String provinceName;
            private final String postalCode;
            private final String role;
            private final boolean holderDelegation;

            {
                Aderente currentMember = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                String roleValue = null;
                // String.valueOf of null gives the text "null", so a missing member or a missing
                // name is shown as "null" rather than as an empty string.
                fullName = String.valueOf(currentMember != null ? currentMember.getFullName() : null);
                SimpleDateFormat dateFormat2 = PersonalInfoViewModel.getDateFormat(PersonalInfoViewModel.this);
                Aderente currentMember2 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                // A null member or birth date gives "null", like the other fields.
                birthDate = String.valueOf(currentMember2 != null && currentMember2.getDataDiNascita() != null ? dateFormat2.format(currentMember2.getDataDiNascita()) : null);
                Aderente currentMember3 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                reference = String.valueOf(currentMember3 != null ? currentMember3.getReference() : null);
                Aderente currentMember4 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                email = String.valueOf(currentMember4 != null ? currentMember4.getEmail() : null);
                Aderente currentMember5 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                telephone = String.valueOf(currentMember5 != null ? currentMember5.getTelephone() : null);
                // The street and the street number are joined with ", "; StringBuilder appends
                // null as "null", so with no member the result is "null, null", and "Via Roma"
                // with "12" gives "Via Roma, 12".
                StringBuilder sb = new StringBuilder();
                Aderente currentMember6 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                sb.append(currentMember6 != null ? currentMember6.getAddress() : null);
                sb.append(", ");
                Aderente currentMember7 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                sb.append(currentMember7 != null ? currentMember7.getStreetNumber() : null);
                address = sb.toString();
                Aderente currentMember8 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                city = String.valueOf(currentMember8 != null ? currentMember8.getCity() : null);
                PrestazioneRepository2 provinceModelRepository = PersonalInfoViewModel.this.getProvinceModel();
                Aderente currentMember9 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                String name = "";
                String str;
                // A missing member or province code becomes an empty string, so the lookup always
                // receives a non-null key.
                if (currentMember9 == null || (str = currentMember9.getProvince()) == null) {
                    str = "";
                }
                // If no province is found, or the province has no name, provinceName stays empty
                // rather than "null", unlike the other fields.
                Province prestazione = provinceModelRepository.getPrestazione(str);
                if (prestazione != null) {
                    String provinceLabel = prestazione.getName();
                    if (provinceLabel != null) {
                        name = provinceLabel;
                    }
                }
                provinceName = name;
                Aderente currentMember10 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                postalCode = String.valueOf(currentMember10 != null ? currentMember10.getPostalCode() : null);
                Aderente currentMember11 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                if (currentMember11 != null) {
                    // The role is the label of the member's type; a missing member or type gives
                    // "null" below.
                    Aderente.Role memberRole = currentMember11.getTipo();
                    if (memberRole != null) {
                        roleValue = memberRole.getLabel();
                    }
                }
                role = String.valueOf(roleValue);
                Aderente currentMember12 = PersonalInfoViewModel.this.getAderenteModel().getCurrentMember();
                // Without a current member, the delegation flag defaults to false.
                holderDelegation = currentMember12 != null ? currentMember12.getHolderDelegation() : false;
            }

            @Override
            public String getAddress() {
                return this.address;
            }

            @Override
            public String getRole() {
                return this.role;
            }

            @Override
            public String getReference() {
                return this.reference;
            }

            @Override
            public String getEmail() {
                return this.email;
            }

            @Override
            public String getBirthDate() {
                return this.birthDate;
            }

            @Override
            public boolean isHolderDelegation() {
                return this.holderDelegation;
            }

            @Override
            public String getProvinceName() {
                return this.provinceName;
            }

            @Override
            public String getFullName() {
                return this.fullName;
            }

            @Override
            public String getPostalCode() {
                return this.postalCode;
            }

            @Override
            public String getCity() {
                return this.city;
            }

            @Override
            public String getTelephone() {
                return this.telephone;
            }
        };
    }

    /**
     * Throws an uninitialized-property exception if the injector has not assigned the field yet.
     */
    public final PrestazioneRepository2 getProvinceModel() {
        PrestazioneRepository2 provinceModelRepository = this.provinceModel;
        if (provinceModelRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException( "provinceModel" );
            throw null;
        }
        return provinceModelRepository;
    }

}
