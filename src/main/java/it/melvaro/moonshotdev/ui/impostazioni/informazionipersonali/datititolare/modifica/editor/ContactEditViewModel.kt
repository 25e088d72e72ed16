/*
 * Backs the screen that edits the current member's contact data. It builds phone-prefix options
 * with Italy first and province spinner options with a blank first entry, and fills the form from
 * the current member. On save it sets loading, waits one second on the main looper, then writes
 * the form values into the current member and calls updateMember. The reply is moved to the main
 * thread and published either as the "GO_TO_ESITO" navigation event or as an error. The three
 * lateinit properties must be assigned before any method that reads them, or access throws.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.navigation.CountryInfo
import it.melvaro.moonshotdev.navigation.CountryList
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrestazioneRepository2
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter.PrefissoViewHolder.PrefissoItem
import melvaro.it.uilibrary.spinners.SpinnerAdapter2
import melvaro.it.uilibrary.spinners.SpinnerOption.SpinnerOptionValue
import java.text.SimpleDateFormat
import java.util.Locale

class ContactEditViewModel : ViewModel() {

    @Transient
    lateinit var configuration: AppConfiguration

    @Transient
    lateinit var aderenteModel: MemberRepository

    @Transient
    lateinit var provinceModel: PrestazioneRepository2

    private val loading = MutableLiveData<Boolean>()
    private val navigationEvent = MutableLiveData<String>()
    private val error = MutableLiveData<Throwable>()

    val loadingState: LiveData<Boolean>
        get() = loading

    val navigationState: LiveData<String>
        get() = navigationEvent

    val errorState: LiveData<Throwable>
        get() = error

    private val dataDiNascitaSdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    // Italy first, then every country sorted by name
    private val phonePrefixes: List<CountryInfo> = run {
        // first throws NoSuchElementException if no country has code "IT". Italy is not removed
        // from the sorted list, so it appears twice: at index 0 and again at its alphabetical
        // place.
        val it = CountryList.getCountries().first { it.isoCode2Chars == "IT" }
        listOf(it) + CountryList.getCountries().sortedWith(NameComparator())
    }

    /**
     * Options keep the same order as phonePrefixes, so a spinner position maps straight back to a
     * country code in savePersonalData. For example, code "39" gives the value "+39" and the label
     * "<name> (+39)".
     */
    private val phonePrefixOptions: List<PrefissoItem> =
        phonePrefixes.map { prefix ->
            PrefissoItem(
                "+" + prefix.code,
                prefix.countryNameIt + " (+" + prefix.code + ")"
            )
        }


    /**
     * The type parameter is unchecked: any element that is not a CountryInfo throws
     * ClassCastException. compareValues sorts a null name before any other name.
     */
    class NameComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as CountryInfo).countryNameIt, (o2 as CountryInfo).countryNameIt)
        }
    }

    /**
     * Index 0 is the Italy entry that was put first in phonePrefixes.
     */
    fun getDefaultPrefixIndex() = 0
    fun getPhonePrefixOptions(): List<PrefissoItem> = phonePrefixOptions

    /**
     * The +1 skips the blank entry at the top of the province spinner. If the province is at list
     * position 2, this returns 3. If no province matches, indexOf(null) gives -1, so the result is
     * 0, the blank entry.
     */
    fun getSelectedProvinceIndex(): Int {
        val code = createFormData().provinciaLabel
        val item = provinceModel.allPrestazioni.find { it.code == code }
        return provinceModel.allPrestazioni.indexOf(item) + 1
    }

    fun savePersonalData(
        prefixIndex: Int,
        telephone: String,
        address: String,
        streetNumber: String,
        postalCode: String,
        city: String,
        province: String
    ) {
        loading.value = true
        // The block runs on the main thread after 1000 ms, while loading stays true. A prefixIndex
        // outside phonePrefixes throws inside this block.
        Handler(Looper.getMainLooper()).postDelayed({

            val m = aderenteModel.getCurrentMember()

            m?.let {
                // With prefix code "39" and telephone "3331234567", this stores "+393331234567".
                // telefonoLabel later strips the "+39" again.
                it.telephone = "+" + phonePrefixes[prefixIndex].code + telephone
                it.address = address
                it.streetNumber = streetNumber
                it.postalCode = postalCode
                it.city = city
                it.province = province

                // The reply comes on the network's thread; LiveData is set back on the main one.
                aderenteModel.updateMember(it) { _, error -> BackgroundExecutor.runOnMainThread {
                    this.loading.value = false
                    if (error == null) {
                        // navigate
                        navigationEvent.value = "GO_TO_ESITO"
                    } else {
                        // show error
                        this.error.value = error
                    }
                } }
            } ?: run {
                // With no current member, loading is cleared and a Throwable with no message is
                // posted as the error.
                loading.value = false
                error.value = Throwable()
            }
        }, 1000)
    }

    fun getProvinceSpinnerAdapter(): SpinnerAdapter2 {
        // an empty entry first, then every province
        val values = mutableListOf(SpinnerOptionValue("", ""))
        values.addAll(
            provinceModel.allPrestazioni.map { prestazione ->
                SpinnerOptionValue(
                    value = prestazione.code,
                    label = prestazione.name
                )
            }
        )
        // The blank option at position 0 is why getSelectedProvinceIndex adds 1.
        return SpinnerAdapter2(values)
    }

    fun createFormData(): ModificaDatiTitolareFragment.ModificaDatiTitolareFields {
        return object : ModificaDatiTitolareFragment.ModificaDatiTitolareFields {
            /**
             * Each value is read once, when the object is built. With no member, the string
             * templates give the text "null".
             */
            override val errorTitle: String = "${aderenteModel.getCurrentMember()?.fullName}"
            override val errorMessage: String = dataDiNascitaSdf.format(aderenteModel.getCurrentMember()?.dataDiNascita)
            override val cautionTitle: String = "${aderenteModel.getCurrentMember()?.reference}"
            override val cautionMessage: String = "${aderenteModel.getCurrentMember()?.email}"
            override val indirizzoLabel: String = "${aderenteModel.getCurrentMember()?.address}"
            override val numeroCivicoLabel: String = "${aderenteModel.getCurrentMember()?.streetNumber}"
            override val cittaLabel: String = "${aderenteModel.getCurrentMember()?.city}"
            override val provinciaLabel: String = "${aderenteModel.getCurrentMember()?.province}"
            override val capLabel: String = "${aderenteModel.getCurrentMember()?.postalCode}"

            // Italian numbers are shown without their +39 prefix
            override val telefonoLabel: String
                get() = if (aderenteModel.getCurrentMember()?.telephone!!.startsWith("+39")) {
                    aderenteModel.getCurrentMember()?.telephone!!.substring(3)
                } else {
                    "${aderenteModel.getCurrentMember()?.telephone}"
                }
        }
    }

}
