/*
 * Fetches all CPO data on a background thread and reports the outcome to a listener on the main
 * thread. Any exception in the call is wrapped in the result rather than thrown, and onPostExecute
 * chooses success, error or cancel from that result.
 */
package br.com.melrevia.androidapp.ui.cpo.worker;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.model.Cpo;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.util.AsyncTaskResult;

public class FetchCposWorker extends AsyncTask<Void, Void, AsyncTaskResult<Cpo>> {

    private OnGetCposListener listener;

    public FetchCposWorker(OnGetCposListener listener) {
        this.listener = listener;
    }

    @Override
    protected AsyncTaskResult<Cpo> doInBackground(Void... params) {
        try {
            Cpo cpoResult = RestServices.getCertificationServices().getAllCpos();
            return new AsyncTaskResult<>(cpoResult);
        } catch (Exception e) {
            return new AsyncTaskResult<>(e);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Cpo> result) {
        super.onPostExecute(result);

        // AsyncTask normally calls onCancelled instead of onPostExecute after cancel(), so this
        // check is an extra guard against reporting success after a cancel.
        if (isCancelled()) {
            listener.onCancelled();
            return;
        }

        Cpo cpo = result.getResult();
        if (cpo != null) {
            listener.onSuccess(cpo);
        } else {
            // The error is null when the service returned a null result without throwing; the
            // fallback text is then used.
            Exception e = result.getError();

            // Avoiding exception
            String errorMessage = e != null ? e.getMessage() : "Ops, algo saiu errado!";
            listener.onError(errorMessage);
        }
    }

    /**
     * Runs on the main thread in place of onPostExecute once the task was cancelled; the result is
     * ignored.
     */
    @Override
    protected void onCancelled(AsyncTaskResult<Cpo> result) {
        listener.onCancelled();
    }

    /**
     * Every callback runs on the main thread, so implementations may touch views directly.
     */
    public interface OnGetCposListener {
        void onSuccess(Cpo result);
        void onError(String message);
        void onCancelled();
    }
}
