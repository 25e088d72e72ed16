/*
 * Rebuilds a RecentLocation from the flat JSON written by RecentLocationSerializer. It returns
 * null when the element is null or when JsonUtils yields null for any of timeStamp, latitude or
 * longitude. getLastLocation treats that null as having no cached fix. A non-object element makes
 * getAsJsonObject throw.
 */
package it.melvaro.moonshotdev.analytics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.extensions.JsonUtils;

import java.lang.reflect.Type;

public final class RecentLocationDeserializer implements JsonDeserializer<LastLocationProvider.RecentLocation> {
   @Override
   public LastLocationProvider.RecentLocation deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
	 LastLocationProvider.RecentLocation recentLocation = null;
	 if (json != null) {
	   JsonObject jsonObject = json.getAsJsonObject();
	   if (jsonObject != null) {
		 Long timeStamp = JsonUtils.getLong(jsonObject, "timeStamp");
		 Double latitude = JsonUtils.getDouble(jsonObject, "latitude");
		 Double longitude = JsonUtils.getDouble(jsonObject, "longitude");
		 if (timeStamp != null && latitude != null && longitude != null) {
		   Coordinates location = new Coordinates(latitude.doubleValue(), longitude.doubleValue());
		   recentLocation = new LastLocationProvider.RecentLocation(timeStamp, location);
		 }
	   }
	 }

	 return recentLocation;
   }
}
