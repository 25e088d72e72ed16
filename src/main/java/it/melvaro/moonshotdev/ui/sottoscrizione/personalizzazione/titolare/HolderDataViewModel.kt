/*
 * Backs the holder-data form by reading the current member through aderenteModel and writing edits
 * back to it. The lateinit repositories must be assigned before any method that uses them is
 * called. saveHolderData turns loading on and waits one second on the main looper. It then updates
 * the member and ends in exactly one outcome: a navigation event, an error, or a null error when
 * there is no member. createFormData takes a snapshot of the member for display.
 * buildProvinceAdapter and findProvinceIndex share one layout, with a blank spinner entry at
 * position 0.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.common.AderenteDetails
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.navigation.CountryInfo
import it.melvaro.moonshotdev.navigation.CountryList
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrestazioneRepository2
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter.PrefissoViewHolder.PrefissoItem
import it.melvaro.moonshotdev.data.BackgroundExecutor
import melvaro.it.uilibrary.spinners.SpinnerAdapter2
import melvaro.it.uilibrary.spinners.SpinnerOption
import java.text.SimpleDateFormat
import java.util.Locale

class HolderDataViewModel : ViewModel() {
    /**
     * Italy is placed first, followed by the full name-sorted list, so Italy appears twice. first
     * throws NoSuchElementException if no entry has code "IT".
     */
    private val countries = CountryList.countries.first { it.isoCode2Chars == "IT" }.let { listOf(it) + CountryList.countries.sortedWith(CountryNameComparator<CountryInfo>()) }

    /**
     * Formats birth dates as day.month.year, for example 5 March 1980 becomes "05.03.1980".
     */
    private val dataDiNascitaSdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Mutable state stays private and is exposed read-only through loading, navigation and error
     * below.
     */
    private val loadingState = MutableLiveData<Boolean>()

    private val navigationEvent = MutableLiveData<String>()

    private val errorState = MutableLiveData<Throwable?>()

    lateinit var configuration: AppConfiguration

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var aderenteModel: MemberRepository

    lateinit var provinceModel: PrestazioneRepository2

    val loading: LiveData<Boolean> = loadingState

    val navigation: LiveData<String> = navigationEvent

    val error: LiveData<Throwable?> = errorState

    /**
     * Built once from countries, so it keeps Italy's duplicate first entry. A country with code 39
     * becomes value "+39" and label "<name> (+39)".
     */
    private val provinceItems = countries.map { PrefissoItem("+${it.code}", "${it.countryNameIt} (+${it.code})") }

    /**
     * Adapts AderenteDetails so the fiscal code is served by getReference and the telephone by
     * getTelephoneNumber.
     */
    interface HolderFormData : AderenteDetails {
        override fun getProvince(): String

        override fun getCity(): String

        fun getReference(): String

        fun getTelephoneNumber(): String

        fun getProvinceName(): String

        fun getCityName(): String

        override fun getFiscalCode() = getReference()

        override fun getTelephone() = getTelephoneNumber()
    }

    interface Callback {
        fun onResult(value: String)
    }

    /**
     * Salva i dati aggiornati del titolare e naviga verso la schermata di esito.
     */
    fun saveHolderData(
        provinceIndex: Int,
        telefono: String,
        via: String,
        civico: String,
        cap: String,
        comune: String,
        provincia: String
    ) {

        // Set before the delayed block and cleared on every path inside it, so the spinner always
        // stops.
        loadingState.value = true

        // The block runs on the main thread 1000 ms later, so the LiveData setters inside it are
        // allowed.
        Handler(Looper.getMainLooper()).postDelayed({
            val memberToUpdate = aderenteModel.getCurrentMember()

            memberToUpdate?.also {
                // Stored with "+39" in front. getTelephoneNumber strips it again, so "3331234567"
                // is saved as "+393331234567" and read back as "3331234567".
                it.telephone = "+39$telefono"
                it.address = via
                it.streetNumber = civico
                it.postalCode = cap
                it.city = comune
                it.province = provincia

                // The update callback is moved to the main thread because LiveData.value may only
                // be set there.
                aderenteModel.updateMember(it) { _, throwable ->
                    BackgroundExecutor.runOnMainThread {
                        loadingState.value = false

                        if (throwable == null) {
                            navigationEvent.value = "GO_TO_ESITO"
                        } else {
                            errorState.value = throwable
                        }
                    }
                }
            } ?: run {
                // With no current member, the error observer receives null rather than an
                // exception.
                loadingState.value = false
                errorState.value = null
            }
        }, 1000)
    }

    /**
     * Crea l'adattatore ppersonalizzato per lo spinner.
     */
    fun buildProvinceAdapter(): SpinnerAdapter2 {
        // This blank first option shifts every province by one position, which findProvinceIndex
        // accounts for.
        val spinnerValues: MutableList<SpinnerOption.SpinnerOptionValue?> = mutableListOf(
            SpinnerOption.SpinnerOptionValue(
                value = "",
                label = ""
            )
        )

        // Each entry's code becomes the option value and its name becomes the label.
        spinnerValues.addAll(
            provinceModel.getAllPrestazioni().map {
                provincia ->
                SpinnerOption.SpinnerOptionValue(
                    value = provincia.code,
                    label = provincia.name
                )
            }
        )

        return SpinnerAdapter2(options = spinnerValues)
    }

    /**
     * Restituisce un'implementazione di [HolderFormData] basata sul member corrente.
     */
    fun createFormData(): HolderFormData {
        return object : HolderFormData {
            /**
             * Every field is read once, when the object is built. With no member, toString on null
             * yields the text "null".
             */
            private val fullName = aderenteModel.getCurrentMember()?.fullName.toString()

            private val birthDate = aderenteModel.getCurrentMember()?.dataDiNascita?.let { dataDiNascitaSdf.format(it) }.toString()

            private val reference = aderenteModel.getCurrentMember()?.reference.toString()

            private val email = aderenteModel.getCurrentMember()?.email.toString()

            private val address = aderenteModel.getCurrentMember()?.address.toString()

            private val streetNumber = aderenteModel.getCurrentMember()?.streetNumber.toString()

            private val cityName = aderenteModel.getCurrentMember()?.city.toString()

            private val provinceName = aderenteModel.getCurrentMember()?.province.toString()

            private val postalCode = aderenteModel.getCurrentMember()?.postalCode.toString()

            /**
             * For example "Via Roma, 12"; a missing part appears as "null".
             */
            private val addressLine = "${aderenteModel.getCurrentMember()?.address}, ${aderenteModel.getCurrentMember()?.streetNumber}"

            override fun getFullName(): String = fullName

            override fun getBirthDate(): String = birthDate

            override fun getReference(): String = reference

            override fun getEmail(): String = email

            override fun getTelephoneNumber(): String {
                // The !! throws NullPointerException when there is no member or the telephone is
                // null.
                val telephone = aderenteModel.getCurrentMember()?.telephone!!

                // Only a leading "+39" is removed; other prefixes are returned unchanged.
                return (if (telephone.startsWith("+39")) {
                    val strippedTelephone = aderenteModel.getCurrentMember()?.telephone!!.substring(3)

                    strippedTelephone
                }
                else
                    aderenteModel.getCurrentMember()?.telephone).toString()
            }

            override fun getAddressLine(): String = addressLine

            override fun getProvinceName(): String = provinceName

            override fun getProvince(): String {
                return address
            }

            override fun getCity(): String {
                return streetNumber
            }

            override fun getCityName(): String = cityName

            override fun getPostalCode(): String = postalCode
        }
    }

    /**
     * Restituisce l'indice della provincia del titolare all'interno della lista delle province.
     */
    fun findProvinceIndex(): Int {
        // A form snapshot is built here only to read the stored province code.
        val formData = createFormData()

        val provinceName = formData.getProvinceName()

        // If no code matches, find returns null and indexOf gives -1, so the result is 0, which is
        // the blank entry.
        val matchedProvince = provinceModel.getAllPrestazioni().find { prestazione -> prestazione.code == provinceName }

        val allProvinces = provinceModel.getAllPrestazioni()

        // +1 per la voce vuota in testa allo spinner
        return allProvinces.indexOf(matchedProvince) + 1
    }

    /**
     * Restituisce l'indice iniziale predefinito della provincia.
     */
    fun getInitialProvinceIndex(): Int = 0

    /**
     * Restituisce la lista dei prefissi internazionali disponibili.
     */
    fun getPhonePrefixes(): List<PrefissoItem> = provinceItems
}
