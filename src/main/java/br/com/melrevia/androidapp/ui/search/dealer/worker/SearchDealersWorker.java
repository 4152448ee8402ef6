/*
 * Runs a dealer search by text off the main thread and reports the outcome to a single listener.
 * doInBackground takes the search text, runs the request synchronously and wraps either the dealer
 * array or the caught exception in an AsyncTaskResult. On the UI thread, onPostExecute turns that
 * wrapper into one of the listener callbacks, and onCancelled handles a cancelled task.
 */
package br.com.melrevia.androidapp.ui.search.dealer.worker;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.util.AsyncTaskResult;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchDealersWorker extends AsyncTask<String, Void, AsyncTaskResult<GeopointDealer[]>> {

    /**
     * Receives every outcome of this task; it is set only by the constructor.
     */
    private OnSearchDealers onSearchDealers;

    public SearchDealersWorker(OnSearchDealers listener) {
        this.onSearchDealers = listener;
    }

    @Override
    protected AsyncTaskResult<GeopointDealer[]> doInBackground(String... params) {
        try {
            // The search text must be params[0]; executing with no arguments throws inside the try
            // and is reported through onError.
            Call<GeopointDealer[]> searchRequest = RestServices.getSearchServices().getDealersByText(params[0]);
            Response<GeopointDealer[]> response = searchRequest.execute();

            if (response.isSuccessful()) {
                GeopointDealer[] responseDealers = response.body();
                return new AsyncTaskResult<>(responseDealers);
            }

            // A non-successful HTTP status is not treated as an error: for example a 404 yields an
            // empty array, so the listener gets onDealersNotFound.
            return new AsyncTaskResult<>(new GeopointDealer[0]);
        }
        catch (Exception e) {
            // Network or parsing failures travel inside the result and surface as onError with the
            // exception's message.
            return new AsyncTaskResult<>(e);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<GeopointDealer[]> result) {
        super.onPostExecute(result);

        // Checked first so a cancelled task never reports found, not found or error.
        if (isCancelled()) {
            this.onSearchDealers.onSearchCancelled();
        }
        else {
            GeopointDealer[] resultData = result.getResult();
            // Null data is handled as a failure, and the fixed fallback text is used when no
            // exception was stored.
            if (resultData != null) {
                if (resultData.length > 0) {
                    this.onSearchDealers.onDealersFound(Arrays.asList(resultData));
                }
                else {
                    this.onSearchDealers.onDealersNotFound();
                }
            }
            else {
                Exception error = result.getError();
                String errorMessage = (error != null) ? error.getMessage() : "Ops, algo saiu errado!";
                this.onSearchDealers.onError(errorMessage);
            }
        }
    }

    @Override
    protected void onCancelled(AsyncTaskResult<GeopointDealer[]> result) {
        super.onCancelled(result);
        // AsyncTask calls this instead of onPostExecute after cancel, so the listener still learns
        // that the search stopped.
        this.onSearchDealers.onSearchCancelled();
    }

    public interface OnSearchDealers {
        void onDealersFound(List<GeopointDealer> dealers);
        void onDealersNotFound();
        void onError(String errorMessage);
        void onSearchCancelled();
    }
}
