/*
 * Keeps a Realm cache of payment cards in step with a remote wallet API. Network calls go through
 * requestManager using walletApi request builders. Their response callbacks parse JSON bodies with
 * Gson and a PaymentCardDeserializer bound to the session locale, then write to the cache. Cache
 * access goes through a new CrudRepository over PaymentCardRecord from createQuery. Read methods
 * return lists from the cache, while observeAll hands out a live data source whose query is set
 * when Realm calls back.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.deserializers.PaymentCardDeserializer
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.query.QueryProvider
import it.melvaro.moonshotdev.database.RealmDataSource
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord

class CreditCardRepository(
    private val realmConfiguration: RealmConfiguration,
    private val requestManager: RequestManager,
    private val requestProvider: ApiProvider,
    private val configuration: AppConfiguration,
) {
    /**
     * A fresh repository is built on each call, so each method works on its own store instance.
     */
    private fun createQuery() =
        CrudRepository(
            RealmStore(
                PaymentCardRecord::class.java,
                realmConfiguration,
            ),
        )

    /**
     * Returns true for every card, so the filter in refresh keeps all deserialized cards.
     */
    private fun accept(card: CreditCard): Boolean = true

    fun payWithCard(
        id: String,
        callback: ((Throwable?) -> Unit)?,
    ) {
        // The card is read from the cache first. An unknown id skips the request and reports a
        // WrappedException with a not-found message.
        val q = createQuery()
        val card = q.findById(id)

        if (card != null) {
            // Sends the cached card's fields to saveCard, using an empty description when the card
            // has none.
            requestManager.sendRequest(
                requestProvider.walletApi.saveCard(card.circuit.value, card.description
                    ?: ""
  , card.id, card.holder, card.number, card.expiryDate, card.walletId) { response ->
                    run {
                        // An error is passed on as is. On success the local card is deleted and
                        // the callback gets null. A response with neither an error nor success
                        // calls nothing.
                        if (response.error != null) {
                            callback?.invoke(response.error)
                        } else if (response.isSuccess) {
                            try {
                                val query = createQuery()

                                query.delete(card)

                                callback?.invoke(null)
                            } catch (e: Throwable) {
                                // A failure while deleting reaches the callback wrapped in
                                // WrappedException.
                                callback?.invoke(WrappedException(e))
                            }
                        }
                    }
                },
            )
        } else {
            callback?.invoke(
                WrappedException(
                    Throwable(
                        "Element with id $id not found",
                    ),
                ),
            )
        }

        q.close()
    }

    /**
     * Realm queries for credit cards, used by observeAll to set the query of the live data source.
     */
    private val executor = QueryProvider.getCreditCardQueries()

    fun findById(id: String?): CreditCard? {
        val q = createQuery()

        // A null id returns null without querying the cache.
        val result = id?.let { q.findById(id) }
        q.close()

        return result
    }

    fun addCard(
        walletId: String,
        completion: (CreditCard?, Throwable?) -> Unit,
    ) {
        // Fetches one wallet by id and turns only a JSON object body into a card. A body that is
        // not a JsonElement leaves completion uncalled.
        requestManager.sendRequest(
            requestProvider.walletApi.getWalletById(walletId) { response ->
                run {
                    if (response.error == null) {
                        (response.body as? JsonElement)?.apply {
                            if (isJsonObject) {
                                val builder = GsonBuilder()

                                builder.registerTypeAdapter(
                                    CreditCard::class.java,
                                    PaymentCardDeserializer(configuration.sessionStore.locale),
                                )

                                val gson = builder.create()

                                val newCard = gson.fromJson(asJsonObject, CreditCard::class.java)

                                val w = createQuery()
                                try {
                                    // The parsed card is stored, then the copy returned by
                                    // copyWithNewId is stored as well, and that second stored card
                                    // is what completion receives.
                                    var card = w.upsert(newCard)
                                    card = w.upsert(card.copyWithNewId())
                                    w.close()

                                    completion.invoke(card, null)
                                } catch (e: Throwable) {
                                    completion.invoke(null, WrappedException(e))
                                }
                            } else {
                                completion.invoke(
                                    null,
                                    ExpectedTypeNetworkException(),
                                )
                            }
                        }
                    } else {
                        completion.invoke(
                            null,
                            response.error,
                        )
                    }
                }
            },
        )
    }

    fun findAllCached(includeLocal: Boolean = false): List<CreditCard> {
        val q = createQuery()
        // Cards come back sorted by walletId. Unless includeLocal is true, those flagged
        // isLocalData are left out.
        val result =
            q
                .findAll()
                .sortedBy { it.walletId }
        q.close()

        return if (includeLocal) {
            result
        } else {
            result.filter { !it.isLocalData }
        }
    }

    fun observeAll(): ChangeObservable<CreditCard> {
        // The data source is created with true. Each time the registered Realm callback runs, it
        // sets the source's query from executor.findAll, using the value the callback receives.
        val observable = createQuery().getFetchResultController(true)

        observable.addRealmCallback {
            (observable as RealmDataSource<CreditCard, PaymentCardRecord>).setQuery(executor.findAll(it))
        }

        return observable
    }

    fun requestCardRegistration(
        intestatario: String,
        redirectUrlOK: String,
        redirectUrlKO: String,
        callback: ((ApiResponse) -> Unit)?,
    ) {
        // Arguments reach startCardRegistration in the order holder, KO URL, OK URL, and the
        // caller's callback gets the raw ApiResponse.
        requestManager.sendRequest(
            requestProvider.walletApi.startCardRegistration(
                intestatario,
                redirectUrlKO,
                redirectUrlOK,
                callback,
            ),
        )
    }

    fun fetchAll(
        cachedOnly: Boolean = false,
        completion: ((List<CreditCard>?, Throwable?) -> Unit)?,
    ): List<CreditCard> {
        // Starts a refresh and then returns the non-local cached cards as read at that point; the
        // server's list reaches the caller only through completion.
        refresh(cachedOnly, completion)

        return findAllCached()
    }

    fun refresh(
        cachedOnly: Boolean = false,
        completion: ((List<CreditCard>?, Throwable?) -> Unit)?,
    ) {
        requestManager.sendRequest(
            requestProvider.walletApi.getWallets { response ->
                run {
                    // A successful JSON array body replaces the cache contents. A 204 without an
                    // array body deletes the non-local cached cards and returns an empty list. Any
                    // other successful body yields ExpectedTypeNetworkException, and a failed
                    // response passes its error to completion.
                    if (response.isSuccess) {
                        (response.body as? JsonArray)?.run {
                            val builder = GsonBuilder()

                            builder.registerTypeAdapter(
                                CreditCard::class.java,
                                PaymentCardDeserializer(configuration.sessionStore.locale),
                            )

                            val gson = builder.create()

                            val cards = mutableListOf<CreditCard>()
                            this.forEach {
                                val card = gson.fromJson(it, CreditCard::class.java)

                                // Elements that Gson turns into null are skipped.
                                if (card != null) {
                                    cards += card
                                }
                            }

                            val acceptedCards = cards.filter { accept(it) }

                            // This snapshot is taken before writing and leaves out local cards, so
                            // cards flagged isLocalData are never deleted here. Example: the cache
                            // holds A and B and the server returns B and C; B and C are upserted
                            // and A is deleted.
                            val currentCachedNullable = findAllCached()
                            val w = createQuery()
                            try {
                                val result = w.upsertAll(acceptedCards)

                                val acceptedCardIds = acceptedCards.map { it.id }

                                // Cached cards missing from the server response are deleted.
                                w.deleteAll(currentCachedNullable.asSequence().filter { !acceptedCardIds.contains(it.id) }.toList())

                                // With cachedOnly the answer is read again from the cache,
                                // non-local and sorted; otherwise it is the upsert result sorted
                                // by walletId.
                                if (cachedOnly) {
                                    completion?.invoke(findAllCached(), null)
                                } else {
                                    completion?.invoke(
                                        result.sortedBy { it.walletId },
                                        null,
                                    )
                                }
                            } catch (e: Throwable) {
                                completion?.invoke(null, WrappedException(e))
                            } finally {
                                w.close()
                            }
                        }
                            ?: if (response.code == 204) {
                                val w = createQuery()

                                try {
                                    w.deleteAll(findAllCached())
                                    completion?.invoke(mutableListOf(), null)
                                } catch (e: Throwable) {
                                    completion?.invoke(null, WrappedException(e))
                                } finally {
                                    w.close()
                                }
                            } else {
                                completion?.invoke(
                                    null,
                                    ExpectedTypeNetworkException(),
                                )
                            }
                    } else {
                        completion?.invoke(null, response.error)
                    }
                }
            },
        )
    }
}
