/*
 * Returns the login or logout presenter for a scope, and first returns any object already stored
 * under that scope. Of the two branches, only the logout one puts its presenter in the provider,
 * so repeated logout requests for one scope share one instance.
 */
package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import it.melvaro.moonshotdev.ui.login.loginIsp.IspLoginPresenter
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginIspPresenter
import it.melvaro.moonshotdev.ui.login.logout.LogoutContract
import it.melvaro.moonshotdev.ui.login.logout.LogoutPresenter
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

fun <T: ViewModelLifecycle> ViewModelFactory.getLoginViewModel(scope: ViewModelIdentifiable, bundle: Bundle?, viewModel: LoginViewModelRequest) : T {
	val existingViewModel = provider[scope]
	if (existingViewModel != null)
		return existingViewModel as T

	return when(viewModel.viewModelClass){
		IspLoginPresenter::class.java -> {
			// Created without being cached in the store
			(bundle?.let { LoginIspPresenter(it.getBoolean("KEY_IS_RELOGIN", false)) } ?: LoginIspPresenter()) as T
		}
		LogoutContract::class.java -> {
			LogoutPresenter().apply { provider.put(scope, this) } as T
		}
		else -> {
			throw RuntimeException("Unsupported login view")
		}
	}
}

/** The login screens' view models, each named by the contract its presenter implements. */
enum class LoginViewModelRequest(val viewModelClass: Class<*>) {
	LOGIN(IspLoginPresenter::class.java),
	LOGOUT(LogoutContract::class.java)
}
