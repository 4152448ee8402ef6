/*
 * Keeps a capped history of viewed LastFipeSeen records in the local database. Each write (add,
 * update, remove, removeAll) starts a fresh AsyncTask, so the method returns at once and the
 * database work runs later on a background thread. The reads (existsInDB, get) run on the caller's
 * thread. Rows are matched by the pair of trim id and state id. Because writes are asynchronous, a
 * read made right after a write may not see it yet.
 */
package br.com.melrevia.androidapp.app.database.helper;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.app.database.LastFipeSeen;

import java.util.ArrayList;
import java.util.List;

public class LastFipeSeenHelper {

    /**
     * When the count is exactly 20, add deletes one row before saving, so adding through add alone
     * holds the table at 20.
     */
    private static final int MAX_LAST_SEEN = 20;
    /**
     * The limit is passed as text to the query in get, so at most 10 of the up to 20 stored rows
     * are returned.
     */
    private static final String LIMIT_QUERY = "10";

    private static class AddToLastFipeSeenAsyncTask extends AsyncTask<LastFipeSeen, Void, Void> {
        @Override
        protected Void doInBackground(LastFipeSeen... params) {
            LastFipeSeen lastFipeSeen = params[0];

            // A null argument skips both steps, so no row is trimmed unless one is also added.
            if (lastFipeSeen != null) {
                // Trimming before the save keeps the row count from reaching 21.
                checkLastFipeSeen();
                addLastFipeSeen(lastFipeSeen);
            }

            return null;
        }

        // Drops the oldest entry once the limit is reached
        private void checkLastFipeSeen() {
            long count = LastFipeSeen.count(LastFipeSeen.class);

            // The test is equality, so the delete happens only when the count is exactly
            // MAX_LAST_SEEN, and at most one row is removed per add.
            if (count == MAX_LAST_SEEN) {
                LastFipeSeen lastFipeSeen = LastFipeSeen.first(LastFipeSeen.class);

                if (lastFipeSeen != null) {
                    lastFipeSeen.delete();
                }
            }
        }

        private void addLastFipeSeen(LastFipeSeen lastFipeSeen) {
            try {
                lastFipeSeen.save();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class UpdateLastFipeSeenAsyncTask extends AsyncTask<LastFipeSeen, Void, Void> {
        @Override
        protected Void doInBackground(LastFipeSeen... params) {
            LastFipeSeen lastFipeSeen = params[0];

            if (lastFipeSeen != null) {
                // No limit check runs here, unlike in add.
                lastFipeSeen.save();
            }

            return null;
        }
    }

    private static class RemoveFromLastFipeSeenAsyncTask extends AsyncTask<LastFipeSeen, Void, Void> {
        @Override
        protected Void doInBackground(LastFipeSeen... params) {
            LastFipeSeen lastFipeSeen = params[0];
            removeFromLastFipeSeen(lastFipeSeen);

            return null;
        }

        private boolean removeFromLastFipeSeen(LastFipeSeen lastFipeSeen) {
            try {
                // Deletes every row with the same trim id and state id, so duplicates all go
                // together. A null argument throws inside the try and is only printed.
                // doInBackground ignores the boolean result.
                long counter = LastFipeSeen.deleteAll(LastFipeSeen.class, "TRIM_ID = ? and STATE_ID = ?", String.valueOf(lastFipeSeen.getTrimId()), String.valueOf(lastFipeSeen.getStateId()));

                if (counter > 0) {
                    return true;
                } else {
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    private static class RemoveAllLastFipeSeenAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            removeAll();
            return null;
        }

        private void removeAll() {
            try {
                LastFipeSeen.deleteAll(LastFipeSeen.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void add(LastFipeSeen lastFipeSeen) {
        new AddToLastFipeSeenAsyncTask().execute(lastFipeSeen);
    }

    public static void update(LastFipeSeen lastFipeSeen) {
        new UpdateLastFipeSeenAsyncTask().execute(lastFipeSeen);
    }

    public static void remove(LastFipeSeen lastFipeSeen) {
        new RemoveFromLastFipeSeenAsyncTask().execute(lastFipeSeen);
    }

    public static void removeAll() {
        new RemoveAllLastFipeSeenAsyncTask().execute();
    }

    /**
     * Counts synchronously on the calling thread. Any exception, including one from a null
     * argument, leaves counter at 0 and yields false.
     */
    public static boolean existsInDB(LastFipeSeen lastFipeSeen) {
        long counter = 0;

        try {
            counter = LastFipeSeen.count(LastFipeSeen.class, "TRIM_ID = ? and STATE_ID = ?", new String[]{String.valueOf(lastFipeSeen.getTrimId()), String.valueOf(lastFipeSeen.getStateId())});
        } catch (Exception e) {
        }

        return counter > 0;
    }

    public static List<LastFipeSeen> get() {
        try {
            // Returns rows newest first by descending id, with no filter.
            List<LastFipeSeen> fullList = LastFipeSeen.find(LastFipeSeen.class, null, null, null, "id desc", LIMIT_QUERY);
            List<LastFipeSeen> subList = new ArrayList<>();

            if (!fullList.isEmpty()) {
                subList.addAll(fullList);
            }

            return subList;
        } catch (Exception e) {
            // Callers get null when the query fails, but an empty list when the table is empty.
            return null;
        }
    }

}
