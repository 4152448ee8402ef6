/*
 * Runs a text search for news on a background thread and reports the outcome on the main thread
 * through one of four OnSearchNews callbacks. doInBackground makes a blocking REST call and wraps
 * either the returned array or an exception in an AsyncTaskResult. onPostExecute then chooses
 * found, not found or error from that wrapper, and cancellation goes to onSearchCancelled.
 */
package br.com.melrevia.androidapp.ui.news.worker;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.util.AsyncTaskResult;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class SearchNewsWorker extends AsyncTask<String, Void, AsyncTaskResult<News[]>> {

    private OnSearchNews onSearchNews;

    public SearchNewsWorker(OnSearchNews onSearchNews) {
        this.onSearchNews = onSearchNews;
    }

    @Override
    protected AsyncTaskResult<News[]> doInBackground(String... params) {
        try {
            // Only the first parameter is read; calling execute with no arguments throws inside
            // the try and comes back as an error result.
            String searchTerm = params[0];
            // The search is always scoped to the CARRO segment, passed by its enum ordinal, and
            // execute() blocks, which this background method can afford.
            Response<News[]> newsResponse = RestServices.getNewsServices().searchNewsByText(Segment.CARRO.ordinal(), searchTerm).execute();
            if (newsResponse.isSuccessful()) {
                News[] newsList = newsResponse.body();
                return new AsyncTaskResult<>(newsList);
            } else {
                String errorMessage = ErrorUtils.parseError(newsResponse).getMessage();
                return new AsyncTaskResult<>(new Exception(errorMessage));
            }
        } catch (Exception e) {
            return new AsyncTaskResult<>(e);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<News[]> result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            onSearchNews.onSearchCancelled();
        } else {
            News[] newsResult = result.getResult();
            // A successful response with a null body also reaches the error branch below, where a
            // null error falls back to a fixed message.
            if (newsResult != null) {
                if (newsResult.length > 0) {
                    onSearchNews.onNewsFound(Arrays.asList(newsResult));
                } else {
                    onSearchNews.onNewsNotFound();
                }
            } else {
                Exception error = result.getError();
                String errorMessage = error != null ? error.getMessage() : "Ops, algo saiu errado!";
                onSearchNews.onError(errorMessage);
            }
        }
    }

    @Override
    protected void onCancelled(AsyncTaskResult<News[]> result) {
        super.onCancelled(result);
        onSearchNews.onSearchCancelled();
    }

    public interface OnSearchNews {
        void onNewsFound(List<News> newsList);
        void onNewsNotFound();
        void onError(String errorMessage);
        void onSearchCancelled();
    }
}
