/*
 * Keeps a short history of viewed deals as LastDealSeen rows and derives a recommended model from
 * it. add, remove and removeAll each start an AsyncTask that touches the table off the main
 * thread. get reads the rows synchronously, highest id first, and maps them back to Deal objects.
 * getModelMostSeen runs get in the background and counts deals per MostSeenModel. It picks the top
 * count, choosing at random among ties, and reports to a weakly held listener on the main thread.
 */
package br.com.melrevia.androidapp.app.database.helper;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.app.database.LastDealSeen;
import br.com.melrevia.androidapp.app.database.mapper.ToDeal;
import br.com.melrevia.androidapp.app.database.mapper.ToLastDealSeen;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.MostSeenModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class LastDealsSeenHelper {

    /**
     * With fewer deals than this in the history, no recommendation is computed and the listener
     * gets noResult.
     */
    private static final int MAX_DEAL_SEEN_TO_RECOMMEND = 3;
    /**
     * Stored row count at which one row is deleted before the next insert.
     */
    private static final int MAX_LAST_SEEN = 10;

    public static void add(Deal deal) {
        new AddToLastDealsSeenAsyncTask().execute(deal);
    }

    public static void remove(long idDeal) {
        new RemoveFromLastDealsSeenAsyncTask().execute(idDeal);
    }

    public static void removeAll() {
        new RemoveAllLastDealsSeenAsyncTask().execute();
    }

    public static void getModelMostSeen(OnModelMostSeenListener modelMostSeenListener) {
        new GetModelMostSeenAsyncTask(modelMostSeenListener).execute();
    }

    public interface OnModelMostSeenListener {
        void modelMostSeen(MostSeenModel mostSeenModel);

        void noResult();
    }

    private static class AddToLastDealsSeenAsyncTask extends AsyncTask<Deal, Void, Void> {

        @Override
        protected Void doInBackground(Deal... params) {
            Deal deal = params[0];
            if (deal != null) {
                // Trimming runs before the insert, so the count does not pass ten while adds
                // arrive one at a time through this task.
                checkLastDealsSeen();
                addLastDealSeen(deal);
            }
            return null;
        }

        private void addLastDealSeen(Deal deal) {
            try {
                ToLastDealSeen.convert(deal).save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void checkLastDealsSeen() {
            // The check is equality, not >=, so one row is removed only when exactly ten are
            // stored. Sugar's first() returns the lowest-id row, which is the earliest inserted.
            if (LastDealSeen.count(LastDealSeen.class) == MAX_LAST_SEEN) {
                LastDealSeen lastDealSeen = LastDealSeen.first(LastDealSeen.class);
                if (lastDealSeen != null) {
                    lastDealSeen.delete();
                }
            }
        }
    }

    private static class RemoveFromLastDealsSeenAsyncTask extends AsyncTask<Long, Void, Void> {

        @Override
        protected Void doInBackground(Long... params) {
            Long idDeal = params[0];
            if (idDeal != null) {
                removeFromLastDealsSeen(idDeal);
            }
            return null;
        }

        private boolean removeFromLastDealsSeen(Long idDeal) {
            try {
                // Deletes every row with this deal_id, so repeated views of one deal all go. The
                // result is true when at least one row matched.
                return LastDealSeen.deleteAll(LastDealSeen.class, "deal_id = ?", idDeal.toString()) > 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    private static class RemoveAllLastDealsSeenAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Resolves to this nested class's private removeAll, not the enclosing static
            // removeAll, which would start another task.
            removeAll();
            return null;
        }

        private void removeAll() {
            try {
                LastDealSeen.deleteAll(LastDealSeen.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the caller's thread. Returns an empty list when no rows exist, and null if reading
     * or converting throws.
     */
    public static List<Deal> get() {
        try {
            List<LastDealSeen> dealsSeen = LastDealSeen.listAll(LastDealSeen.class, "id desc");
            List<Deal> deals = new ArrayList<>();
            if (!dealsSeen.isEmpty()) {
                for (LastDealSeen dealSeen : dealsSeen) {
                    deals.add(ToDeal.convert(dealSeen));
                }
            }
            return deals;
        } catch (Exception e) {
            return null;
        }
    }

    private static class GetModelMostSeenAsyncTask extends AsyncTask<Void, Void, MostSeenModel> {

        /**
         * Held weakly so a pending task does not keep the listener alive. If the listener has been
         * collected by the time onPostExecute runs, no callback is made.
         */
        private final WeakReference<OnModelMostSeenListener> listener;

        GetModelMostSeenAsyncTask(OnModelMostSeenListener modelMostSeenListener) {
            this.listener = new WeakReference<>(modelMostSeenListener);
        }

        @Override
        protected MostSeenModel doInBackground(Void... params) {
            try {
                List<Deal> deals = LastDealsSeenHelper.get();
                if (deals != null && deals.size() >= MAX_DEAL_SEEN_TO_RECOMMEND) {
                    return getModelMostSeen(deals);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(MostSeenModel mostSeenModel) {
            if (listener != null) {
                if (listener.get() != null) {
                    OnModelMostSeenListener modelMostSeenListener = listener.get();
                    if (mostSeenModel != null) {
                        modelMostSeenListener.modelMostSeen(mostSeenModel);
                    } else {
                        modelMostSeenListener.noResult();
                    }
                }
            }
        }

        /**
         * Counts through a HashMap, so deals group by MostSeenModel's equals and hashCode. For
         * example, models A, A, B, C give A=2, B=1, C=1 with no tie, so A is returned. Models A,
         * A, B, B tie at 2, so A or B is chosen at random.
         */
        private MostSeenModel getModelMostSeen(List<Deal> deals) {
            Map<MostSeenModel, Integer> mostSeenModels = new HashMap<>();
            for (Deal deal : deals) {
                MostSeenModel mostSeenModel = new MostSeenModel(deal.getModelId(), deal.getModelDescription(),
                        deal.getMakeDescription());
                Integer seenCount = mostSeenModels.get(mostSeenModel);
                if (seenCount == null) {
                    seenCount = 0;
                }
                mostSeenModels.put(mostSeenModel, ++seenCount);
            }
            Map<MostSeenModel, Integer> sortedMostSeenModels = sortDesc(mostSeenModels);
            if (checkHasEqualValues(sortedMostSeenModels)) {
                final List<MostSeenModel> sortedMostSeenModelsKeys = new ArrayList<>();
                // The first value of the descending map is the highest count. The match below
                // compares the unboxed int values.
                int topCount = sortedMostSeenModels.values().iterator().next();
                for (Map.Entry<MostSeenModel, Integer> entry : sortedMostSeenModels.entrySet()) {
                    if (entry.getValue() == topCount) {
                        sortedMostSeenModelsKeys.add(entry.getKey());
                    }
                }
                Collections.shuffle(sortedMostSeenModelsKeys);
                return sortedMostSeenModelsKeys.get(0);
            } else {
                return sortedMostSeenModels.entrySet().iterator().next().getKey();
            }
        }

        /**
         * Collections.sort is stable, so entries with equal counts keep their HashMap iteration
         * order. The LinkedHashMap preserves the descending order for callers that read its first
         * entry.
         */
        private Map<MostSeenModel, Integer> sortDesc(Map<MostSeenModel, Integer> unsortedMap) {
            List<Map.Entry<MostSeenModel, Integer>> list =
                    new LinkedList<>(unsortedMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<MostSeenModel, Integer>>() {
                @Override
                public int compare(Map.Entry<MostSeenModel, Integer> o1,
                                   Map.Entry<MostSeenModel, Integer> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }
            });
            Map<MostSeenModel, Integer> sortedMap = new LinkedHashMap<>();
            for (Map.Entry<MostSeenModel, Integer> entry : list) {
                sortedMap.put(entry.getKey(), entry.getValue());
            }
            return sortedMap;
        }

        /**
         * Expects the map in descending order. Because the running maximum starts at 1, a top
         * count of 1 counts as a tie. Counts 1,1,1 give true and 3,3,1 give true. Counts 4,2,2
         * give false, because the reset at 4 is never followed by another 4.
         */
        private boolean checkHasEqualValues(Map<MostSeenModel, Integer> mostSeenModels) {
            int maxValue = 1;
            boolean moreThanOneWithHighNumberOfAccess = false;
            for (Integer seenCount : mostSeenModels.values()) {
                if (seenCount == maxValue) {
                    moreThanOneWithHighNumberOfAccess = true;
                }
                if (seenCount > maxValue) {
                    maxValue = seenCount;
                    moreThanOneWithHighNumberOfAccess = false;
                }
            }
            return moreThanOneWithHighNumberOfAccess;
        }
    }
}
