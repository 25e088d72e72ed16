/*
 * Builds Realm queries over NewsItem, sorted newest first on data; the search variant ORs
 * case-insensitive text matches across patterns, then ANDs optional date bounds.
 */
package it.melvaro.moonshotdev.data.query;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import it.melvaro.moonshotdev.contacts.cache.NewsItem;

import java.util.Date;
import java.util.List;

public final class SearchQueries {


    public final RealmQuery<NewsItem> findAllByDate(Realm realm) {

        final RealmQuery<NewsItem> query = realm.where(NewsItem.class).sort("data", Sort.DESCENDING);
        return query;
    }

    public final RealmQuery<NewsItem> findByDateRangeAndPatterns(
            Realm realm,
            Date startDate,
            Date endDate,
            List<String> patterns
    ) {

        final RealmQuery<NewsItem> query = realm.where(NewsItem.class);

        // A null list throws NullPointerException here; an empty one adds no text filter.
        if (!patterns.isEmpty()) {
            // Build a special filter to support `.contains` with `OR` comparison
            // in forward fashion to achieve: `like %A% or like %B% or %...% or like %Z%`
            query.beginGroup();

            final int patternsCount = patterns.size();

            for (int i = 0; i < patternsCount; i++) {
                // With patterns ab and cd the group becomes nome contains ab OR
                // nomeCompletoAderente contains ab OR nome contains cd OR nomeCompletoAderente
                // contains cd; this or links each pattern after the first to the one before.
                if (i > 0) query.or();
                query.contains("nome", patterns.get(i), Case.INSENSITIVE);
                query.or();
                query.contains("nomeCompletoAderente", patterns.get(i), Case.INSENSITIVE);
            }

            query.endGroup();
        }

        // Date criteria
        if (startDate != null && endDate != null) {
            // Both bounds use between; with one date null only the other side is bounded, and with
            // neither no date filter is added.
            query.and();
            query.between("data", startDate, endDate);
        } else if (startDate != null) {
            query.and();
            query.greaterThanOrEqualTo("data", startDate);
        } else if (endDate != null) {
            query.and();
            query.lessThanOrEqualTo("data", endDate);
        }

        query.sort("data", Sort.DESCENDING);

        return query;
    }
}
