/*
 * Records applied search filters as LastFilter rows and reads back the newest ones. add validates
 * and saves on an AsyncTask, first deleting the lowest-id row when exactly twenty rows exist. The
 * read and the removals run on the caller's thread, because removeOldRecords and remove call the
 * task's methods directly instead of executing it. Sugar errors are caught and logged under one
 * tag rather than thrown.
 */
package br.com.melrevia.androidapp.app.database.helper;

import android.os.AsyncTask;
import android.util.Log;

import br.com.melrevia.androidapp.app.database.LastFilter;
import br.com.melrevia.androidapp.util.MyDateUtils;

import com.orm.SugarRecord;

import java.util.Date;
import java.util.List;

public class LastFilterHelper {

    /**
     * Stored row count that triggers deleting one row before a save.
     */
    private static final int LIMIT_TO_ADD = 20;
    private static final String LIMIT_QUERY = "10";
    private static final String SUGAR_TAG = "SUGAR ORM";

    public static void add(String filter, String searchOption) {
        new AddLastFilterAsyncTask().execute(filter, searchOption);
    }

    public static List<LastFilter> getTenFiltersToShowHome() {
        try {
            // No where clause, arguments or grouping are given. Ordering by id descending with
            // limit "10" returns the ten highest-id rows, or null after logging if the query
            // throws.
            return SugarRecord.find(LastFilter.class, null, null, null, "id desc", LIMIT_QUERY);
        } catch (Exception e) {
            Log.d(SUGAR_TAG, "Error getting the results" + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Deletes the oldest stored filter.
     */
    private static void removeOldRecords() {
        // Called from the add task's doInBackground, so it runs on that background thread.
        new RemoveLastFilteAsyncTask().removeOldRecord();
    }

    public static void remove() {
        // Deletes every stored filter synchronously on the calling thread.
        new RemoveLastFilteAsyncTask().removeAll();
    }

    private static class AddLastFilterAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String filter = params[0];
            String searchOption = params[1];
            // If the filter or the search option is null or empty, nothing is saved and nothing is
            // logged.
            if (filter != null && !filter.isEmpty() && searchOption != null && !searchOption.isEmpty()) {
                addLastFilter(filter, searchOption);
            }
            return null;
        }

        private void addLastFilter(String filter, String searchOption) {
            try {
                LastFilter lastFilter = new LastFilter();
                lastFilter.setFilter(filter);
                lastFilter.setDate(MyDateUtils.convertDateToMilliseconds(new Date()));
                lastFilter.setSearchOption(searchOption);
                // Deleting before saving keeps the table at twenty rows after this insert.
                if (checkRecordsLimitToAdd()) {
                    LastFilterHelper.removeOldRecords();
                }
                lastFilter.save();
                Log.d(SUGAR_TAG, "Saved succesfully");
            } catch (Exception e) {
                Log.d(SUGAR_TAG, "Error while saving " + e.getLocalizedMessage());
            }
        }

        private boolean checkRecordsLimitToAdd() {
            long listSize = LastFilter.count(LastFilter.class);
            // Only exactly twenty triggers a delete. Any other count returns false, and the save
            // that follows still runs.
            if (listSize == LIMIT_TO_ADD) {
                return true;
            }
            Log.d(SUGAR_TAG, "Can't add, list size has achieved its limit " + listSize);
            return false;
        }
    }

    private static class RemoveLastFilteAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            removeOldRecord();
            return null;
        }

        private void removeAll() {
            try {
                LastFilter.deleteAll(LastFilter.class);
                Log.d(SUGAR_TAG, "Removed succesfully");
            } catch (Exception e) {
                Log.d(SUGAR_TAG, "Error while removing" + e.getLocalizedMessage());
            }
        }

        private void removeOldRecord() {
            // On the add path this runs only when twenty rows exist, so first() finds the
            // lowest-id row to delete.
            LastFilter lastFilter = LastFilter.first(LastFilter.class);
            long id = lastFilter.getId();
            try {
                LastFilter.deleteAll(LastFilter.class, "id = ?", String.valueOf(id));
                Log.d(SUGAR_TAG, "Removed succesfully");
            } catch (Exception e) {
                Log.d(SUGAR_TAG, "Error while removing" + e.getLocalizedMessage());
            }
        }
    }
}
