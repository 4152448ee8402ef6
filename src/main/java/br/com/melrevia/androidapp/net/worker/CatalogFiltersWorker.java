/*
 * Fetches the catalog filter types in the background, stores them on the app singleton and then
 * runs the caller's callback on the main thread. doInBackground records any failure in msgError,
 * and onPostExecute reads it afterwards to choose between logging and storing. The Context is held
 * only weakly, so if it is gone nothing is logged or stored, but the callback still runs.
 */
package br.com.melrevia.androidapp.net.worker;

import android.content.Context;
import android.os.AsyncTask;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.FilterType;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.LogUtil;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class CatalogFiltersWorker extends AsyncTask<Void, Void, FilterType[]> {

    private WeakReference<Context> contextWeakReference;
    private Runnable runnable;
    private String msgError = null;

    public CatalogFiltersWorker(Context pContext, Runnable pRunnable) {
        contextWeakReference = new WeakReference<Context>(pContext);
        this.runnable  = pRunnable;
    }

    @Override
    protected FilterType[] doInBackground(Void... params) {
        try {
            // execute() blocks until the reply arrives, which is acceptable because doInBackground
            // runs off the main thread.
            Response<FilterType[]> response = RestServices.getResearchServices().getSearchFilters().execute();
            if (response.isSuccessful()) {
                return response.body();
            }
            // A non-successful reply such as 404 Not Found becomes "HTTP 404 Not Found", and the
            // empty array is returned.
            msgError = "HTTP " + response.code() + " " + response.message();
        }catch (Exception pEx){
            // If the context has already been collected, msgError stays null and the empty array
            // is treated as a normal result.
            Context context = contextWeakReference.get();
            if(context != null) {
                msgError = ErrorUtil.getMessage(context, pEx).getMsg();
            }
        }
        return new FilterType[0];
    }

    @Override
    protected void onPostExecute(FilterType[] filterTypes) {
        // A cancelled task neither stores the filters nor runs the callback.
        if(!isCancelled()){
            Context context = contextWeakReference.get();
            if(context != null && msgError != null){
                LogUtil.logError(context, msgError);
            }else if(context != null){
                AppSingleton.getInstance(context.getApplicationContext()).setCatalogFilterTypes(filterTypes);
            }
            if(runnable != null){
                runnable.run();
            }
        }
    }
}
