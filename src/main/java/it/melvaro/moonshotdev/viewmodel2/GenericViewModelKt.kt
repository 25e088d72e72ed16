/*
 * Builds or reuses the view models of the screens chosen by GenericViewModelDescriptor; the
 * JvmName annotation fixes the class Java callers see as GenericViewModelKt. getGenericViewModel
 * returns whatever the provider holds for the scope. Only when nothing is stored does it compare
 * the descriptor's class with each contract, read that screen's values from the Bundle, build the
 * matching implementation and store it under the scope. The branches treat missing values
 * differently: some fall back to defaults or null, some throw a RuntimeException, and some fail on
 * a non-null cast.
 */
@file:JvmName("GenericViewModelKt")

package it.melvaro.moonshotdev.viewmodel2

import android.os.Bundle
import android.os.Parcelable
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesPresenter
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesPresenterImpl
import it.melvaro.moonshotdev.components.ui.esito.EsitoType
import it.melvaro.moonshotdev.components.ui.esito.EsitoViewModel
import it.melvaro.moonshotdev.components.ui.esito.EsitoViewModelImpl
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.viewmodel.ViewModelIdentifiable
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErrorePresenter
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErrorePresenterImpl
import it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoViewModel
import it.melvaro.moonshotdev.ui.insoluto.StatoInsolutoViewModelImpl
import it.melvaro.moonshotdev.ui.splash.SplashPresenter
import it.melvaro.moonshotdev.ui.splash.SplashPresenterImpl
import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoPresenter
import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoPresenterImpl
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailPresenter
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailPresenter2
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ResultsContract
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SearchResultsPresenter
import it.melvaro.moonshotdev.repository.SearchRepository

