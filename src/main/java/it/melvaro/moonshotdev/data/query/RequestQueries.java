package it.melvaro.moonshotdev.data.query;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import it.melvaro.moonshotdev.model.appentity.Prenotazione.StatoPrenotazione;
import it.melvaro.moonshotdev.model.appentity.Prenotazione.TipoPrenotazione;
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm;

import java.util.Date;

/**
 * Query collection for booking related fetches on Realm.
 */
public final class RequestQueries {

	/**
	 * Builds and returns a query to fetch all booking items of type
	 * {@link TipoPrenotazione#DA_CONFERMARE}, additionally filtered on their
	 * state against {@link StatoPrenotazione#IN_CREAZIONE}.
	 * Results are sorted by date and id in descending order.
	 *
	 * @param realm the current {@link Realm} instance
	 * @return the built query
	 */
	public final RealmQuery<PrenotazioneRealm> findToBeConfirmed(final Realm realm) {
		// Both the "tipo" and the "stato" conditions apply, with the state key taken from
		// IN_CREAZIONE.
		final RealmQuery query = realm.where(PrenotazioneRealm.class)
				.equalTo("tipo", TipoPrenotazione.DA_CONFERMARE.getDbKey())
				.and()
				.notEqualTo("stato", StatoPrenotazione.IN_CREAZIONE.getDbKey())
				.sort("data", Sort.DESCENDING, "id", Sort.DESCENDING);

		return query;
	}

	/**
	 * Builds and returns a query to fetch all booking items of type
	 * {@link TipoPrenotazione#IN_PROGRAMMA}.
	 * Results are sorted by date in ascending order, then by id in descending order.
	 *
	 * @param realm the current {@link Realm} instance
	 * @return the built query
	 */
	public final RealmQuery<PrenotazioneRealm> findInProgress(final Realm realm) {
		// This is the only query here that sorts by date ascending; id stays descending to break
		// ties.
		final RealmQuery query = realm.where(PrenotazioneRealm.class)
				.equalTo("tipo", TipoPrenotazione.IN_PROGRAMMA.getDbKey())
				.sort("data", Sort.ASCENDING, "id", Sort.DESCENDING);

		return query;
	}

	/**
	 * Builds and returns a query to fetch all booking items of type
	 * {@link TipoPrenotazione#ARCHIVIATA}, then archived bookings.
	 * Results are sorted by date in descending order.
	 *
	 * @param realm the current {@link Realm} instance
	 * @return the built query
	 */
	public final RealmQuery<PrenotazioneRealm> findArchived(final Realm realm) {
		// Same type filter as findArchivedBetween but with no date limits.
		final RealmQuery query = realm.where(PrenotazioneRealm.class)
				.equalTo("tipo", TipoPrenotazione.ARCHIVIATA.getDbKey())
				.sort("data", Sort.DESCENDING, "id", Sort.DESCENDING);

		return query;
	}

	/**
	 * Builds and returns a query to fetch all booking items of type
	 * {@link TipoPrenotazione#ARCHIVIATA}, then archived bookings within the
	 * provided date range and finally sorted in descending order.
	 *
	 * @param realm the current {@link Realm} instance
	 * @param startDate the start date to search from
	 * @param endDate the end date to search to
	 * @return the built query
	 */
	public final RealmQuery<PrenotazioneRealm> findArchivedBetween(
			final Realm realm,
			final Date startDate,
			final Date endDate
	) {

		// String concatenation writes a null date as "null", so this line itself is fine with
		// nulls.
		timber.log.Timber.d(" building date query -> startDate: " + startDate + ", endDate: " + endDate);

		// Both bounds are passed to the "data" condition without a null check.
		final RealmQuery query = realm.where(PrenotazioneRealm.class)
				.equalTo("tipo", TipoPrenotazione.ARCHIVIATA.getDbKey())
				.and()
				.between("data", startDate, endDate)
				.sort("data", Sort.DESCENDING, "id", Sort.DESCENDING);

		return query;
	}
}
