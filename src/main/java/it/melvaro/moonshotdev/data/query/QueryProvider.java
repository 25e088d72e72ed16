/*
 * Keeps one shared instance of each query collection, created when the class initializes, and
 * hands out that same instance on every call, either through the static getters or through
 * Companion, whose methods forward to them.
 */
package it.melvaro.moonshotdev.data.query;

/**
 * Centralizes and exposes classes on which to find/fetch data from Realm.
 */
public final class QueryProvider {
	/**
	 * Sole QueryProviderCompanion instance, since its constructor is private.
	 */
	public static final QueryProviderCompanion Companion = new QueryProviderCompanion();
	private static final RequestQueries requestQueries = new RequestQueries();
	private static final NotificationQueries notificationQueries = new NotificationQueries();
	private static final SearchQueries searchQueries = new SearchQueries();
	/**
	 * EmptyQueries and ReservedQueries declare no members, so their getters return objects with no
	 * queries to call.
	 */
	private static final EmptyQueries emptyQueries = new EmptyQueries();
	private static final ReservedQueries reservedQueries = new ReservedQueries();
	private static final CreditCardQueries creditCardQueries = new CreditCardQueries();

	/**
	 * Mirrors each static getter one for one, giving the same objects as direct static access.
	 */
	public static final class QueryProviderCompanion {
		private QueryProviderCompanion() {}

		
		public final NotificationQueries getNotificationQueries() {
			return QueryProvider.getNotificationQueries();
		}

		
		public final CreditCardQueries getCreditCardQueries() {
			return QueryProvider.getCreditCardQueries();
		}

		
		public final SearchQueries getSearchQueries() {
			return QueryProvider.getSearchQueries();
		}

		
		public final EmptyQueries getEmptyQueries() {
			return QueryProvider.getEmptyQueries();
		}

		
		public final RequestQueries getRequestQueries() {
			return QueryProvider.getRequestQueries();
		}

		public final ReservedQueries getReservedQueries() {
			return QueryProvider.getReservedQueries();
		}

	}

	
	/**
	 * Returns the field as is, so repeated calls share one NotificationQueries instance across
	 * callers.
	 */
	public static final NotificationQueries getNotificationQueries() {
		return notificationQueries;
	}

	
	public static final CreditCardQueries getCreditCardQueries() {
		return creditCardQueries;
	}

	
	public static final SearchQueries getSearchQueries() {
		return searchQueries;
	}

	
	public static final EmptyQueries getEmptyQueries() {
		return emptyQueries;
	}

	
	public static final RequestQueries getRequestQueries() {
		return requestQueries;
	}

	public static final ReservedQueries getReservedQueries() {
		return reservedQueries;
	}
}
