/*
 * Backs the subscription summary screen: it reads the current member from aderenteModel and the
 * current contract from extraCaptiveModel, exposes them as display values through the
 * RiepilogoData returned by buildRiepilogoData, and submits both through submitRiepilogo. The four
 * collaborator fields are public and are filled from outside (see RiepilogoModelSetters); each
 * getter throws UninitializedPropertyAccessException while its field is null. Apart from the title
 * and the two fixed consent flags, every RiepilogoData accessor reads the repositories again when
 * called, so values follow later changes to the current member or contract. The fragment set
 * through setFragment receives loading, error and navigation calls when a submission completes.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.model.appentity.Province;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder.AderenteItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SottoscrizioneRiepilogoViewModel extends ViewModel {
   /**
    * Source of the current member shown in the holder section and sent on submit; read through
    * getAderenteModel, which throws while this is null.
    */
   public transient MemberRepository aderenteModel;
   /**
    * Source of the current contract (price, activation date, billing fields, family members); also
    * performs the submission through sendUserAndContract.
    */
   public transient AdherentRepository extraCaptiveModel;
   /**
    * Resolves the member's province code to a Province so its name can be shown.
    */
   public transient PrestazioneRepository2 provinceModel;
   /**
    * Null until setFragment is called; every use checks for null, so results arriving with no
    * fragment set update no UI.
    */
   private transient SottoscrizioneRiepilogoFragment fragment;
   /**
    * Read only after a successful submission, to refresh the session.
    */
   public transient SecurityManager securityManager;
   /**
    * Dotted day.month.four-digit-year pattern with the default locale captured at construction;
    * shared by family rows, the member's birth date and the contract's activation date.
    * SimpleDateFormat is not thread-safe, so these formatting calls should stay on one thread.
    */
   private final SimpleDateFormat birthDateFormat;

   public SottoscrizioneRiepilogoViewModel() {
      this.birthDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
   }

   /**
    * Static entry through which getFamilyRows reaches the private createFamilyRow.
    */
   public static final AderenteItem mapFamilyMember(SottoscrizioneRiepilogoViewModel viewModel, Enrollee enrollee, int index) {
      return viewModel.createFamilyRow(enrollee, index);
   }

   /**
    * Turns a zero-based list index into a one-based row: index 0 gives label "1" and position 1,
    * index 2 gives label "3" and position 3. The birth date uses the shared formatter and the
    * email is passed through unchanged.
    */
   private final AderenteItem createFamilyRow(Enrollee enrollee, int index) {
      int position = index + 1;
      String positionLabel = String.valueOf(position);
      String fullName = enrollee.getFullName();
      SimpleDateFormat format = this.birthDateFormat;
      Date birthDate = enrollee.getBirthDate();
      String formattedBirthDate = format.format(birthDate);
      String fiscalCode = String.valueOf(enrollee.getFiscalCode());
      String email = enrollee.getEmail();
      return new AderenteItem(positionLabel, fullName, formattedBirthDate, fiscalCode, email, false, false, position);
   }

   /**
    * Static accessor the anonymous RiepilogoData classes use to reach the shared formatter.
    */
   public static final SimpleDateFormat getBirthDateFormat(SottoscrizioneRiepilogoViewModel viewModel) {
      return viewModel.birthDateFormat;
   }

   /**
    * Replaces the reference outright; a pending submission delivers its result to whichever
    * fragment is set at delivery time, because the callback reads it again there.
    */
   public final void setFragment(SottoscrizioneRiepilogoFragment fragment) {
      this.fragment = fragment;
   }

   public final MemberRepository getAderenteModel() {
      MemberRepository model = this.aderenteModel;
      if (model != null) {
         return model;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
         throw null;
      }
   }

   /**
    * Returns the contract price, or 0.0 when there is no current contract or it has no price; it
    * throws only when extraCaptiveModel itself is unset.
    */
   public final double getExtraCaptiveAmount() {
      double amount = 0.0D;
      AdherentRepository model = this.extraCaptiveModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         throw null;
      } else {
         ExtraCaptiveContract contract = model.getCurrentContract();
         if (contract != null) {
            Double contractAmount = contract.getPrice();
            if (contractAmount != null) {
               amount = contractAmount;
            }
         }

         return amount;
      }
   }

   public final AdherentRepository getExtraCaptiveModel() {
      AdherentRepository model = this.extraCaptiveModel;
      if (model != null) {
         return model;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         throw null;
      }
   }

   /**
    * Each call, like each call to getAderenteDetails, getAderenteFlags, getExtraCaptiveData and
    * getAmountDisplay, makes a new object that holds nothing but a reference back to this view
    * model.
    */
   public final RiepilogoData buildRiepilogoData() {
      return new RiepilogoData() {
         @Override
public AderenteDetails getAderenteDetails() {
            return new AderenteDetails() {
               @Override
public String getFullName() {
                  // Surname first, then a comma and a space, then the first name: surname X and
                  // name Y give "X, Y". StringBuilder appends null as "null", so with no current
                  // member the result is "null, null".
                  StringBuilder builder = new StringBuilder();
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  String lastName;
                  if (aderente != null) {
                     lastName = aderente.getCognome();
                  } else {
                     lastName = null;
                  }

                  builder = builder.append(lastName).append(", ");
                  aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  String firstName;
                  if (aderente != null) {
                     firstName = aderente.getNome();
                  } else {
                     firstName = null;
                  }

                  return builder.append(firstName).toString();
               }

               @Override
public String getFiscalCode() {
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  // With no current member String.valueOf turns the null into the text "null"
                  // rather than an empty string; phone, address, city and postal code below behave
                  // the same way.
                  return String.valueOf(aderente != null ? aderente.getReference() : null);
               }

               @Override
public String getEmail() {
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(aderente != null ? aderente.getEmail() : null);
               }

               @Override
public String getBirthDate() {
                  String birthDate;
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  // Empty string when there is no member or no birth date. The check and the
                  // formatting each fetch the current member, so this assumes the member does not
                  // change between the two reads.
                  if ((aderente != null ? aderente.getDataDiNascita() : null) == null) {
                     birthDate = "";
                  } else {
                     SimpleDateFormat format = SottoscrizioneRiepilogoViewModel.getBirthDateFormat(SottoscrizioneRiepilogoViewModel.this);
                     Aderente current = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                     Date date = null;
                     if (current != null) {
                        date = current.getDataDiNascita();
                     }

                     birthDate = format.format(date);
                  }

                  return birthDate;
               }

               @Override
public String getProvince() {
                  // Unlike the other member fields this also needs provinceModel set, or
                  // getProvinceModel throws.
                  PrestazioneRepository2 provinces = SottoscrizioneRiepilogoViewModel.this.getProvinceModel();
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  String provinceName = "";
                  String provinceCode;
                  // A missing member or province code becomes an empty lookup key; the name falls
                  // back to "" when the lookup returns null or the province has no name.
                  if (aderente == null || (provinceCode = aderente.getProvince()) == null) {
                     provinceCode = "";
                  }

                  Province province = provinces.getPrestazione(provinceCode);
                  if (province != null) {
                     String name = province.getName();
                     if (name != null) {
                        provinceName = name;
                     }
                  }

                  return provinceName;
               }

               @Override
public String getPhoneNumber() {
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(aderente != null ? aderente.getTelephone() : null);
               }

               @Override
public String getAddress() {
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(aderente != null ? aderente.getAddress() : null);
               }

               @Override
public String getCity() {
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(aderente != null ? aderente.getCity() : null);
               }

               @Override
public String getPostalCode() {
                  Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(aderente != null ? aderente.getPostalCode() : null);
               }
            };
         }

         @Override
public ActionStates getAderenteFlags() {
            // Terms and privacy are reported as accepted without reading any data; only the
            // marketing flag comes from the member.
            return new ActionStates() {
               @Override
public boolean isTermsAccepted() {
                  return true;
               }

               @Override
public boolean isPrivacyAccepted() {
                  return true;
               }

               @Override
public boolean isMarketingAccepted() {
                  boolean accepted;
                  // False when there is no current member. The member is read twice, and the throw
                  // below fires only if it turns null between the two reads.
                  if (SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember() == null) {
                     accepted = false;
                  } else {
                     Aderente aderente = SottoscrizioneRiepilogoViewModel.this.getAderenteModel().getCurrentMember();
                     if (aderente == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     accepted = aderente.getMarketingPurposesAccepted();
                  }

                  return accepted;
               }
            };
         }

         @Override
public List<AderenteItem> getFamilyRows() {
            // Throws NullPointerException when there is no current contract or its adherent list
            // is null, whereas getFamilyCount returns 0 in those cases.
            ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
            List<Enrollee> adherents;
            if (contract != null) {
               adherents = contract.getAdherents();
            } else {
               adherents = null;
            }

            if (adherents == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            Iterable iterable = kotlin.collections.CollectionsKt.toList(adherents);
            // collectionSizeOrDefault presizes the list to the element count when the iterable is
            // a Collection, and to 10 otherwise.
            ArrayList<AderenteItem> rows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (Object item : iterable) {
               int nextIndex = index + 1;
               // Guards against the index wrapping past Integer.MAX_VALUE into negative values: it
               // throws instead of producing negative positions.
               if (index < 0) {
                  kotlin.collections.CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               Enrollee enrollee = (Enrollee) item;
               // Rows keep the contract's order; three enrollees give positions 1, 2 and 3.
               rows.add(SottoscrizioneRiepilogoViewModel.mapFamilyMember(SottoscrizioneRiepilogoViewModel.this, enrollee, index));
               index = nextIndex;
            }

            return rows;
         }

         @Override
public ExtraCaptiveData getExtraCaptiveData() {
            // Each string here falls back to "" when there is no contract or the contract value is
            // null, except getFullName.
            return new ExtraCaptiveData() {
               @Override
public String getStreet() {
                  String street = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getAddress();
                     if (value != null) {
                        street = value;
                     }
                  }

                  return street;
               }

               @Override
public String getFullName() {
                  // First name, a space, then surname, the opposite order from the member's full
                  // name; with no contract the result is "null null".
                  StringBuilder builder = new StringBuilder();
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  String firstName;
                  if (contract != null) {
                     firstName = contract.getName();
                  } else {
                     firstName = null;
                  }

                  builder = builder.append(firstName).append(" ");
                  contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  String lastName;
                  if (contract != null) {
                     lastName = contract.getSurname();
                  } else {
                     lastName = null;
                  }

                  return builder.append(lastName).toString();
               }

               @Override
public String getEmail() {
                  String email = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getFiscalCode();
                     if (value != null) {
                        email = value;
                     }
                  }

                  return email;
               }

               @Override
public String getPostalCode() {
                  String postalCode = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getPostalCode();
                     if (value != null) {
                        postalCode = value;
                     }
                  }

                  return postalCode;
               }

               @Override
public String getProvince() {
                  String province = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getProvince();
                     if (value != null) {
                        province = value;
                     }
                  }

                  return province;
               }

               @Override
public String getCity() {
                  String city = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getCity();
                     if (value != null) {
                        city = value;
                     }
                  }

                  return city;
               }

               @Override
public String getPhoneNumber() {
                  String phoneNumber = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getStreetNumber();
                     if (value != null) {
                        phoneNumber = value;
                     }
                  }

                  return phoneNumber;
               }

               @Override
public String getMobileNumber() {
                  String mobileNumber = "";
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     String value = contract.getCountry();
                     if (value != null) {
                        mobileNumber = value;
                     }
                  }

                  return mobileNumber;
               }

               @Override
