/*
 * Builds the Gson instance used for JSON mapping. Separate exclusion strategies for writing and
 * reading check @Expose flags, and custom adapters set the JSON form of Date, byte arrays and
 * SearchOptionBuilder. The private nested adapters are created only in buildCustomGson, where they
 * are registered on the builder.
 */
package br.com.melrevia.androidapp.net.helper;

import android.util.Base64;

import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Converter;

/**
 * Json to/From Object conversion helper
 */
public class GsonHelper extends Converter.Factory {

	public static Gson buildCustomGson() {
		Gson gson = new GsonBuilder()
				.addSerializationExclusionStrategy(
						new ExclusionStrategy() {
							@Override
							public boolean shouldSkipField(FieldAttributes f) {
								final Expose expose = f.getAnnotation(Expose.class);
								return expose != null
										&& !expose.serialize();
							}

							@Override
							public boolean shouldSkipClass(Class<?> klass) {
								return false;
							}
						})
				.addDeserializationExclusionStrategy(
						new ExclusionStrategy() {
							@Override
							public boolean shouldSkipField(FieldAttributes f) {
								final Expose expose = f.getAnnotation(Expose.class);
								return expose != null
										&& !expose.deserialize();
							}

							@Override
							public boolean shouldSkipClass(Class<?> klass) {
								return false;
							}
						})
				.registerTypeAdapter(new TypeToken<Date>() {}.getType(), new DateTypeAdapter())
				.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
				.registerTypeHierarchyAdapter(SearchOptionBuilder.class, new SearchOptionBuilderTypeAdapter())
				.disableHtmlEscaping()
				.create();

		return gson;
	}

	/**
	 * Specialized type adapter for byte[], using Base64 String representation.
	 */
	private static class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

		/**
		 * Expects a JSON string encoded with the same NO_WRAP flag as serialize below; an object
		 * or array element makes getAsString throw.
		 */
		@Override
		public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return Base64.decode(json.getAsString(), Base64.NO_WRAP);
		}

		@Override
		public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
			// NO_WRAP keeps the output on one line with no inserted newlines, so the three bytes
			// 1, 2, 3 become "AQID".
			return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
		}
	}

	/**
	 * Maps a SearchOptionBuilder to a single JSON string: build() output on write, and the raw
	 * string handed to the constructor on read.
	 */
	private static class SearchOptionBuilderTypeAdapter implements JsonSerializer<SearchOptionBuilder>,
			JsonDeserializer<SearchOptionBuilder> {

		@Override
		public SearchOptionBuilder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return new SearchOptionBuilder(json.getAsString());
		}

		@Override
		public JsonElement serialize(SearchOptionBuilder src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.build());
		}
	}
}
