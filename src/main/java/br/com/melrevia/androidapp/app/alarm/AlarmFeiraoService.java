/*
 * Runs each alarm-triggered intent through an AsyncTask whose completion callback passes that same
 * intent to AlarmReceiver.completeWakefulIntent. The callback fires in onPostExecute, so the wake
 * lock stays held until the background step has ended, not merely until onHandleIntent returns.
 */
package br.com.melrevia.androidapp.app.alarm;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

public class AlarmFeiraoService extends IntentService {

    private static final String TAG = "AlarmFeiraoService";

    private Intent intent;

    private interface DeleteCallback {

        void execute();
    }

    private static class DeleteFeiraoIdsFromDealersAsyncTask extends AsyncTask<Void, Void, Void> {

        private final DeleteCallback callback;

        DeleteFeiraoIdsFromDealersAsyncTask(DeleteCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A null callback lets the task finish without completing the wakeful intent, so the
            // wake lock would stay held.
            if (callback != null) {
                callback.execute();
            }
        }
    }

    public AlarmFeiraoService() {
        super(AlarmFeiraoService.TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Kept in a field; the callback runs later, on the main thread, after onHandleIntent
        // has returned, and uses a copy taken when its task is created.
        this.intent = intent;

        deleteAllFeiraoIdFromDealers();
    }

    private void deleteAllFeiraoIdFromDealers() {
        final Intent wakefulIntent = intent;
        DeleteFeiraoIdsFromDealersAsyncTask task = new DeleteFeiraoIdsFromDealersAsyncTask(
                new DeleteCallback() {
                    @Override
                    public void execute() {
                        // Releases the wake lock that startWakefulService acquired for this
                        // intent.
                        AlarmReceiver.completeWakefulIntent(wakefulIntent);
                    }
                }
        );
        task.execute();
    }
}