public boolean isEnabled() {
                  // False when there is no contract; otherwise the contract's invoice flag.
                  boolean enabled = false;
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     enabled = contract.getInvoiceEnabled();
                  }

                  return enabled;
               }

               @Override
public boolean isNotExempt() {
                  boolean exempt = false;
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  if (contract != null) {
                     exempt = contract.getAddressSameAsResidential();
                  }

                  // Inverts the contract's addressSameAsResidential flag; with no contract this returns true.
                  return !exempt;
               }
            };
         }

         @Override
public String getTitle() {
            // Fixed heading text, not a string resource, so it does not change with the device
            // language.
            return "DATI TITOLARE";
         }

         @Override
public String getActivationDate() {
            String activationDate;
            ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
            Date date = null;
            // Shows "--" when there is no contract or no activation date; otherwise formats with
            // the same dotted pattern used for birth dates.
            if ((contract != null ? contract.getActivationDate() : null) == null) {
               activationDate = "--";
            } else {
               SimpleDateFormat format = SottoscrizioneRiepilogoViewModel.getBirthDateFormat(SottoscrizioneRiepilogoViewModel.this);
               ExtraCaptiveContract current = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
               if (current != null) {
                  date = current.getActivationDate();
               }

               activationDate = format.format(date);
            }

            return activationDate;
         }

         @Override
