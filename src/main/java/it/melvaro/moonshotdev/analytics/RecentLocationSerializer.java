/*
 * Writes a RecentLocation as one flat JSON object with timeStamp, latitude and longitude, the same
 * names RecentLocationDeserializer reads back. The Coordinates are flattened into the two number
 * fields rather than nested as an object.
 */
package it.melvaro.moonshotdev.analytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class RecentLocationSerializer implements JsonSerializer<LastLocationProvider.RecentLocation> {
   @Override
   public JsonElement serialize(LastLocationProvider.RecentLocation src, Type typeOfSrc, JsonSerializationContext context) {
	 Intrinsics.checkNotNullParameter(src, "src");
	 JsonObject jsonObject = new JsonObject();
	 jsonObject.addProperty("timeStamp", src.getTimeStamp());
	 jsonObject.addProperty("latitude", src.getLocation().getLatitude());
	 jsonObject.addProperty("longitude", src.getLocation().getLongitude());
	 return jsonObject;
   }
}
