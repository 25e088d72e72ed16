package it.melvaro.moonshotdev.ui.login.nonIsp.securityCode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.data.resource.Resource;

/**
 * First-access verification state. An empty code and a resend request come back as an Error whose
 * message names the popup to show; an entered code comes back as Success(true).
 */
public final class SecurityCodeViewModel extends ViewModel {

    private final MutableLiveData<Resource<Boolean>> mutableResult = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> result = mutableResult;

    public final LiveData<Resource<Boolean>> getResult() {
        return result;
    }

    public final void validateSecurityCode(String code) {
        if (StringsKt.isBlank(code)) {
            mutableResult.setValue(new Resource.Error(new Throwable("MISSING_SECURITY_CODE_POPUP_ERROR")));
        } else {
            mutableResult.setValue(new Resource.Success<>(Boolean.TRUE));
        }
    }

    public final void resendSecurityCode() {
        mutableResult.setValue(new Resource.Error(new Throwable("RESEND_SECURITY_CODE_POPUP_ERROR")));
    }
}
