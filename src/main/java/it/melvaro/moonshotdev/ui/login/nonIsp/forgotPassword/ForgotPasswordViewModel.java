package it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.extensions.EmailValidator;
import it.melvaro.moonshotdev.repository.MemberRepository;

/**
 * Checks the e-mail, asks the backend to send the reset link and exposes the outcome as Loading,
 * Success(true) or an Error whose message names the popup to show.
 */
public final class ForgotPasswordViewModel extends ViewModel {

    public transient MemberRepository aderenteModel;

    private final MutableLiveData<Resource<Boolean>> mutableStatus = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> status = mutableStatus;

    public final LiveData<Resource<Boolean>> getStatus() {
        return status;
    }

    public final void submitEmail(String email) {
        if (StringsKt.isBlank(email)) {
            mutableStatus.setValue(new Resource.Error(new Throwable("FORGOT_PASSWORD_EMPTY_ERROR_POPUP")));
        } else if (!EmailValidator.isEmail(email)) {
            mutableStatus.setValue(new Resource.Error(new Throwable("FORGOT_PASSWORD_NOT_VALID_EMAIL_ERROR_POPUP")));
        } else {
            mutableStatus.setValue(Resource.Loading.INSTANCE);
            // The reply may arrive off the main thread, so it is posted.
            aderenteModel.requestPasswordReset(email, error -> {
                mutableStatus.postValue(error == null ? new Resource.Success<>(Boolean.TRUE) : new Resource.Error(error));
                return Unit.INSTANCE;
            });
        }
    }
}