fun <T : ViewModelLifecycle> ViewModelFactory.getGenericViewModel(
        scope: ViewModelIdentifiable,
        argument: Bundle?,
        viewModel: GenericViewModelDescriptor): T {

    val vm = provider.get(scope)

    @Suppress("UNCHECKED_CAST")
    return when {
        vm != null -> vm as T
        else -> {
            val newVmInstance =
                    when {
                        viewModel.viewModelClass == AttachPicturesPresenter::class.java -> {
                            // A null argument or a missing key gives an empty list rather than
                            // null.
                            val attachments = argument?.getParcelableArrayList<Attachment>(
                                    "attachments"
                            ) ?: ArrayList<Attachment>()
                            // numMaxPictures is null only when argument is null; a Bundle without
                            // the key yields 0, since Bundle.getInt defaults to 0.
                            val numMaxPictures = argument?.getInt("numMaxPictures")
                            AttachPicturesPresenterImpl(attachments, numMaxPictures)
                        }
                        viewModel.viewModelClass == SplashPresenter::class.java -> {
                            SplashPresenterImpl()
                        }
                        viewModel.viewModelClass == StrutturaDetailPresenter::class.java -> {
                            // The cast to non-null Struttura throws if argument is null or the key
                            // is absent. Its success lets the compiler treat argument as non-null
                            // in the plain reads below.
                            val strutturaArg = argument?.getSerializable(
                                    "INTENT_STRUTTURA",
                            ) as Struttura

                            // getBoolean gives false when INTENT_FROM_CARRELLO is missing, and
                            // getString gives null for a missing name, so only the Struttura is
                            // required.
                            val prestazioneCercata =
                                    argument.getBoolean("INTENT_FROM_CARRELLO")
                            val nomePrestazioneCercata =
                                    argument.getString("NOME_PRESTAZIONE_CERCATA_ARG")

                            StrutturaDetailPresenter2(
                                    prestazioneCercata, nomePrestazioneCercata, strutturaArg
                            )
                        }
                        viewModel.viewModelClass == CercaMedicoPresenter::class.java -> {
                            // Same non-null cast as the detail branch: a null argument, or a
                            // Bundle without struttura, throws instead of building the presenter.
                            val strutturaArg = argument?.getSerializable("struttura") as Struttura
                            CercaMedicoPresenterImpl(strutturaArg)
                        }
                        viewModel.viewModelClass == EsitoErrorePresenter::class.java -> {
                            EsitoErrorePresenterImpl()
                        }
                        viewModel.viewModelClass == StatoInsolutoViewModel::class.java -> {
                            StatoInsolutoViewModelImpl()
                        }
                        viewModel.viewModelClass == ResultsContract::class.java -> {
                            // Each required value uses as? with a throwing elvis, so a missing key
                            // and a value of the wrong type end in the same RuntimeException. Once
                            // this first check passes, argument is known to be non-null, which is
                            // why later reads index it directly.
                            val termineCercato =
                                    argument?.get("TERMINE_CERCATO_ARGUMENT") as? String
                                            ?: throw RuntimeException("DisplayStruttureVm needs TERMINE_CERCATO as argument")

                            // Optional values here (localita, current location, prices, service
                            // and diagnostic type) become null when missing or of another type.
                            // The home flow's variant of this branch instead requires localita.
                            val localita =
                                    argument["LOCALITA_ARGUMENT"] as? String

                            val isCurrentLocationSelected =
                                    argument["IS_CURRENT_LOCATION_ARGUMENT"] as? Boolean
                                            ?: throw RuntimeException("DisplayStruttureVm needs IS_CURRENT_LOCATION_SELECTED as argument")

                            val currentLocation =
                                    argument["POSIZIONE_CORRENTE_ARGUMENT"] as? Coordinates

                            // Because of type erasure, this cast checks only that the value is a
                            // HashMap; its key and value types are not verified here.
                            val prezziPrestazioneCercata =
                                    argument["PREZZI_SCONTATI_PRESTAZIONE_STRUTTURA"] as? HashMap<String, SearchRepository.Prices>

                            val tipologiaRicerca =
                                    argument["TIPOLOGIA_RICERCA_ARGUMENT"] as? SearchType
                                            ?: throw RuntimeException("DisplayStruttureVm needs TIPOLOGIA_RICERCA as argument")

                            val tipologiaServizio =
                                    argument["TIPOLOGIA_SERVIZIO_ARGUMENT"] as? ServiceType

                            val tipologiaDiagnostica =
                                    argument["TIPOLOGIA_DIAGNOSTICA_ARGUMENT"] as? DiagnosticType

                            // For example, a Bundle holding only the search term, the location
                            // flag and the search type builds a presenter whose other five values
                            // are null.
                            SearchResultsPresenter(
                                    termineCercato,
                                    localita,
                                    isCurrentLocationSelected,
                                    currentLocation,
                                    tipologiaRicerca,
                                    tipologiaServizio,
                                    tipologiaDiagnostica,
                                    prezziPrestazioneCercata
                            )
                        }
                        viewModel.viewModelClass == EsitoViewModel::class.java -> {
                            // All four values are required. A null argument fails at this first
                            // check, while a tipo that is not an EsitoType fails at the last
                            // check, after the three strings have been read.
                            val titoloAppBar =
                                    argument?.get("ARG_TITOLO_APP_BAR") as? String
                                            ?: throw RuntimeException("EsitoActivity requires a string titoloAppBar")
                            val titolo =
                                    argument["ARG_TITOLO"] as? String
                                            ?: throw RuntimeException("EsitoActivity requires a string titolo")
                            val descrizione =
                                    argument["ARG_DESCRIZIONE"] as? String
                                            ?: throw RuntimeException("EsitoActivity requires a string descrizione")
                            val tipo =
                                    argument["ARG_TIPO"] as? EsitoType
                                            ?: throw RuntimeException("EsitoActivity requires a EsitoType tipo")

                            EsitoViewModelImpl(
                                    titoloAppBar,
                                    titolo,
                                    descrizione,
                                    tipo
                            )
                        }
                        else -> {
                            // No instance is stored for an unmatched class, so the same scope can
                            // later be asked for with another descriptor.
                            throw RuntimeException("Unsupported tipoAllegato")
                        }
                    }

            provider.put(scope, newVmInstance)
            newVmInstance as T
        }
    }
}

/** Screens outside the larger flows, each keyed by the contract of its view model. */
enum class GenericViewModelDescriptor(val viewModelClass: Class<*>) {
    ATTACH_PICTURES(AttachPicturesPresenter::class.java),
    SPLASH(SplashPresenter::class.java),
    DETTAGLIO_STRUTTURA(StrutturaDetailPresenter::class.java),
    RICERCA_MEDICO(CercaMedicoPresenter::class.java),
    ESITO_ERRORE(EsitoErrorePresenter::class.java),
    STATO_INSOLUTO(StatoInsolutoViewModel::class.java),
    VISUALIZZA_STRUTTURE(ResultsContract::class.java),
    ESITO(EsitoViewModel::class.java)
}
