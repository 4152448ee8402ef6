/*
 * Retrofit interface for news and channel lookups, with paging passed as path segments.
 */
package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.model.Channel;
import br.com.melrevia.androidapp.model.News;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Retrofit mapped Service interface for retrieving news information.
 */
public interface NewsServices {

	/**
	 * qt and page are boxed Integers; a null one makes Retrofit throw, because path values cannot
	 * be null.
	 */
	@GET("/rest/search/news/channel/{channelId}/{qt}/{page}")
	Call<News[]> getChannelNews(@Path("channelId") Long channelId,
			@Path("qt") Integer qt, @Path("page") Integer page);

	@GET("/rest/search/news/{segment}/channels")
	Call<Channel[]> getChannels(@Path("segment") int segment);

	/**
	 * The search text is a query parameter, so Retrofit encodes it and leaves it out when it is
	 * null.
	 */
	@GET("/rest/search/v1/{segment}/newsletter")
	Call<News[]> searchNewsByText(@Path("segment") int segment,
			@Query("text") String text);

	@GET("/rest/search/news/{segment}/{qt}/{page}")
	Call<News[]> getMainNews(@Path("segment") Integer segment,
			@Path("qt") Integer qt, @Path("page") Integer page);

	@GET("/rest/search/news/{id}")
	Call<News> getNews(@Path("id") Long id);
}
