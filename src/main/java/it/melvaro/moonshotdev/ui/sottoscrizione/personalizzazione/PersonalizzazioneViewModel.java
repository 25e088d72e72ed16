/*
 * Holds the state of a screen that edits the adherents of the current contract kept by the
 * injected AdherentRepository, and reports back through LiveData for loading, refresh events
 * ("REFRESH_PRICE", "REFRESH_VIEW"), errors and the applied voucher. The three repositories arrive
 * through public fields; reading one before it is set throws UninitializedPropertyAccessException,
 * so injection must precede every call. initCaptiveModel creates a default contract when none
 * exists and syncs the cached adherent list and package type from it. applyVoucher and
 * refreshPrice send requests to the repository and switch to the main thread before touching the
 * contract and LiveData. createPresenter hands the UI objects that read the member, flags and rows
 * afresh on every call.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.common.ActionStates;
import it.melvaro.moonshotdev.common.AderenteDetails;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract.ContractState;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract.ContractStatus;
import it.melvaro.moonshotdev.model.appentity.Province;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder.AderenteItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PersonalizzazioneViewModel extends ViewModel {
   /**
    * Cached copy of the contract's adherents that createItems turns into rows; starts empty and is
    * replaced by updateCaptiveType and removeAderente.
    */
   private List<? extends Enrollee> aderenti;
   /**
    * Changed only by removeAderente and setAderentiCount.
    */
   private int aderentiCount;
   /**
    * Day.month.year pattern, e.g. 5 March 1990 formats as 05.03.1990; used both for the rows and
    * for the member's birth date.
    */
   private final SimpleDateFormat dataDiNascitaSdf;
   /**
    * The four public LiveData fields are read-only views of the mutable ones below, so only this
    * class can publish values.
    */
   private final LiveData<Boolean> loading;
   private final LiveData<String> refreshEvents;
   private final LiveData<Throwable> errorLiveData;
   private final LiveData<String> voucherLiveData;
   private final MutableLiveData<String> voucher;
   private final MutableLiveData<Boolean> loadingFlag;
   private final MutableLiveData<String> refreshEvent;
   /**
    * Set by PersonalizzazioneInjector; every read goes through a null check that throws when it
    * was never set.
    */
   public transient AdherentRepository extraCaptiveModel;
   public transient MemberRepository aderenteModel;
   private final MutableLiveData<Throwable> errorEvent;
   public transient PrestazioneRepository2 provinceModel;
   /**
    * Changed only through setVoucherApplied; applyVoucher leaves it alone, and createFlags reports
    * it.
    */
   private boolean voucherApplied;

   public PersonalizzazioneViewModel() {
      this.aderenti = CollectionsKt.emptyList();
      this.dataDiNascitaSdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
      this.voucher = new MutableLiveData<>();
      this.loadingFlag = new MutableLiveData<>();
      this.refreshEvent = new MutableLiveData<>();
      this.errorEvent = new MutableLiveData<>();
      this.voucherLiveData = (LiveData<String>)this.voucher;
      this.loading = (LiveData<Boolean>)this.loadingFlag;
      this.refreshEvents = (LiveData<String>)this.refreshEvent;
      this.errorLiveData = (LiveData<Throwable>)this.errorEvent;
   }

   /**
    * Turns a zero-based list index into a one-based label and position: index 0 gives "1" and 1. A
    * null fiscal code becomes the text "null" through String.valueOf.
    */
   private final AderenteItem buildItem(Enrollee aderente, int position) {
      ++position;
      return new AderenteItem("" + position, aderente.getFullName(), this.dataDiNascitaSdf.format(aderente.getBirthDate()), String.valueOf(aderente.getFiscalCode()), aderente.getEmail(), true, true, position);
   }

   /**
    * Replaces the cached list with a copy of the contract's adherents and sets the package type
    * from it: any adherent gives "group", none gives "single". Throws NullPointerException when
    * there is no contract or it has no adherent list.
    */
   private final void updateCaptiveType() {
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      ExtraCaptiveContract contract = repository.getCurrentContract();
      List<Enrollee> adherents;
      if (contract != null) {
         adherents = contract.getAdherents();
      } else {
         adherents = null;
      }

      if (adherents == null) {
         throw new NullPointerException();
      }

      this.aderenti = CollectionsKt.toList(adherents);
      if (!this.aderenti.isEmpty()) {
         repository = this.extraCaptiveModel;
         if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         }

         contract = repository.getCurrentContract();
         if (contract != null) {
            contract.setPackageType("group");
         }
      } else {
         repository = this.extraCaptiveModel;
         if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         }

         contract = repository.getCurrentContract();
         if (contract != null) {
            contract.setPackageType("single");
         }
      }

   }

   /**
    * Throws UninitializedPropertyAccessException until the field is set; the callbacks go through
    * this getter so they see the current repository.
    */
   public final AdherentRepository getExtraCaptiveModel() {
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      return repository;
   }

   public final LiveData<Boolean> getLoading() {
      return this.loading;
   }

   /**
    * Each returned object reads the repositories when called, so the UI sees the latest member and
    * list without asking for a new presenter.
    */
   public final PersonalizzazioneViewModel.PersonalizzazionePresenter createPresenter() {
      return new PersonalizzazioneViewModel.PersonalizzazionePresenter() {
         @Override
         public AderenteDetails createAderenteInfo() {
            return new AderenteDetails() {
               @Override
               public String getAddressLine() {
                  // Joins address and street number with ", "; StringBuilder writes a missing part
                  // as "null", e.g. "Via Roma, null".
                  StringBuilder builder = new StringBuilder();
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  builder = builder.append(current != null ? current.getAddress() : null).append(", ");
                  current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  return builder.append(current != null ? current.getStreetNumber() : null).toString();
               }

               @Override
               public String getFiscalCode() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  // String.valueOf turns a missing member or value into the text "null"; the other
                  // getters here that use it behave the same way.
                  return String.valueOf(current != null ? current.getReference() : null);
               }

               @Override
               public String getEmail() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(current != null ? current.getEmail() : null);
               }

               @Override
               public String getBirthDate() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  String formatted;
                  // Blank when there is no member or no birth date; otherwise formatted with the
                  // dd.MM.yyyy pattern.
                  if ((current != null ? current.getDataDiNascita() : null) == null) {
                     formatted = "";
                  } else {
                     SimpleDateFormat format = PersonalizzazioneViewModel.access$getDataDiNascitaSdf$p(PersonalizzazioneViewModel.this);
                     current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                     formatted = format.format(current != null ? current.getDataDiNascita() : null);
                     Intrinsics.checkExpressionValueIsNotNull(formatted, "dataDiNascitaSdf.format(…eCorrente?.dataDiNascita)");
                  }

                  return formatted;
               }

               @Override
               public String getProvince() {
                  PrestazioneRepository2 provinces = PersonalizzazioneViewModel.this.getProvinceModel();
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  String result = "";
                  String provinceCode;
                  // With no member or no code the lookup uses ""; a lookup with no match, or a
                  // province without a name, returns "".
                  if (current == null || (provinceCode = current.getProvince()) == null) {
                     provinceCode = "";
                  }

                  Province province = provinces.getPrestazione(provinceCode);
                  if (province != null) {
                     String name = province.getName();
                     if (name != null) {
                        result = name;
                     }
                  }

                  return result;
               }

               @Override
               public String getFullName() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(current != null ? current.getFullName() : null);
               }

               @Override
               public String getTelephone() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(current != null ? current.getTelephone() : null);
               }

               @Override
               public String getCity() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(current != null ? current.getCity() : null);
               }

               @Override
               public String getPostalCode() {
                  Aderente current = PersonalizzazioneViewModel.this.getAderenteModel().getCurrentMember();
                  return String.valueOf(current != null ? current.getPostalCode() : null);
               }
            };
         }

         @Override
         public ActionStates createFlags() {
            return new ActionStates() {
               @Override
               public boolean isVoucherApplied() {
                  // Read from voucherApplied at call time; adding is always allowed and editing
                  // never is.
                  return PersonalizzazioneViewModel.this.isVoucherApplied();
               }

               @Override
               public boolean isAddEnabled() {
                  return true;
               }

               @Override
               public boolean isEditEnabled() {
                  return false;
               }
            };
         }

         @Override
         public List<AderenteItem> createItems() {
            List<? extends Enrollee> aderentiList = PersonalizzazioneViewModel.access$getAderenti$p(PersonalizzazioneViewModel.this);
            ArrayList<AderenteItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aderentiList, 10));
            int index = 0;

            for (Enrollee aderente : aderentiList) {
               int nextIndex = index + 1;
               // Stops the loop if the index wraps past Integer.MAX_VALUE; each zero-based index
               // is made one-based inside buildItem.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               items.add(PersonalizzazioneViewModel.buildItemFor(PersonalizzazioneViewModel.this, aderente, index));
               index = nextIndex;
            }

            return items;
         }
      };
   }

   public final int getAderentiCount() {
      return this.aderentiCount;
   }

   /**
    * Posts loading true, asks the repository to check the voucher, and on the main thread clears
    * loading and then either stores and publishes the voucher or publishes the error. postValue
    * lets the call start on any thread; setValue is used only after the switch to the main thread,
    * where LiveData requires it.
    */
   public final void applyVoucher(final String voucher) {
      Intrinsics.checkParameterIsNotNull(voucher, "voucher");
      this.loadingFlag.postValue(Boolean.TRUE);
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      repository.requestVoucher(voucher, (Function2)(new Function2() {
         @Override
         public Object invoke(Object message, Object error) {
            this.handleResult((String)message, (Throwable)error);
            return Unit.INSTANCE;
         }

         public final void handleResult(String messaggio, final Throwable error) {
            // A null message from the repository throws here, before the main-thread update is
            // queued.
            Intrinsics.checkParameterIsNotNull(messaggio, "messaggio");
            BackgroundExecutor.Companion.runOnMainThread(0L, (Function0)(new Function0() {
               @Override
               public Object invoke() {
                  this.update();
                  return Unit.INSTANCE;
               }

               public final void update() {
                  // Loading is cleared first so it ends on both success and failure.
                  PersonalizzazioneViewModel.access$getLoadingFlag$p(PersonalizzazioneViewModel.this).setValue(Boolean.FALSE);
                  if (error == null) {
                     ExtraCaptiveContract contract = PersonalizzazioneViewModel.this.getExtraCaptiveModel().getCurrentContract();
                     if (contract != null) {
                        // Storing the voucher on the contract makes refreshPrice send it with the
                        // next price request.
                        contract.setVoucherId(voucher);
                     }

                     PersonalizzazioneViewModel.access$getVoucher$p(PersonalizzazioneViewModel.this).setValue(voucher);
                  } else {
                     PersonalizzazioneViewModel.access$getErrorEvent$p(PersonalizzazioneViewModel.this).setValue(error);
                  }

               }
            }));
         }
      }));
   }

   public final LiveData<Throwable> getErrorLiveData() {
      return this.errorLiveData;
   }

   /**
    * Throws UninitializedPropertyAccessException until PersonalizzazioneInjector has set
    * aderenteModel.
    */
   public final MemberRepository getAderenteModel() {
      MemberRepository repository = this.aderenteModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }

      return repository;
   }

   /**
    * Returns 0.0 when there is no contract or the contract has no price yet.
    */
   public final double getPrice() {
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      ExtraCaptiveContract contract = repository.getCurrentContract();
      if (contract != null) {
         Double amount = contract.getPrice();
         if (amount != null) {
            return amount;
         }
      }

      return 0.0D;
   }

   /**
    * The contract's sequence, which removeAderente keeps at 6 minus the adherent count; 6 when
    * there is no contract.
    */
   public final int getMaxAderenti() {
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      ExtraCaptiveContract contract = repository.getCurrentContract();
      return contract != null ? contract.getSequence() : 6;
   }

   public final LiveData<String> getRefreshEvents() {
      return this.refreshEvents;
   }

   public final boolean isVoucherApplied() {
      return this.voucherApplied;
   }

   /**
    * Asks the repository for the current contract's price, sending its voucher id. On the main
    * thread it clears loading, then either stores price and channel and emits "REFRESH_PRICE", or
    * emits the error. A successful reply that lacks price or channel only clears loading.
    */
   public final void refreshPrice() {
      this.loadingFlag.postValue(Boolean.TRUE);
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      ExtraCaptiveContract contract = repository.getCurrentContract();
      String voucherId;
      if (contract != null) {
         voucherId = contract.getVoucherId();
      } else {
         voucherId = null;
      }

      // an empty voucher is sent as no voucher
      if (voucherId != null && voucherId.length() == 0) {
         voucherId = null;
      }

      repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      // fetchPrice replies with price, channel and error, and each one is null-checked before use.
      repository.fetchPrice(voucherId, (Function3)(new Function3() {
         @Override
         public Object invoke(Object price, Object channel, Object error) {
            this.handleResult((String)price, (String)channel, (Throwable)error);
            return Unit.INSTANCE;
         }

         public final void handleResult(final String price, final String channel, final Throwable error) {
            BackgroundExecutor.Companion.runOnMainThread(0L, (Function0)(new Function0() {
               @Override
               public Object invoke() {
                  this.update();
                  return Unit.INSTANCE;
               }

               public final void update() {
                  PersonalizzazioneViewModel.access$getLoadingFlag$p(PersonalizzazioneViewModel.this).setValue(Boolean.FALSE);
                  if (error == null) {
                     if (price != null && channel != null) {
                        ExtraCaptiveContract contract = PersonalizzazioneViewModel.this.getExtraCaptiveModel().getCurrentContract();
                        if (contract != null) {
                           // The price arrives as text, e.g. "12.50" is stored as 12.5; text that
                           // is not a number makes parseDouble throw NumberFormatException.
                           contract.setPrice(Double.parseDouble(price));
                        }

                        contract = PersonalizzazioneViewModel.this.getExtraCaptiveModel().getCurrentContract();
                        if (contract != null) {
                           contract.setChannel(channel);
                        }

                        PersonalizzazioneViewModel.access$getRefreshEvent$p(PersonalizzazioneViewModel.this).setValue("REFRESH_PRICE");
                     }
                  } else {
                     PersonalizzazioneViewModel.access$getErrorEvent$p(PersonalizzazioneViewModel.this).setValue(error);
                  }

               }
            }));
         }
      }));
   }

   /**
    * Drops every adherent whose id equals aderenteId and renumbers the rest from 1, then updates
    * count, sequence, cached list and package type and posts "REFRESH_VIEW". Example: ids 1, 2, 3
    * with "2" removed leave ids 1 and 2, count 2 and sequence 4. An id that matches nothing keeps
    * everyone but still renumbers them. Without a contract nothing changes.
    */
   public final void removeAderente(String aderenteId) {
      Intrinsics.checkParameterIsNotNull(aderenteId, "aderenteId");
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      ExtraCaptiveContract contract = repository.getCurrentContract();
      if (contract != null) {
         List<Enrollee> remaining = new ArrayList<>();
         int position = 1;

         // keep every other adherent and renumber their ids from 1
         for (Enrollee enrollee : contract.getAdherents()) {
            if (!enrollee.getId().equals(aderenteId)) {
               enrollee.setId("" + position);
               remaining.add(enrollee);
               ++position;
            }
         }

         contract.setAdherents(remaining);
         this.aderentiCount = remaining.size();
         // Slots left out of 6; getMaxAderenti reports this value.
         contract.setSequence(6 - remaining.size());
         this.aderenti = remaining;
         // Re-reads the list just set so the package type follows it; removing the last adherent
         // switches it to "single".
         this.updateCaptiveType();
         this.refreshEvent.postValue("REFRESH_VIEW");
      }

   }

   public final LiveData<String> getVoucherLiveData() {
      return this.voucherLiveData;
   }

   /**
    * Makes sure the repository holds a contract, syncs the cached list and package type, and
    * republishes a voucher stored earlier.
    */
   public final void initCaptiveModel() {
      AdherentRepository repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      if (repository.getCurrentContract() == null) {
         // Default contract: an empty adherent list, current dates, empty strings and fixed values
         // including "monthly", "single", 6, ContractStatus.NONPRESENTE and ContractState.OK.
         ExtraCaptiveContract contract = new ExtraCaptiveContract(new Date(), new ArrayList<Enrollee>(), "", "", new Date(), new Date(), "monthly", true, "", "", "", false, "", "", "", new Date(), "", "", "", 0.0D, "single", "", "", "", "", "", ContractStatus.NONPRESENTE, "", new Date(), new Date(), 6, ContractState.OK, new Date());
         repository = this.extraCaptiveModel;
         if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         }

         repository.setContract(contract);
      }

      // Runs after any default is stored, so updateCaptiveType finds a contract with a list.
      this.updateCaptiveType();
      repository = this.extraCaptiveModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
      }

      ExtraCaptiveContract contract = repository.getCurrentContract();
      // StringsKt.equals compares case-sensitively and treats null as different from "", so any
      // voucher id other than "" is republished through postValue.
      if (!StringsKt.equals(contract != null ? contract.getVoucherId() : null, "", false)) {
         MutableLiveData<String> voucherData = this.voucher;
         repository = this.extraCaptiveModel;
         if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
         }

         contract = repository.getCurrentContract();
         String voucherId;
         if (contract != null) {
            voucherId = contract.getVoucherId();
         } else {
            voucherId = null;
         }

         if (voucherId == null) {
            throw new NullPointerException();
         }

         voucherData.postValue(voucherId);
      }

   }

   /**
    * Throws UninitializedPropertyAccessException until PersonalizzazioneInjector has set
    * provinceModel.
    */
   public final PrestazioneRepository2 getProvinceModel() {
      PrestazioneRepository2 repository = this.provinceModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("provinceModel");
      }

      return repository;
   }

   /**
    * Overwrites the count without checking it against the cached list.
    */
   public final void setAderentiCount(int count) {
      this.aderentiCount = count;
   }

   public final void setVoucherApplied(boolean applied) {
      this.voucherApplied = applied;
   }

   /**
    * Static bridge that createItems calls; it takes the zero-based index.
    */
   public static final AderenteItem buildItemFor(PersonalizzazioneViewModel viewModel, Enrollee aderente, int position) {
      return viewModel.buildItem(aderente, position);
   }

   /**
    * Static accessors that let the anonymous callbacks above reach private fields; they return the
    * live mutable objects.
    */
   public static final SimpleDateFormat access$getDataDiNascitaSdf$p(PersonalizzazioneViewModel viewModel) {
      return viewModel.dataDiNascitaSdf;
   }

   public static final MutableLiveData access$getRefreshEvent$p(PersonalizzazioneViewModel viewModel) {
      return viewModel.refreshEvent;
   }

   public static final MutableLiveData access$getErrorEvent$p(PersonalizzazioneViewModel viewModel) {
      return viewModel.errorEvent;
   }

   public static final MutableLiveData access$getVoucher$p(PersonalizzazioneViewModel viewModel) {
      return viewModel.voucher;
   }

   public static final MutableLiveData access$getLoadingFlag$p(PersonalizzazioneViewModel viewModel) {
      return viewModel.loadingFlag;
   }

   public static final List access$getAderenti$p(PersonalizzazioneViewModel viewModel) {
      return viewModel.aderenti;
   }

   /**
    * Gives the screen the current member's details, the action flags and the adherent rows;
    * createPresenter builds one whose objects read the view model's state each time they are
    * called.
    */
   public interface PersonalizzazionePresenter {
      AderenteDetails createAderenteInfo();

      ActionStates createFlags();

      List<AderenteItem> createItems();
   }
}
