/*
 * Saves an Aderente against the contract loaded from AdherentRepository and reports progress and
 * outcome through one LiveData of Resource. saveAderente emits Loading at once, then Success or
 * Error from the repository callback. The fragment observes getResult and uses getProvinceModel
 * for province names. The three @Inject fields are filled from outside, through the app component
 * or RiepilogoViewModelInjector, and must be set before the methods that use them run.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import kotlin.Unit;

import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;

import java.util.Objects;

public final class RegistrazioneAderenteRiepilogoViewModel extends ViewModel {

    @Inject
    public transient PermissionManager userSession;

    @Inject
    public transient AdherentRepository extraCaptiveModel;

    @Inject
    public transient PrestazioneRepository2 provinceModel;

    private final MutableLiveData<Resource<Aderente>> resultMutable = new MutableLiveData<>();
    /**
     * Exposes the mutable source as read-only LiveData so that only this class emits states.
     */
    private final LiveData<Resource<Aderente>> result = resultMutable;

    public final LiveData<Resource<Aderente>> getResult() {
        return result;
    }

    public final PrestazioneRepository2 getProvinceModel() {
        return provinceModel;
    }

    @SuppressWarnings("unchecked")
    public final void saveAderente(Aderente aderente) {
        // setValue delivers Loading synchronously and must run on the main thread; the callback
        // below uses postValue, which works from any thread.
        resultMutable.setValue((Resource) Resource.Loading.INSTANCE);

        // A null contract throws here, after Loading has already been emitted.
        ExtraCaptiveContract contract = Objects.requireNonNull(extraCaptiveModel.loadContract());
        extraCaptiveModel.updateAderente(contract.getContractId(), aderente, (success, error) -> {
            // Success only when the flag is true and no error came back, e.g. (true, err) still
            // gives Error(err) and (false, null) gives Error with a bare Throwable.
            if (success) {
                if (error == null) {
                    resultMutable.postValue(new Resource.Success<>(aderente));
                } else {
                    resultMutable.postValue((Resource) new Resource.Error(error));
                }
            } else {
                resultMutable.postValue((Resource) new Resource.Error(error == null ? new Throwable() : error));
            }
            return Unit.INSTANCE;
        });
    }
}
