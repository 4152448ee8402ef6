package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.model.AppInitialization;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The Retrofit mapped interface for the app initialization rest service.
 */
public interface AppServices {

   	/**
   	 * A leading slash resolves against the host root of the base URL and drops any base path.
   	 */
   	@GET("/rest/apps/{segment}/initialization")
   	Call<AppInitialization> initialization(@Path("segment") int segment);

}
