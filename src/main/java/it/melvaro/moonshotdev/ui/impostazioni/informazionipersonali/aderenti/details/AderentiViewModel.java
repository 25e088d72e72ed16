package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.model.ExtraCaptiveRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields marked transient are filled by AderentiViewModelInjector and must be set before any
 * method that reads them runs.
 */
public final class AderentiViewModel extends ViewModel {
    public transient ExtraCaptiveRepository extraCaptiveModel;
    public transient AdherentRepository aderenteModel;
    public transient AppConfiguration configuration;
    private int tentativi;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> navigation = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    private final LiveData<Boolean> loadingState = this.loading;
    private final LiveData<String> navigationState = this.navigation;
    private final LiveData<Throwable> errorState = this.error;
    private List<? extends Enrollee> aderenti = CollectionsKt.emptyList();
    /**
     * Same pattern the view holder parses; changing one requires changing the other.
     */
    private final SimpleDateFormat dataDiNascitaSdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Maps activation state to a label: ATTIVO to "Attivo", DISATTIVATO to "Disattivato", anything
     * else to "Non attivo".
     */
    private final AderenteViewHolder.AderenteItem toAderenteItem(Enrollee aderente, int index) {
        String attivo = Aderente.StatoAttivazione.ATTIVO.getValue();
        Enrollee.StatoAttivazione statoAderente = aderente.getStatoAttivazione();
        String stato;
        if (Intrinsics.areEqual(attivo, statoAderente.getValue())) {
            stato = "Attivo";
        } else {
            String disattivato = Aderente.StatoAttivazione.DISATTIVATO.getValue();
            Enrollee.StatoAttivazione statoAderente2 = aderente.getStatoAttivazione();
            stato = Intrinsics.areEqual(disattivato, statoAderente2.getValue()) ? "Disattivato" : "Non attivo";
        }
        String id = aderente.getId();
        String nomeCognome = aderente.getNomeCognome();
        String dataDiNascita = this.dataDiNascitaSdf.format(aderente.getDataDiNascita());
        // A null fiscal code becomes the string "null".
        String codiceFiscale = String.valueOf(aderente.getCodiceFiscale());
        String email = aderente.getEmail();
        boolean deleteEnabled = aderente.getDeleteEnabled();
        boolean showDelete = aderente.getShowDelete();
        // Positions shown to the user start from 1
        return new AderenteViewHolder.AderenteItem(id, nomeCognome, dataDiNascita, codiceFiscale, email, stato, showDelete, deleteEnabled, index + 1);
    }

    /**
     * Does nothing when there is no contract. The adherent is only marked deleted and deactivated,
     * kept in the list, then the whole contract is saved.
     */
    public final void deleteAderente(String aderenteId) {
        ExtraCaptiveContract contract = this.extraCaptiveModel.getContract();
        if (contract != null) {
            this.loading.setValue(Boolean.TRUE);
            List<Enrollee> list = new ArrayList<>();
            for (Enrollee aderente : contract.getAderenti()) {
                if (Intrinsics.areEqual(aderente.getId(), aderenteId)) {
                    // Objects are modified in place, so the stored contract's entries change even
                    // if saving fails.
                    aderente.setDeleted(true);
                    aderente.setStatoAttivazione(Enrollee.StatoAttivazione.DISATTIVATO);
                }
                list.add(aderente);
            }
            contract.setAderenti(list);
            this.extraCaptiveModel.saveContract(contract, new Function2<ExtraCaptiveContract, Throwable, Unit>() {
                @Override
                public Unit invoke(ExtraCaptiveContract savedContract, Throwable e) {
                    Boolean notLoading = Boolean.FALSE;
                    loading.setValue(notLoading);
                    if (e == null) {
                        navigation.setValue("GO_TO_RIEPILOGO");
                    } else if (e instanceof ErrorCodeException) {
                        // Only GE001 and GE002 reach the error state; other codes end loading with
                        // no error and no navigation.
                        switch (((ErrorCodeException) e).getCode()) {
                            case "GE001":
                                error.setValue(e);
                                break;
                            case "GE002":
                                // Counts as a failed attempt
                                setTentativi(getTentativi() + 1);
                                error.setValue(e);
                                break;
                            default:
                                break;
                        }
                    } else {
                        loading.setValue(notLoading);
                        error.setValue(e);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final LiveData<String> getNavigationState() {
        return this.navigationState;
    }

    public final LiveData<Throwable> getErrorState() {
        return this.errorState;
    }

    public final int getNumeroAderenti() {
        ExtraCaptiveContract contract = this.extraCaptiveModel.getContract();
        // Returns 0 when there is no contract.
        return contract != null ? contract.getNumeroAderenti() : 0;
    }

    public final int getTentativi() {
        return this.tentativi;
    }

    public final String getStatoContratto() {
        ExtraCaptiveContract contract = this.extraCaptiveModel.getContract();
        ExtraCaptiveContract.Stato stato;
        if (contract != null) {
            stato = contract.getStato();
        } else {
            stato = null;
        }
        // With no contract stato is null, so this throws a NullPointerException.
        return stato.getValue();
    }

    public final Aderente.Role getAderenteRole() {
        Aderente aderente = this.aderenteModel.getAderente();
        if (aderente != null) {
            Aderente.Role role = aderente.getRole();
            if (role != null) {
                return role;
            }
        }
        return Aderente.Role.SCONOSCIUTO;
    }

    public final void refreshAderenti() {
        if (this.extraCaptiveModel.getContract() != null) {
            ExtraCaptiveContract contract = this.extraCaptiveModel.getContract();
            List<Enrollee> list;
            if (contract != null) {
                list = contract.getAderenti();
            } else {
                list = null;
            }
            // Without a contract the previous list is kept unchanged.
            this.aderenti = CollectionsKt.toList(list);
        }
    }

    public final boolean canRetry() {
        // Reads the maximum from configuration on each call, so it must be injected first.
        return this.tentativi < this.configuration.getAderentiConfig().getMaxTentativi();
    }

    public final void setTentativi(int tentativi) {
        this.tentativi = tentativi;
    }

    public final LiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final List<AderenteViewHolder.AderenteItem> getLayouts() {
        Iterable<? extends Enrollee> source = this.aderenti;
        ArrayList<AderenteViewHolder.AderenteItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        int index = 0;
        for (Enrollee aderente : source) {
            int next = index + 1;
            // Index overflow guard: fails instead of wrapping to negative positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Index is 0-based here; toAderenteItem adds 1 for display.
            list.add(toAderenteItem(aderente, index));
            index = next;
        }
        return list;
    }
}
