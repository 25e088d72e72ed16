/*
 * Runs the card-and-billing step of a subscription. It keeps at most one card in memory and copies
 * that card and the billing address into the adherent repository's current contract. Results reach
 * the UI through LiveData as card rows, a hosted page URL, loading, navigation and errors. A
 * typical order is prepareSave to rebuild the card from the contract, then addCreditCard to get a
 * hosted page URL, then saveCard when a card comes back. After that, proceedToSubscription or
 * saveAddress stores the choices, and both refuse to navigate while no card is held.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.pagamento

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.errors.serialization.GenericFailure
import it.melvaro.moonshotdev.errors.serialization.ReasonlessFailure
import it.melvaro.moonshotdev.repository.AdherentRepository
import it.melvaro.moonshotdev.repository.CreditCardRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrestazioneRepository2
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.CardViewHolder.CardLayout
import melvaro.it.uilibrary.spinners.SpinnerAdapter2
import melvaro.it.uilibrary.spinners.SpinnerOption
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreditCardViewModel : ViewModel() {
    /**
     * These lateinit fields are assigned from outside. Reading one before it is set throws
     * UninitializedPropertyAccessException, and most public methods read at least one of them.
     */
    @Transient
    lateinit var extraCaptiveModel: AdherentRepository
    @Transient
    lateinit var cartaDiCreditoModel: CreditCardRepository
    @Transient
    lateinit var provinceModel: PrestazioneRepository2
    @Transient
    lateinit var aderenteModel: MemberRepository

    @Transient
    lateinit var configuration: AppConfiguration
    private val walletsState = MutableLiveData<List<CardLayout>>()
    private val hostedPageUrlState = MutableLiveData<String>()
    private val loadingState = MutableLiveData<Boolean>()
    private val navigationState = MutableLiveData<String>()
    private val errorState = MutableLiveData<Throwable>()
    private var cards = mutableListOf<CreditCard>()
    /**
     * Holds a wallet id, not a card id: toWalletItem marks a row selected when card.walletId
     * equals it. NONE ("-1") leaves every row unselected unless a card has that wallet id.
     */
    private var selectedCardId = NONE
    /**
     * saveCard uses this format both to parse the expiry text and to write it back to the
     * contract. For example, "03/2027" becomes 1 March 2027 and formats back to "03/2027". It
     * follows the device's default locale.
     */
    private val expiryDateFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())

    val wallets: LiveData<List<CardLayout>> = walletsState
    val hostedPageUrl: LiveData<String> = hostedPageUrlState
    val loading: LiveData<Boolean> = loadingState
    val navigation: LiveData<String> = navigationState
    val error: LiveData<Throwable> = errorState

    interface BillingDetails : Serializable {
        fun getCardholderName(): String

        fun isSubscribed(): Boolean

        fun getBillingProvince(): String

        fun getTaxCode(): String

        fun getCountry(): String

        fun isAccepted(): Boolean

        fun getPhone(): String

        fun getCardId(): String

        /** The binding fills the CAP field with it. */
        fun getCardNumber(): String
    }

    /**
     * Builds a fresh list on every call from cards and selectedCardId. proceedToSubscription and
     * saveAddress check whether it is empty to decide if a card is held.
     */
    fun buildWalletItems(): List<CardLayout> {
        val mutableList = mutableListOf<CardLayout>()
        for (card in cards) {
            mutableList.add(toWalletItem(card, selectedCardId))
        }
        return mutableList
    }

    private fun toWalletItem(card: CreditCard, selectedId: String): CardLayout {
        // id, selected, circuit, number, walletId, radio button and delete icon shown
        return CardLayout(card.id, card.walletId == selectedId, card.circuit.label, card.number, card.walletId, true, true)
    }

    /**
     * A leading option with blank code and name comes first, followed by the provinces from
     * provinceModel in the order given, each as SpinnerOptionValue(code, name).
     */
    fun buildProvinceSpinner(): SpinnerAdapter2 {
        val options = mutableListOf<SpinnerOption.SpinnerOptionValue>()
        options.add(SpinnerOption.SpinnerOptionValue("",""))
        options.addAll(provinceModel.getAllPrestazioni().map{ SpinnerOption.SpinnerOptionValue(it.code,it.name) })
        return SpinnerAdapter2(options)
    }

    /**
     * Must run on the main thread, since it uses setValue. With no card it only publishes
     * GenericFailure. Otherwise it marks the address as residential, stores the subscription flag
     * and the selected wallet id in the contract (skipped when there is no contract), and emits
     * the navigation event.
     */
    fun proceedToSubscription(isSubscribed: Boolean) {
        if (buildWalletItems().isEmpty()) {
            errorState.value = GenericFailure()
            return
        }

        val contract = extraCaptiveModel.currentContract
        if (contract != null) {
            contract.invoiceEnabled = isSubscribed
            contract.addressSameAsResidential = true
            contract.walletId = selectedCardId
        }

        navigationState.value =
            NAV_GO_TO_SOTTOSCRIZIONE
    }

    /**
     * An unknown id does nothing. For a match, the contract's card fields are blanked, the list is
     * emptied and the selection ends as NONE. selectCard publishes the empty list once, and it is
     * published again after loading is cleared.
     */
    fun removeCard(cartaId: String) {
        val card = cards.firstOrNull { it.id == cartaId }
        if (card != null) {
            loadingState.value = (true)
            cards.remove(card)

            extraCaptiveModel.currentContract?.expirationDate = ""
            extraCaptiveModel.currentContract?.circuit =""
            extraCaptiveModel.currentContract?.creditCardNumber = ""
            extraCaptiveModel.currentContract?.walletId = ""

            cards = mutableListOf<CreditCard>()
            selectCard(card.walletId)
            selectedCardId = NONE
            loadingState.setValue(false)
            walletsState.value  = buildWalletItems()
        }
    }

    /**
     * Replaces any held card with this one, so at most one card is kept, then selects it and
     * copies its wallet id, number, circuit label and reformatted expiry into the contract. Expiry
     * text that does not start in MM/yyyy form makes parse throw ParseException before anything
     * changes. The owner name comes from the current member, or is empty.
     */
    fun saveCard(numero: String, circuito: String, scadenza: String, walletId: String) {
            val expiryDateParsed: Date = expiryDateFormat.parse(scadenza)

            val card = CreditCard(
                "1",
                "",
                numero,
                CreditCard.CardCircuit.lookup.fromValue(circuito),
                expiryDateParsed,
                walletId,
                aderenteModel.getCurrentMember()?.fullName ?: "",
                false,
                null
            )

    cards = mutableListOf(card)

            selectCard(card.walletId)
            extraCaptiveModel.currentContract?.walletId = card.walletId
            extraCaptiveModel.currentContract?.creditCardNumber = card.number
            extraCaptiveModel.currentContract?.circuit= card.circuit.label
            extraCaptiveModel.currentContract?.expirationDate = expiryDateFormat.format(card.expiryDate)
    }

