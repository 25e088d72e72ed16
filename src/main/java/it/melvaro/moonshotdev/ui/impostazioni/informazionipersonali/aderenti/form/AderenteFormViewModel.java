/*
 * Runs a form that shows or adds one adherent on the contract held by the adherent repository. The
 * screen observes four read-only LiveData (selected adherent, loading flag, navigation event,
 * error), each an alias of a private MutableLiveData that the view model and its nested callbacks
 * write. selectAderente publishes a wrapped adherent found by id. saveAderente builds a new
 * Enrollee, has the repository check its fiscal code, and on success adds it to the contract and
 * calls retryContract; that reply clears loading and then either posts a navigation event or an
 * error. GE002 replies raise a counter that canRetry compares with the configured maximum.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AderenteFormViewModel extends ViewModel {
    /**
     * Counts GE002 replies to a save; changed only by the contract callback and setAttempts, and
     * read by canRetry.
     */
    private int attempts;
    private final MutableLiveData<AderenteDataFragment.AderenteData> mutableAderente;
    private final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    private final MutableLiveData<String> mutableNavigation = new MutableLiveData<>();
    private final MutableLiveData<Throwable> mutableError = new MutableLiveData<>();
    private List<? extends Enrollee> enrollees;
    private final LiveData<AderenteDataFragment.AderenteData> aderente;
    private final LiveData<Boolean> loading;
    private final LiveData<String> navigationEvent;
    private final LiveData<Throwable> error;

    /**
     * Set by AderenteFormInjector; while null, every method that reads it throws an
     * uninitialized-property exception.
     */
    public transient AdherentRepository adherentRepository;

    public transient AppConfiguration configuration;

    public transient MemberRepository memberRepository;

    public AderenteFormViewModel() {
        this.mutableAderente = new MutableLiveData<>();
        new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        this.enrollees = CollectionsKt.emptyList();
        // The exposed LiveData are the same objects as the mutable ones, typed read-only so
        // observers cannot set values.
        this.aderente = this.mutableAderente;
        this.loading = this.mutableLoading;
        this.navigationEvent = this.mutableNavigation;
        this.error = this.mutableError;
    }

    /**
     * These static accessors are how the nested callbacks reach the private mutable LiveData to
     * post loading, error and navigation states.
     */
    public static final MutableLiveData<Throwable> mutableErrorOf(AderenteFormViewModel viewModel) {
        return viewModel.mutableError;
    }

    public static final MutableLiveData<Boolean> mutableLoadingOf(AderenteFormViewModel viewModel) {
        return viewModel.mutableLoading;
    }

    public static final MutableLiveData<String> mutableNavigationOf(AderenteFormViewModel viewModel) {
        return viewModel.mutableNavigation;
    }

    /**
     * The wrapper reads through to the Enrollee on each call rather than copying its values.
     */
    private final AderenteDataFragment.AderenteData wrap(Enrollee aderente) {
        return new AderenteDataWrapper(aderente);
    }

    /**
     * Starts an asynchronous save. Loading is set with setValue, so this must run on the main
     * thread; it stays true until the fiscal-code check fails, the contract reply arrives, or no
     * contract is loaded. A null id is allowed and becomes an empty string on the new Enrollee;
     * the other text arguments and the birth date must be non-null.
     */
    public final void saveAderente(String id, String nome, String cognome, Date dataDiNascita, String codiceFiscale, String email) {
        Intrinsics.checkNotNullParameter(nome, "nome");
        Intrinsics.checkNotNullParameter(cognome, "cognome");
        Intrinsics.checkNotNullParameter(dataDiNascita, "dataDiNascita");
        Intrinsics.checkNotNullParameter(codiceFiscale, "codiceFiscale");
        Intrinsics.checkNotNullParameter(email, "email");
        this.mutableLoading.setValue(true);
        // Throws, naming the property extraCaptiveModel, if the repository was never injected.
        AdherentRepository adherentRepository = this.adherentRepository;
        if (adherentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
            throw null;
        } else {
            ExtraCaptiveContract contract = adherentRepository.loadContract();
            // With no contract loaded, nothing is saved and loading is cleared again.
            if (contract == null) {
                this.mutableLoading.setValue(false);
            } else {
                // every constructor argument is given, so no default applies
                Enrollee enrollee = new Enrollee(id != null ? id : "", "", nome, cognome, dataDiNascita, email,
                        Enrollee.Relationship.SCONOSCIUTA, Enrollee.Role.ADERENTE, "", false, new Date(),
                        Enrollee.Service.CORRENTISTA_ISP, false, false, "", null, "", "", "", null, codiceFiscale,
                        false, false, false, "", "", "", Enrollee.Status.INATTIVO, "", "", "", false, true, false,
                        null);
                // The field is read again before the second use, so a repository cleared in
                // between still fails loudly.
                adherentRepository = this.adherentRepository;
                if (adherentRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
                    throw null;
                }

                // The callback keeps only the contract, the new enrollee and this view model; the
                // remaining arguments are accepted but not stored.
                AderenteSaveCallback callback = new AderenteSaveCallback(contract, enrollee, this, nome, cognome, email, codiceFiscale, dataDiNascita, id);
                // The contract is not changed until the callback reports no error message, so a
                // failed check leaves it as loaded.
                adherentRepository.checkFiscalCode(codiceFiscale, callback);
            }

        }
    }

    public final LiveData<String> getNavigationEvent() {
        return this.navigationEvent;
    }

    public final LiveData<AderenteDataFragment.AderenteData> getAderente() {
        return this.aderente;
    }

    public final AppConfiguration getConfiguration() {
        AppConfiguration configuration = this.configuration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        } else {
            return configuration;
        }
    }

    public final LiveData<Throwable> getError() {
        return this.error;
    }

    public final AdherentRepository getAdherentRepository() {
        AdherentRepository adherentRepository = this.adherentRepository;
        if (adherentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
            throw null;
        } else {
            return adherentRepository;
        }
    }

    public final int getAttempts() {
        return this.attempts;
    }

    /**
     * True while attempts is below the configured maximum; with a maximum of 3, attempts 0, 1 and
     * 2 allow a retry and 3 does not. Throws if the configuration was not injected.
     */
    public final boolean canRetry() {
        if (this.attempts < this.getConfiguration().getMaxRetries()) {
            return true;
        } else {
            return false;
        }
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Lets the screen set or reset the counter that canRetry compares with the maximum.
     */
    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    /**
     * Publishes the adherent whose id equals aderenteId, using setValue, so it must run on the
     * main thread. With no contract or no match nothing is published and the previous value stays;
     * the loop does not stop at a match, so if two adherents share the id the last one wins.
     */
    public final void selectAderente(String aderenteId) {
        Intrinsics.checkNotNullParameter(aderenteId, "aderenteId");
        AdherentRepository adherentRepository = this.adherentRepository;
        if (adherentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
            throw null;
        } else {
            ExtraCaptiveContract contract = adherentRepository.loadContract();
            if (contract != null) {
                for (Enrollee enrollee : contract.getAdherents()) {
                    if (Intrinsics.areEqual(enrollee.getId(), aderenteId)) {
                        this.mutableAderente.setValue(this.wrap(enrollee));
                    }
                }
            }

        }
    }

    /**
     * Adapts an Enrollee to the form's data interface; only the fiscal code is mapped from null to
     * an empty string.
     */
    public static final class AderenteDataWrapper implements AderenteDataFragment.AderenteData {
        /**
         * The wrapped adherent; every getter reads it on each call.
         */
        final Enrollee aderente;

        @Override
        public String getNome() {
            return this.aderente.getName();
        }

        @Override
        public String getCognome() {
            return this.aderente.getSurname();
        }

        @Override
        public String getCodiceFiscale() {
            String codiceFiscale = this.aderente.getFiscalCode();
            // For example, an adherent with no fiscal code shows an empty field instead of null.
            return codiceFiscale == null ? "" : codiceFiscale;
        }

        @Override
        public String getEmail() {
            return this.aderente.getEmail();
        }

        @Override
        public Date getDataNascita() {
            return this.aderente.getBirthDate();
        }

        AderenteDataWrapper(Enrollee aderente) {
            this.aderente = aderente;
        }
    }

    /**
     * Kotlin two-argument function object handed to checkFiscalCode; it receives a flag and an
     * error message and then drives the contract update.
     */
    static final class AderenteSaveCallback extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
        final ExtraCaptiveContract contract;
        final Enrollee enrollee;
        final AderenteFormViewModel viewModel;

        /**
         * Only errorMessage picks the path: null means the check passed, whatever valid holds.
         */
        public final void invoke(boolean valid, String errorMessage) {
            // Both replies come on the network's thread, so the states are posted.
            if (errorMessage == null) {
                // The shared contract is changed in place before the retry, and a failed retry
                // takes the added adherent and the lowered sequence off it again.
                this.contract.getAdherents().add(this.enrollee);
                ExtraCaptiveContract contract = this.contract;
                // The sequence drops by one before the retry, for example 5 to 4, and the contract
                // callback raises it back to 5 if the retry fails.
                contract.setSequence(contract.getSequence() - 1);
                ContractCallback contractCallback = new ContractCallback();
                this.viewModel.getAdherentRepository().retryContract(this.contract, contractCallback);
            } else {
                AderenteFormViewModel.mutableLoadingOf(this.viewModel).postValue(false);
                // The message is wrapped in a plain Throwable, so observers of error cannot tell
                // it apart by type from a contract failure that is not an ErrorCodeException.
                AderenteFormViewModel.mutableErrorOf(this.viewModel).postValue(new Throwable(errorMessage));
            }

        }

        /**
         * Bridge for callers that pass a boxed flag: a null Boolean counts as false, though the
         * flag does not change the outcome.
         */
        @Override
        public Unit invoke(Boolean valid, String errorMessage) {
            invoke(Boolean.TRUE.equals(valid), errorMessage);
            return Unit.INSTANCE;
        }

        AderenteSaveCallback(ExtraCaptiveContract contract, Enrollee enrollee, AderenteFormViewModel viewModel, String nome, String cognome, String email, String codiceFiscale, Date dataDiNascita, String id) {
            // The arity passed to Lambda is 2, matching Function2.
            super(2);
            this.contract = contract;
            this.enrollee = enrollee;
            this.viewModel = viewModel;
        }

        /**
         * Reply to retryContract; it reads the outer callback's contract, enrollee and view model
         * to undo the change and publish the outcome.
         */
        final class ContractCallback extends Lambda<Unit> implements Function2<ExtraCaptiveContract, Throwable, Unit> {
            @Override
            public final Unit invoke(ExtraCaptiveContract contract, Throwable error) {
                // Loading is cleared first on every reply, success or failure.
                AderenteFormViewModel.mutableLoadingOf(AderenteSaveCallback.this.viewModel).postValue(false);
                if (error != null) {
                    // Undoes both edits made before the retry, so the shared contract is back to
                    // its state before the save.
                    AderenteSaveCallback.this.contract.getAdherents().remove(AderenteSaveCallback.this.enrollee);
                    AderenteSaveCallback.this.contract.setSequence(AderenteSaveCallback.this.contract.getSequence() + 1);
                }
                if (error == null) {
                    // Success is reported only as this navigation string; observers must compare
                    // against the same text.
                    AderenteFormViewModel.mutableNavigationOf(AderenteSaveCallback.this.viewModel).postValue("GO_TO_ESITO");
                } else if (error instanceof ErrorCodeException) {
                    switch (((ErrorCodeException) error).getCode()) {
                        case "GE001":
                            AderenteFormViewModel.mutableErrorOf(AderenteSaveCallback.this.viewModel).postValue(error);
                            break;
                        case "GE002":
                            AderenteFormViewModel viewModel = AderenteSaveCallback.this.viewModel;
                            // The counter rises before the error is posted, so a GE002 reply
                            // counts toward canRetry.
                            viewModel.setAttempts(viewModel.getAttempts() + 1);
                            AderenteFormViewModel.mutableErrorOf(AderenteSaveCallback.this.viewModel).postValue(error);
                            break;
                        // Other error codes are published too, so the form can tell the save failed.
                        default:
                            // GE001 and unknown codes are handled alike: the error is posted and
                            // the counter is left unchanged.
                            AderenteFormViewModel.mutableErrorOf(AderenteSaveCallback.this.viewModel).postValue(error);
                            break;
                    }
                } else {
                    // Errors that carry no code are posted as they are.
                    AderenteFormViewModel.mutableErrorOf(AderenteSaveCallback.this.viewModel).postValue(error);
                }
                return Unit.INSTANCE;
            }


            ContractCallback() {
                // The arity passed to Lambda is 2, matching Function2.
                super(2);
            }
        }
    }
}
