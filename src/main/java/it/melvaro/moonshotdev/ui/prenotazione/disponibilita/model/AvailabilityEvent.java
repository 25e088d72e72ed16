/*
 * Calendar event carrying an id, title, start and end dates and a location, passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order: id, title, start millis, end millis, location. EventCreator rebuilds instances from a
 * Parcel and also converts an EventInfo, turning a null title or location into an empty string.
 * Events built without an id get -1.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model;

import g.a.a.EventInfo;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AvailabilityEvent implements Parcelable {
	private final Date endDate;
	private final long id;
	private final String location;
	private final Date startDate;
	private final String title;
	/**
	 * Android looks up this public static CREATOR field to unparcel the class.
	 */
	public static final AvailabilityEvent.EventCreator CREATOR = new AvailabilityEvent.EventCreator((DefaultConstructorMarker) null);

	public final long getId() {
		return this.id;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeLong(this.id);
		parcel.writeString(this.title);
		parcel.writeLong(this.startDate.getTime());
		parcel.writeLong(this.endDate.getTime());
		parcel.writeString(this.location);
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	public final String getTitle() {
		return this.title;
	}

	public final Date getStartDate() {
		return this.startDate;
	}

	public final Date getEndDate() {
		return this.endDate;
	}

	public final String getLocation() {
		return this.location;
	}

	public AvailabilityEvent(long id, String title, Date startDate, Date endDate, String location) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(startDate, "startDate");
		Intrinsics.checkNotNullParameter(endDate, "endDate");
		Intrinsics.checkNotNullParameter(location, "location");
		this.id = id;
		this.title = title;
		this.startDate = startDate;
		this.endDate = endDate;
		this.location = location;
	}

	public static final class EventCreator implements Parcelable.Creator<AvailabilityEvent> {
		@Override
		public AvailabilityEvent createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new AvailabilityEvent(parcel);
		}

		/**
		 * The EventInfo must have a non-null Long id and non-null start and end dates; a null
		 * title or location becomes an empty string.
		 */
		public final AvailabilityEvent fromEventInfo(EventInfo eventInfo) {
			Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
			String title = eventInfo.getTitle();

			if (title == null) {
				title = "";
			} else {
				title = eventInfo.getTitle();
			}

			String location = "";
			if (eventInfo.getLocation() != null) {
				location = eventInfo.getLocation();
			}

			// Unboxing the id throws if the EventInfo has no id.
			long id = ((Long) eventInfo.getId()).longValue();
			Date startDate = eventInfo.getStartDate();
			// These checks throw if EventInfo lacks either date, because both are required by the
			// constructor.
			Intrinsics.checkNotNullExpressionValue(startDate, "eventInfo.startDate");
			Date endDate = eventInfo.getEndDate();
			Intrinsics.checkNotNullExpressionValue(endDate, "eventInfo.endDate");

			Intrinsics.checkNotNullExpressionValue(title, "title");
			Intrinsics.checkNotNullExpressionValue(location, "location");
			return new AvailabilityEvent(id, title, startDate, endDate, location);
		}

		@Override
		public AvailabilityEvent[] newArray(int size) {
			return new AvailabilityEvent[size];
		}

		private EventCreator() {
		}

		public EventCreator(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	/**
	 * An id of -1 marks events that were created without one.
	 */
	public AvailabilityEvent(String title, Date startDate, Date endDate, String location) {
		this((long) -1, title, startDate, endDate, location);
	}

	/**
	 * Reads fields in the order writeToParcel wrote them; a null title or location throws, and
	 * each date is rebuilt from its millis.
	 */
	public AvailabilityEvent(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		this.id = parcel.readLong();
		String tmpTitle = parcel.readString();
		if (tmpTitle == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		Intrinsics.checkNotNullExpressionValue(tmpTitle, "parcel.readString()!!");
		this.title = tmpTitle;
		Date tmpStart = new Date();
		tmpStart.setTime(parcel.readLong());
		this.startDate = tmpStart;
		Date tmpEnd = new Date();
		tmpEnd.setTime(parcel.readLong());
		this.endDate = tmpEnd;
		String tmpLocation = parcel.readString();
		if (tmpLocation == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		Intrinsics.checkNotNullExpressionValue(tmpLocation, "parcel.readString()!!");
		this.location = tmpLocation;
	}
}
