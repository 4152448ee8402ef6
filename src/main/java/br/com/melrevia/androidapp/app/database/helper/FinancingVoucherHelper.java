/*
 * Stores FinancingVoucher rows through Sugar ORM and prunes the expired ones. The bulk add and the
 * listing run on AsyncTasks, which do the database work in doInBackground and call back on the
 * main thread in onPostExecute. Adding a list replaces every stored voucher after moving each
 * expiration to local midnight ten days later. Listing returns rows highest id first and deletes
 * any that expired before today, both from the table and from the returned list. Failures are
 * swallowed: listing then hands the listener null, and adding still runs its callback.
 */
package br.com.melrevia.androidapp.app.database.helper;

import android.os.AsyncTask;

import br.com.melrevia.androidapp.app.database.FinancingVoucher;

import com.orm.SugarRecord;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public class FinancingVoucherHelper {

    /**
     * Saves on the caller's thread with no date change, unlike the list overload; any exception is
     * dropped.
     */
    public static void add(FinancingVoucher financingVoucher) {
        try {
            financingVoucher.save();
        } catch (Exception e) {
            //do nothing;
        }
    }

    /**
     * The runnable runs on the main thread once the task ends, whether or not saving succeeded.
     */
    public static void add(List<FinancingVoucher> financingVoucher, Runnable runnable) {
        new AddFinancingVouchersAsyncTask(runnable).execute(financingVoucher);
    }

    public static void list(OnFinancingVoucherListener onFinancingVouchers) {
        new ListFinancingVouchersAsyncTask(onFinancingVouchers).execute();
    }

    private static class ListFinancingVouchersAsyncTask extends AsyncTask<Void, Void, List<FinancingVoucher>> {

        private final OnFinancingVoucherListener onFinancingVoucherListener;

        ListFinancingVouchersAsyncTask(OnFinancingVoucherListener onFinancingVoucherListener) {
            this.onFinancingVoucherListener = onFinancingVoucherListener;
        }

        @Override
        protected List<FinancingVoucher> doInBackground(Void... params) {
            try {
                List<FinancingVoucher> financingVouchers = FinancingVoucher.listAll(FinancingVoucher.class, "id desc");
                removeOldFinancingVouchers(financingVouchers);
                return financingVouchers;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<FinancingVoucher> financingVouchers) {
            if (onFinancingVoucherListener != null) {
                onFinancingVoucherListener.onFinancingCoupons(financingVouchers);
            }
        }

        /**
         * The cutoff is midnight at the start of today in the device's time zone, and the
         * comparison is strict. A voucher expiring at 23:59 yesterday is deleted, while one
         * expiring exactly at today's 00:00 is kept. Removing through the iterator keeps the list
         * in step with the deletes without a ConcurrentModificationException.
         */
        private void removeOldFinancingVouchers(List<FinancingVoucher> financingVouchers) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
            currentCalendar.set(Calendar.MINUTE, 0);
            currentCalendar.set(Calendar.SECOND, 0);
            currentCalendar.set(Calendar.MILLISECOND, 0);
            Iterator<FinancingVoucher> iterator = financingVouchers.iterator();
            while (iterator.hasNext()) {
                FinancingVoucher financingVoucher = iterator.next();
                if (financingVoucher.getExpirationDateInMillis() < currentCalendar.getTimeInMillis()) {
                    financingVoucher.delete();
                    iterator.remove();
                }
            }
        }
    }

    public interface OnFinancingVoucherListener {
        void onFinancingCoupons(List<FinancingVoucher> financingVouchers);
    }

    private static class AddFinancingVouchersAsyncTask extends AsyncTask<List<FinancingVoucher>, Void, Void> {

        private Runnable runnable;

        AddFinancingVouchersAsyncTask(Runnable runnable) {
            this.runnable = runnable;
        }

        /**
         * SafeVarargs on an instance method requires it to be final. Only the first list passed to
         * execute is used.
         */
        @SafeVarargs
        @Override
        protected final Void doInBackground(List<FinancingVoucher>... params) {
            try {
                List<FinancingVoucher> financingVoucher = params[0];
                add10DaysToExpirationDate(financingVoucher);
                // All existing rows are deleted before the new list is saved, so the stored set
                // becomes exactly this list. If saveInTx throws, the table stays emptied.
                FinancingVoucher.deleteAll(FinancingVoucher.class);
                SugarRecord.saveInTx(financingVoucher);
            } catch (Exception e) {
                //do nothing
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Truncates the expiration to local midnight and then adds ten calendar days. For example,
     * 15:30 on the 25th of a 30-day month becomes 00:00 on the 5th of the next month. It is not
     * idempotent: each call moves the date another ten days.
     */
    public static void add10DaysToExpirationDate(FinancingVoucher financingVoucher) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(financingVoucher.getExpirationDateInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, 10);
        financingVoucher.setExpirationDateInMillis(calendar.getTimeInMillis());
    }

    public static void add10DaysToExpirationDate(List<FinancingVoucher> financingVouchers) {
        for (FinancingVoucher financingVoucher : financingVouchers) {
            add10DaysToExpirationDate(financingVoucher);
        }
    }
}
