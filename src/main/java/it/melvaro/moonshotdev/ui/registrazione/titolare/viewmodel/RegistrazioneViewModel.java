/*
 * Drives registration. submit reads every required field from the AdherentData that the
 * repository's getFilter returns, then passes them with three consent flags to register. It
 * reports progress through a LiveData of Resource values. Observers see Loading first, then either
 * Success carrying GO_TO_ESITO or Error carrying the failure. aderenteModel must be injected
 * before submit or getAderenteModel is called, or they throw. After a successful registration the
 * stored data is replaced with an empty AdherentData, so a later submit starts from blank fields.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.AdherentData;

import java.util.Date;

public final class RegistrazioneViewModel extends ViewModel {
  /**
   * Only this class writes through the mutable instance; resultLiveData exposes the same object as
   * read-only LiveData to observers.
   */
  private final MutableLiveData<Resource<RegistrazioneViewModel.Destination>> result = new MutableLiveData<>();
  private final LiveData<Resource<RegistrazioneViewModel.Destination>> resultLiveData = result;
  /**
   * Public so AderenteModelSetter can assign it, and transient to keep it out of Java
   * serialization. Null until injected.
   */
  public transient MemberRepository aderenteModel;

  public final MemberRepository getAderenteModel() {
     MemberRepository aderenteModel = this.aderenteModel;
     if (aderenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
     }
     return aderenteModel;
  }

  public final LiveData<Resource<RegistrazioneViewModel.Destination>> getResultLiveData() {
     return this.resultLiveData;
  }

   public final void submit(boolean privacyConsent, boolean dataConsent, boolean otherConsent) {
      // Posted before any field is read, so observers show progress even when a later check
      // throws.
      this.result.postValue(Resource.Loading.INSTANCE);
      // This captured reference is the one register is called on. The field reads below look up
      // this.aderenteModel again.
      MemberRepository repository = this.aderenteModel;
      if (repository == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      AdherentData data = repository.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String codiceFiscale = data.getCodiceFiscale();
      // Every field is mandatory: a null value makes submit throw a NullPointerException before
      // register is called, and no Success or Error is posted.
      if (codiceFiscale == null) {
        Intrinsics.throwNpe();
      }

      // Re-reads the repository and its data for each field, so each value comes from whatever
      // getFilter returns at that moment.
      MemberRepository adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String email = data.getEmail();
      if (email == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String indirlz = data.getIndirizzo();
      if (indirlz == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String nome = data.getNome();
      if (nome == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String cognome = data.getCognome();
      if (cognome == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      Boolean maggiorenneValue = data.getMaggiorenne();
      if (maggiorenneValue == null) {
        Intrinsics.throwNpe();
      }
      // Unboxed only after the null check, so the boxed Boolean cannot fail here.
      boolean maggiorenne = maggiorenneValue;

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      Date dataNascita = data.getDataNascita();
      if (dataNascita == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String currentCompany = data.getCurrentCompany();
      if (currentCompany == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String telefono = data.getTelefono();
      if (telefono == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String luogoNascita = data.getLuogoNascita();
      if (luogoNascita == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String cap = data.getCap();
      if (cap == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String name = data.getName();
      if (name == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String password = data.getPassword();
      if (password == null) {
        Intrinsics.throwNpe();
      }

      adherenteModel = this.aderenteModel;
      if (adherenteModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
      }
      data = adherenteModel.getFilter();
      if (data == null) {
        Intrinsics.throwNpe();
      }
      String provinciaNascita = data.getProvinciaNascita();
      if (provinciaNascita == null) {
        Intrinsics.throwNpe();
      }

      // The three consent flags are passed on unchanged after the data fields; argument order must
      // match the register signature (civic number, town, province, username in currentCompany,
      // luogoNascita, provinciaNascita, name).
      repository.register(nome, cognome, email, telefono, codiceFiscale, maggiorenne, dataNascita, indirlz,
              currentCompany, luogoNascita, cap, provinciaNascita, name, password, privacyConsent, dataConsent, otherConsent,
              error -> {
                 // On success the stored data is reset and the result screen is requested, otherwise the error is published.
                 BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                    // The callback's error argument decides the outcome: null means register
                    // succeeded. The work is handed to the main thread before either value is
                    // posted.
                    if (error == null) {
                       // Goes through getAderenteModel, so this throws if the repository was
                       // cleared while the request ran.
                       getAderenteModel().setFilter(new AdherentData());
                       // postValue queues the update even on the main thread, so the Success value
                       // reaches observers on a later main-thread pass.
                       result.postValue(new Resource.Success<>(RegistrazioneViewModel.Destination.GO_TO_ESITO));
                    } else {
                       result.postValue(new Resource.Error(error));
                    }
                    return Unit.INSTANCE;
                 });
                 return Unit.INSTANCE;
              });
   }

   /**
    * Has a single constant, the result screen, which is what the Success value carries and what
    * EsitoSwitchMap maps to case 1.
    */
   public enum Destination {
      GO_TO_ESITO
   }
}
