package it.melvaro.extensions

import it.melvaro.LoadingHost

/** Shows or hides the host's full-screen loader. */
fun LoadingHost.showLoading(show: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, show)