public AmountDisplay getAmountDisplay() {
            return new AmountDisplay() {
               @Override
public String getFormattedAmount() {
                  // With a price the text comes from PriceFormatter.formatPrice; with no contract
                  // or no price String.valueOf turns the null into the text "null".
                  ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
                  String formatted = null;
                  Double amount;
                  if (contract != null) {
                     amount = contract.getPrice();
                  } else {
                     amount = null;
                  }

                  if (amount != null) {
                     formatted = PriceFormatter.formatPrice(amount);
                  }

                  return String.valueOf(formatted);
               }
            };
         }

         @Override
         public int getFamilyCount() {
            // Counts the contract's adherents, or returns 0 when there is no contract or no list;
            // it does not go through getFamilyRows, so a missing list does not throw here.
            ExtraCaptiveContract contract = SottoscrizioneRiepilogoViewModel.this.getExtraCaptiveModel().getCurrentContract();
            if (contract != null) {
               List<Enrollee> adherents = contract.getAdherents();
               if (adherents != null) {
                  return adherents.size();
               }
            }

            return 0;
         }
      };
   }

   /**
    * Throws UninitializedPropertyAccessException while provinceModel is null; only the member's
    * province lookup needs it.
    */
   public final PrestazioneRepository2 getProvinceModel() {
      PrestazioneRepository2 model = this.provinceModel;
      if (model != null) {
         return model;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("provinceModel");
         throw null;
      }
   }

   /**
    * Throws UninitializedPropertyAccessException while the field is null; reached only on a
    * successful submission.
    */
   public final SecurityManager getSecurityManager() {
      SecurityManager manager = this.securityManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("securityManger");
         throw null;
      }
   }

   /**
    * May be null; the submission callback calls this again before each fragment update.
    */
   public final SottoscrizioneRiepilogoFragment getFragment() {
      return this.fragment;
   }

   /**
    * Puts the fragment into loading, pairs the current contract with the current member in an
    * AderenteResponse whose middle argument is null, and hands it to sendUserAndContract. Contract
    * and member are passed as they are, including null. The outcome arrives later through
    * SubmitCallback.
    */
   public final void submitRiepilogo() {
      SottoscrizioneRiepilogoFragment currentFragment = this.fragment;
      if (currentFragment != null) {
         currentFragment.setLoading(true);
      }

      AdherentRepository contractModel = this.extraCaptiveModel;
      if (contractModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         throw null;
      } else {
         ExtraCaptiveContract contract = contractModel.getCurrentContract();
         MemberRepository memberModel = this.aderenteModel;
         if (memberModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
         } else {
            Aderente aderente = memberModel.getCurrentMember();
            AderenteResponse response = new AderenteResponse(contract, null, aderente);
            // extraCaptiveModel is read and checked again just before sending, so the send goes
            // through whatever repository the field holds at that moment.
            contractModel = this.extraCaptiveModel;
            if (contractModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
               throw null;
            } else {
               // Receives (saved, error) from sendUserAndContract. Success is decided only by
               // error being null; the saved flag is not consulted.
               final class SubmitCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function2<Boolean, Throwable, Unit> {
                  public final void handleResult(boolean saved, final Throwable error) {
                     // Runs the outcome handling through the app's dispatcher so the fragment is updated there
                     final class ResultAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
                        public final void deliverResult() {
                           SottoscrizioneRiepilogoFragment target = SottoscrizioneRiepilogoViewModel.this.getFragment();
                           if (target != null) {
                              // Loading is switched off first, whatever the outcome.
                              target.setLoading(false);
                           }

                           // A DescriptionFailure shows its own description; any other Throwable
                           // shows getMessage, which may be null.
                           if (error != null) {
                              if (error instanceof DescriptionFailure) {
                                 SottoscrizioneRiepilogoFragment errorTarget = SottoscrizioneRiepilogoViewModel.this.getFragment();
                                 if (errorTarget != null) {
                                    errorTarget.showError(((DescriptionFailure) error).getDescription());
                                 }
                              } else {
                                 SottoscrizioneRiepilogoFragment errorTarget = SottoscrizioneRiepilogoViewModel.this.getFragment();
                                 if (errorTarget != null) {
                                    errorTarget.showError(error.getMessage());
                                 }
                              }
                           } else {
                              // Navigation happens only when a fragment is set, but the session
                              // refresh below runs even when none is.
                              SottoscrizioneRiepilogoFragment successTarget = SottoscrizioneRiepilogoViewModel.this.getFragment();
                              if (successTarget != null) {
                                 successTarget.navigateToEsito();
                              }

                              // The session is refreshed only on success, after the fragment is
                              // told.
                              SottoscrizioneRiepilogoViewModel.this.getSecurityManager().refreshSession();
                           }
                        }

                        @Override
                        public Unit invoke() {
                           deliverResult();
                           return Unit.INSTANCE;
                        }

                        ResultAction() {
                           super(0);
                        }
                     }

                     // Only the scheduling happens on the callback's thread; every fragment call
                     // and the session refresh run inside ResultAction.
                     BackgroundExecutor.Companion.runOnMainThread(0L, new ResultAction());
                  }

                  @Override
                  public Unit invoke(Boolean saved, Throwable error) {
                     this.handleResult(saved, error);
                     return Unit.INSTANCE;
                  }

                  SubmitCallback() {
                     super(2);
                  }
               }

               contractModel.sendUserAndContract(response, new SubmitCallback());
            }
         }
      }
   }

   public final void resetState() {
   }

   public final void clearSubmission() {
   }

   /**
    * Read-only view of the summary screen; the implementation returned by buildRiepilogoData
    * computes each value when it is asked for.
    */
   public interface RiepilogoData {
      String getTitle();

      String getActivationDate();

      SottoscrizioneRiepilogoViewModel.RiepilogoData.ExtraCaptiveData getExtraCaptiveData();

      AmountDisplay getAmountDisplay();

      AderenteDetails getAderenteDetails();

      ActionStates getAderenteFlags();

      int getFamilyCount();

      List<AderenteItem> getFamilyRows();

      public interface AderenteDetails {
         String getFullName();

         String getFiscalCode();

         String getEmail();

         String getBirthDate();

         String getProvince();

         String getPhoneNumber();

         String getAddress();

         String getCity();

         String getPostalCode();
      }

      /**
       * Consent flags shown on the summary; the implementation fixes terms and privacy to true.
       */
      public interface ActionStates {
         boolean isTermsAccepted();

         boolean isPrivacyAccepted();

         boolean isMarketingAccepted();
      }

      public interface AmountDisplay {
         String getFormattedAmount();
      }

      /**
       * Contract-side billing and holder fields, each read from the current contract.
       */
      public interface ExtraCaptiveData {
         String getFullName();

         String getStreet();

         String getProvince();

         String getEmail();

         String getCity();

         String getPostalCode();

         String getPhoneNumber();

         String getMobileNumber();

         boolean isEnabled();

         boolean isNotExempt();
      }
   }
}