/**
 * Works like proceedToSubscription, but also stores the given street, number, postal code, city
 * and province. The country is fixed to "Italy" and addressSameAsResidential is set to false.
 */
fun saveAddress(isSubscribed: Boolean, via: String, civico: String, cap: String, comune: String, provincia: String) {
        if (buildWalletItems().isEmpty()) {
            errorState.value = GenericFailure()
            return
        }

        val contract = extraCaptiveModel.currentContract
        if (contract != null) {
            contract.province = provincia
            contract.postalCode = cap
            contract.address = via
            contract.streetNumber = civico
            contract.country = "Italy"
            contract.city = comune
            contract.invoiceEnabled = isSubscribed
            contract.addressSameAsResidential = false
            contract.walletId = selectedCardId
        }

        navigationState.value =
            NAV_GO_TO_SOTTOSCRIZIONE
    }


    /**
     * Loading is raised at once, and the callback receives a result carrying an error and a body.
     * A URL is published only when the body is a JsonElement whose object holds hostedpageurl. A
     * body that is not a JsonElement publishes nothing, not even an error.
     */
    fun addCreditCard() {
        loadingState.value = (true)

        val surname = aderenteModel.getCurrentMember()?.fullName ?: ""

        cartaDiCreditoModel.requestCardRegistration(surname, "esito-aggiunta-carta", "impostazioni") {
            // The request layer answers off the main thread, so the states are posted. Loading is
            // cleared before the result is checked, so it is cleared on both success and error.
            loadingState.postValue(false)
            val error = it.error
            if (error == null) {
                val payload = it.body as? JsonElement
                if(payload != null) {
                    val hostedPageUrl = payload.asJsonObject.get("hostedpageurl").asString
                    hostedPageUrlState.postValue(hostedPageUrl)
                }
            } else {
                errorState.postValue(ReasonlessFailure())
            }
        }
    }

    /**
     * Returns a live view rather than a snapshot: each getter reads the current contract at call
     * time, so later contract changes show through. The getters map to contract fields as they
     * stand: cardholder name to address, isSubscribed to addressSameAsResidential, tax code to
     * city, phone to streetNumber and isAccepted to invoiceEnabled. With no contract each getter
     * returns its default, such as "Italy" for country and NONE for card id.
     */
    fun createBillingDetails(): BillingDetails {
        return object : BillingDetails {
            override fun getCardholderName(): String {
                return extraCaptiveModel.currentContract?.address ?: ""
            }

            override fun isSubscribed(): Boolean {
                return extraCaptiveModel.currentContract?.addressSameAsResidential ?: false
            }

            override fun getBillingProvince(): String {
                return extraCaptiveModel.currentContract?.province ?: ""
            }

            override fun getTaxCode(): String {
                return extraCaptiveModel.currentContract?.city ?: ""
            }

            override fun getCountry(): String {
                return extraCaptiveModel.currentContract?.country ?: "Italy"
            }

            override fun isAccepted(): Boolean {
            return extraCaptiveModel.currentContract?.invoiceEnabled ?: false
            }

            override fun getPhone(): String {
                return extraCaptiveModel.currentContract?.streetNumber ?: ""
            }

            override fun getCardId(): String {
                return extraCaptiveModel.currentContract?.walletId ?: NONE
            }

            override fun getCardNumber(): String {
                return extraCaptiveModel.currentContract?.postalCode ?: ""
            }
        }

    }

    /**
     * Uses setValue, so it must run on the main thread. It republishes every row so the previously
     * selected one loses its mark.
     */
    fun selectCard(cartaId: String) {
        selectedCardId = cartaId
        walletsState.value = buildWalletItems()
    }

    /**
     * Returns 0.0 when there is no contract or its price is null.
     */
    fun getAmount(): Double {
        val contract = extraCaptiveModel.currentContract
        val amount = contract?.price
        return amount ?: 0.0
    }

    // Rebuilds the card list from the card stored in the current contract and picks the selected one
        fun prepareSave() {
        // A blank or missing stored number skips the rebuild, so cards keeps what it held.
        // Otherwise the circuit is upper-cased with the default locale before the circuit lookup,
        // so "visa" becomes "VISA".
        val contract = extraCaptiveModel.currentContract
        val creditCardNumber = contract?.creditCardNumber ?: ""
        if (creditCardNumber != "") {
            var circuit = contract?.circuit?.uppercase(Locale.getDefault())?:""
            val expirationDate = contract?.expirationDate?:""
            saveCard(creditCardNumber, circuit, expirationDate, contract?.walletId ?: "")
        }

        // cards holds zero or one entry, since saveCard and removeCard only ever set a one-item or
        // empty list. With one card, its wallet id wins. With none, the contract's walletId is
        // used, or NONE when there is no contract. This branch only sets the field and publishes
        // nothing.
        if (cards.size == 1) {
            selectedCardId = cards[0].walletId
        } else {
            val delegate = createBillingDetails()
            selectedCardId = delegate.getCardId()
        }
    }

    /**
     * NONE is the no-selection marker, and the navigation string is the value that observers of
     * navigation receive.
     */
    companion object {
        private const val NONE = "-1"
        private const val NAV_GO_TO_SOTTOSCRIZIONE = "GO_TO_SOTTOSCRIZIONE"
    }
}
