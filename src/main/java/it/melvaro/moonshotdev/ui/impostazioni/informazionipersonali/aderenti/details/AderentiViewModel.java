/*
 * Holds the adherents of the stored contract and turns them into list items for the screen.
 * refreshAderenti copies the contract's adherents into a snapshot, and getLayouts maps that
 * snapshot to AderenteItem objects with status text, delete flags and one-based positions.
 * deleteAderente marks one adherent as opted out and deactivated, then sends the whole contract
 * through the repository, and the result is published on the loading, navigation and error
 * LiveData. GE002 failures are counted so that canRetry can compare them with the configured
 * maximum. The repositories and configuration are set from outside through the injector before
 * use.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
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

public final class AderentiViewModel extends ViewModel {
    /**
     * These three are set by the injector, and every method that reads one of them needs it set
     * first.
     */
    public transient MemberRepository extraCaptiveModel;
    public transient AdherentRepository aderenteModel;
    public transient AppConfiguration configuration;
    /**
     * Count of GE002 failures; only setTentativi resets it.
     */
    private int tentativi;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> navigation = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    /**
     * Read-only views of the mutable states above, handed to the screen.
     */
    private final LiveData<Boolean> loadingState = this.loading;
    private final LiveData<String> navigationState = this.navigation;
    private final LiveData<Throwable> errorState = this.error;
    /**
     * Empty until refreshAderenti runs, so getLayouts returns an empty list before then.
     */
    private List<? extends Enrollee> aderenti = CollectionsKt.emptyList();
    /**
     * Same pattern the view holder parses with, so birth dates pass between the two without
     * change.
     */
    private final SimpleDateFormat dataDiNascitaSdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    private final AderenteViewHolder.AderenteItem toAderenteItem(Enrollee aderente, int index) {
        String attivo = Aderente.Status.ATTIVO.getLabel();
        Enrollee.Status statoAderente = aderente.getStatus();
        String stato;
        // Statuses are matched by label text, not by identity; a null status or any other label
        // becomes "Non attivo".
        if (statoAderente != null && Intrinsics.areEqual(attivo, statoAderente.getLabel())) {
            stato = "Attivo";
        } else {
            String disattivato = Aderente.Status.DISATTIVATO.getLabel();
            Enrollee.Status statoAderente2 = aderente.getStatus();
            stato = statoAderente2 != null && Intrinsics.areEqual(disattivato, statoAderente2.getLabel()) ? "Disattivato" : "Non attivo";
        }
        String id = aderente.getId();
        String nomeCognome = aderente.getFullName();
        String dataDiNascita = this.dataDiNascitaSdf.format(aderente.getBirthDate());
        String codiceFiscale = String.valueOf(aderente.getFiscalCode());
        String email = aderente.getEmail();
        // The holder is never deleted; a deactivated adherent can't be deleted again.
        boolean deleteEnabled = aderente.getStatus() != Enrollee.Status.DISATTIVATO;
        // Unlike the label test above, these compare the status and role values by identity.
        boolean showDelete = aderente.getRole() != Enrollee.Role.TITOLARE;
        // Positions shown to the user start from 1
        return new AderenteViewHolder.AderenteItem(id, nomeCognome, dataDiNascita, codiceFiscale, email, stato, showDelete, deleteEnabled, index + 1);
    }

    /**
     * Does nothing when no contract is stored. Otherwise the change is made on the stored
     * contract's own adherent objects before the save is sent.
     */
    public final void deleteAderente(String aderenteId) {
        ExtraCaptiveContract contract = this.aderenteModel.loadContract();
        if (contract != null) {
            this.loading.postValue(Boolean.TRUE);
            List<Enrollee> list = new ArrayList<>();
            // Every adherent is kept in the new list and only the one with a matching id is
            // changed; if none matches, the contract is sent without changes.
            for (Enrollee aderente : contract.getAdherents()) {
                if (Intrinsics.areEqual(aderente.getId(), aderenteId)) {
                    aderente.setOptedOut(true);
                    aderente.setStatusValue(Enrollee.Status.DISATTIVATO);
                }
                list.add(aderente);
            }
            contract.setAdherents(list);
            this.aderenteModel.retryContract(contract, new Function2<ExtraCaptiveContract, Throwable, Unit>() {
                @Override
                public Unit invoke(ExtraCaptiveContract savedContract, Throwable e) {
                    // The reply comes on the network's thread, so the states are posted.
                    Boolean notLoading = Boolean.FALSE;
                    loading.postValue(notLoading);
                    if (e == null) {
                        navigation.postValue("GO_TO_RIEPILOGO");
                    } else if (e instanceof ErrorCodeException) {
                        // Codes other than GE001 and GE002 post neither an error nor a navigation,
                        // so only the loading flag changes.
                        switch (((ErrorCodeException) e).getCode()) {
                            case "GE001":
                                error.postValue(e);
                                break;
                            case "GE002":
                                // Counts as a failed attempt
                                setTentativi(getTentativi() + 1);
                                error.postValue(e);
                                break;
                            default:
                                break;
                        }
                    } else {
                        loading.postValue(notLoading);
                        error.postValue(e);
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

    /**
     * Counts every adherent in the stored contract, deactivated ones included; 0 when there is no
     * contract.
     */
    public final int getNumeroAderenti() {
        ExtraCaptiveContract contract = this.aderenteModel.loadContract();
        return contract != null ? contract.getAdherents().size() : 0;
    }

    public final int getTentativi() {
        return this.tentativi;
    }

    public final String getStatoContratto() {
        ExtraCaptiveContract contract = this.aderenteModel.loadContract();
        ExtraCaptiveContract.ContractStatus stato;
        if (contract != null) {
            stato = contract.getStatus();
        } else {
            stato = null;
        }
        return stato.getLabel();
    }

    public final Aderente.Role getAderenteRole() {
        Aderente aderente = this.extraCaptiveModel.getCurrentMember();
        if (aderente != null) {
            Aderente.Role role = aderente.getTipo();
            if (role != null) {
                return role;
            }
        }
        return Aderente.Role.SCONOSCIUTO;
    }

    /**
     * When there is no contract the previous snapshot is kept. toList copies the list, so later
     * changes to the contract's list don't show until the next refresh.
     */
    public final void refreshAderenti() {
        if (this.aderenteModel.loadContract() != null) {
            ExtraCaptiveContract contract = this.aderenteModel.loadContract();
            List<Enrollee> list;
            if (contract != null) {
                list = contract.getAdherents();
            } else {
                list = null;
            }
            this.aderenti = CollectionsKt.toList(list);
        }
    }

    /**
     * Example: with a maximum of 3, after three GE002 failures tentativi is 3 and no retry is
     * allowed.
     */
    public final boolean canRetry() {
        return this.tentativi < this.configuration.getMaxRetries();
    }

    public final void setTentativi(int tentativi) {
        this.tentativi = tentativi;
    }

    public final LiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    /**
     * The adherent at index i gets position i + 1, so three adherents get 1, 2 and 3 in list
     * order.
     */
    public final List<AderenteViewHolder.AderenteItem> getLayouts() {
        Iterable<? extends Enrollee> source = this.aderenti;
        ArrayList<AderenteViewHolder.AderenteItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        int index = 0;
        for (Enrollee aderente : source) {
            int next = index + 1;
            // The index only goes negative after overflowing int, and then an exception is thrown
            // instead of producing a bad position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            list.add(toAderenteItem(aderente, index));
            index = next;
        }
        return list;
    }
}
