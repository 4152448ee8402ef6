/*
 * Stores up to five recent search strings in the local database and reads them back newest first.
 * add and remove trim the text on the caller's thread and hand it to a new AsyncTask, so the save
 * or delete happens later in the background. get queries synchronously.
 */
package br.com.melrevia.androidapp.app.database.helper;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.app.database.RecentlySearch;
import br.com.melrevia.androidapp.model.helper.SearchResult;

import java.util.List;

public class RecentlySearchHelper {

    /**
     * When the count is exactly 5, add deletes one row before saving, which keeps the table at
     * five.
     */
    private static final int MAX_RECENTLY_SEARCH = 5;

    private static class AddRecentlySearchAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... searches) {
            String search = searches[0];

            // Text that is blank after trimming is ignored. The text is not checked against stored
            // rows, so the same search can be saved more than once.
            if (search != null && !search.isEmpty()) {
                checkMaxRecentlySearch();
                addRecentlySearch(search);
            }

            return null;
        }

        private void addRecentlySearch(String search) {
            try {
                RecentlySearch recentlySearch = new RecentlySearch();
                recentlySearch.setSearch(search);
                recentlySearch.save();

            } catch (Exception e) {
            }
        }

        // Drops the oldest entry once the limit is reached
        private void checkMaxRecentlySearch() {
            long counter = RecentlySearch.count(RecentlySearch.class);

            if (counter == MAX_RECENTLY_SEARCH) {
                RecentlySearch oldestSearch = RecentlySearch.first(RecentlySearch.class);

                if (oldestSearch != null) {
                    oldestSearch.delete();
                }
            }
        }
    }

    private static class RemoveFromRecentlySearchAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... searches) {
            String search = searches[0];

            if (search != null && !search.isEmpty()) {
                removeFromRecentlySearch(search);
            }

            return null;
        }

        private boolean removeFromRecentlySearch(String search) {
            try {
                // Deletes every row whose search column equals the text, so repeated entries are
                // all removed together.
                long counter = RecentlySearch.deleteAll(RecentlySearch.class, "search = ?", search);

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

    public static void add(String searchName) {
        // A null searchName throws here, on the caller's thread, before any task starts.
        new AddRecentlySearchAsyncTask().execute(searchName.trim());
    }

    public static void remove(String searchName) {
        new RemoveFromRecentlySearchAsyncTask().execute(searchName.trim());
    }

    public static List<SearchResult> get() {
        try {
            // Rows come ordered by descending id, newest first. Null is returned if the query or
            // the conversion throws.
            return RecentlySearch.getSearchResults(RecentlySearch.listAll(RecentlySearch.class, "id desc"));
        } catch (Exception e) {
            return null;
        }
    }

}
