package it.melvaro.moonshotdev.data.query;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord;

/**
 * Query collection for credit-card related fetches on Realm.
 */
public final class CreditCardQueries {
	/**
	 * Builds and returns a query to fetch all credit cards not flagged as local data,
	 * ordered by wallet id in ascending order.
	 *
	 * @param realm the current {@link Realm} instance
	 * @return the built query
	 */
	public final RealmQuery<PaymentCardRecord> findAll(final Realm realm) {
		// Records flagged as local data (the record's primary field) are filtered out here.
		final RealmQuery query = realm.where(PaymentCardRecord.class)
				.equalTo("primary", false)
				.sort("walletId", Sort.ASCENDING);

		return query;
	}
}
