/*
 * Converts the error body of a failed Retrofit response into a RestError, using the body converter
 * of a Retrofit instance built on every call. A null response, a missing error body or an
 * IOException during conversion each give a new empty RestError instead.
 */
package br.com.melrevia.androidapp.net.helper;

import br.com.melrevia.androidapp.net.RestError;
import br.com.melrevia.androidapp.net.RestServices;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorUtils {

	/**
	 * Interpret the error response
	 * @param response The raw response
	 * @return The converted error response
	 */
	public static RestError parseError(Response<?> response) {
		Retrofit retrofit = RestServices.buildRetrofit("https://internal-api.example");
		Converter<ResponseBody, RestError> converter =
				retrofit.responseBodyConverter(RestError.class, new Annotation[0]);

		RestError error;

		try {
			// Checked before converting, because Retrofit leaves errorBody null for a successful
			// response.
			if(response == null || response.errorBody() == null)
				return new RestError();

			error = converter.convert(response.errorBody());
		} catch (IOException e) {
			e.printStackTrace();
			return new RestError();
		}

		return error;
	}



}
