/*
 * Runs ImageHelper.handleRotation on the first path passed to execute, off the main thread, and
 * then reports cancellation, completion or an error message to the listener given to the
 * constructor. Success is signalled by a null result, and failure by a result wrapping the thrown
 * exception.
 */
package br.com.melrevia.androidapp.ui.sale.worker;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.util.AsyncTaskResult;
import br.com.melrevia.androidapp.util.ImageHelper;

public class HandleImageRotationWorker extends AsyncTask<String, Void, AsyncTaskResult<Void>> {
    private OnHandleRotationListener listener;

    public HandleImageRotationWorker(OnHandleRotationListener listener) {
        this.listener = listener;
    }

    @Override
    protected AsyncTaskResult<Void> doInBackground(String... photoPath) {
        try {
            ImageHelper.handleRotation(photoPath[0]);
        } catch (Exception e) {
            return new AsyncTaskResult<>(e);
        }
        // A null result is the success signal, because onPostExecute treats any non-null result as
        // an error.
        return null;
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Void> result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            listener.onHandleRotationCancelled();
        } else {
            if (result != null) {
                Exception error = result.getError();
                // A fixed fallback message is sent when the result holds no exception.
                listener.onError(error != null ? error.getMessage() : "Ops, algo saiu errado!");
            } else {
                listener.onHandleRotationFinished();
            }
        }
    }

    @Override
    protected void onCancelled(AsyncTaskResult<Void> result) {
        super.onCancelled(result);
        listener.onHandleRotationCancelled();
    }

    public interface OnHandleRotationListener {
        void onHandleRotationCancelled();

        void onHandleRotationFinished();

        void onError(String message);
    }
}
