/*
 * Converts between epoch milliseconds and "yyyy-MM-dd HH:mm:ss" text in the device's default time
 * zone, building a new SimpleDateFormat on each call.
 */
package br.com.melrevia.androidapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class for handling dates operations.
 */

public class MyDateUtils {

    private static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String convertMilliSecondsToDateString(long milliSeconds) {
        Date date = new Date();
        date.setTime(milliSeconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        return simpleDateFormat.format(date);
    }

    /**
     * Round-trips the date through the second-precision pattern, so milliseconds are dropped:
     * 10:00:00.789 comes back as 10:00:00.000. A failed parse returns 0.
     */
    public static long convertDateToMilliseconds(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        String printDate = simpleDateFormat.format(date);
        long milliSeconds = 0;
        try {
            milliSeconds = simpleDateFormat.parse(printDate).getTime();
        } catch (Exception e) {
        }
        return milliSeconds;
    }
}
