/*
 * Posts the app's local notifications: picture-upload progress, voucher, plain text and picture
 * messages. Each public method gets a configured builder from a private getter, which first
 * registers the single shared channel, then hands it to showNotification with a fixed id for its
 * kind. Because the ids are fixed, a new notification of a kind replaces the previous one. This
 * lets the upload calls run in the order build, update repeatedly, finish, all on the same
 * on-screen entry. Voucher and default notifications route taps to broadcast receivers, and the
 * voucher notification also routes dismissals, while the picture message opens the splash screen.
 */
package br.com.melrevia.androidapp.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.notification.broadcast.DefaultNotificationOpenedReceiver;
import br.com.melrevia.androidapp.notification.broadcast.VoucherDismissedReceiver;
import br.com.melrevia.androidapp.notification.broadcast.VoucherOpenedReceiver;
import br.com.melrevia.androidapp.presentation.activities.SplashActivity;

public class NotificationHelper {

    /**
     * Channel id shared by every notification; the channel is registered under it before each
     * builder is created.
     */
    public static final String DEFAULT_CHANNEL = "123456";

    /**
     * Fixed ids for each kind; posting again with the same id updates the existing entry instead
     * of adding a second one.
     */
    private static final int PICTURE_NOTIFICATION_ID = 123456;
    private static final int VOUCHER_NOTIFICATION_ID = 345678;
    private static final int IMAGE_NOTIFICATION_ID = 456789;
    private static final int DEFAULT_NOTIFICATION_ID = 567890;

    /**
     * Shows an empty determinate bar sized to the number of pictures, e.g. 0 of 10.
     */
    public static void buildUploadPictureNotification(Context context, int pictures) {
        NotificationCompat.Builder builder = getPictureNotification(context);

        builder.setProgress(pictures, 0, false);

        showNotification(context, builder, PICTURE_NOTIFICATION_ID);
    }

    /**
     * Rebuilds the upload notification from scratch with a new position; 3 of 10 draws the bar at
     * 30%.
     */
    public static void updateUploadPictureStatus(Context context, int totalPictures, int uploadedPictures) {
        NotificationCompat.Builder builder = getPictureNotification(context);

        builder.setProgress(totalPictures, uploadedPictures, false);

        showNotification(context, builder, PICTURE_NOTIFICATION_ID);
    }

    /**
     * Passing 0 as the maximum removes the progress bar, and the message replaces both the short
     * and expanded text set by getPictureNotification.
     */
    public static void finishUploadPictureNotification(Context context, String message) {
        NotificationCompat.Builder builder = getPictureNotification(context);

        builder.setContentText(message)
                .setProgress(0, 0, false);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        showNotification(context, builder, PICTURE_NOTIFICATION_ID);
    }

    public static void buildVoucherNotification(Context context, String title, String message) {
        NotificationCompat.Builder builder = getVoucherNotification(context, title, message);

        showNotification(context, builder, VOUCHER_NOTIFICATION_ID);
    }

    public static void buildDefaultNotification(Context context, String title, String message) {
        NotificationCompat.Builder builder = getDefaultNotification(context, title, message);

        showNotification(context, builder, DEFAULT_NOTIFICATION_ID);
    }

    public static void buildImageNotification(Context context, Bitmap imageBitmap, String title, String message) {
        NotificationCompat.Builder builder = getImageNotification(context, imageBitmap, title, message);

        showNotification(context, builder, IMAGE_NOTIFICATION_ID);
    }

    /**
     * Base upload notification with a fixed title and the waiting text in both short and expanded
     * form; it sets no content intent.
     */
    private static NotificationCompat.Builder getPictureNotification(Context context) {

        buildNotificationChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), DEFAULT_CHANNEL);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setColor(context.getResources().getColor(R.color.ids_primary_color))
                .setAutoCancel(true)
                .setContentTitle("melreVia")
                .setContentText(context.getString(R.string.wait_to_upload_pictures));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(context.getString(R.string.wait_to_upload_pictures));
        builder.setStyle(bigTextStyle);

        return builder;
    }

    /**
     * Tapping sends a broadcast to VoucherOpenedReceiver, and swiping the notification away sends
     * one to VoucherDismissedReceiver.
     */
    private static NotificationCompat.Builder getVoucherNotification(Context context, String title, String message) {

        buildNotificationChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.getResources().getColor(R.color.ids_primary_color))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setDeleteIntent(buildVoucherDismissedIntent(context))
                .setContentIntent(buildVoucherOpenedIntent(context));

        // The expanded style lets a long message show in full instead of being cut to one line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        return builder;
    }

    /**
     * Same as the voucher variant but with only a tap action, handled by
     * DefaultNotificationOpenedReceiver, and no dismiss broadcast.
     */
    private static NotificationCompat.Builder getDefaultNotification(Context context, String title, String message) {

        buildNotificationChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.getResources().getColor(R.color.ids_primary_color))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(buildDefaultNotificationOpenedIntent(context));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        return builder;
    }

    /**
     * Shows the bitmap both as the large icon and as the expanded big picture. Tapping opens
     * SplashActivity with CLEAR_TOP, so if it is already in the task, the activities above it are
     * closed.
     */
    private static NotificationCompat.Builder getImageNotification(Context context, Bitmap imageBitmap, String title, String message) {
        buildNotificationChannel(context);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = null;
        // Android 12 and later require a mutability flag on every PendingIntent, so FLAG_IMMUTABLE
        // is used there; older versions get FLAG_ONE_SHOT, which lets the intent fire once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL)
                .setLargeIcon(imageBitmap)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        return builder;
    }

    /**
     * Overwrites the built notification's flags wholesale, so any flags the builder set are
     * discarded. FLAG_INSISTENT makes the alert sound repeat until the notification is cancelled
     * or the notification window is opened.
     */
    private static void showNotification(Context context, NotificationCompat.Builder notificationBuilder, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Request code 1 is shared with buildVoucherDismissedIntent, but the intents target different
     * receiver classes, so the system keeps them as separate PendingIntents.
     */
    private static PendingIntent buildVoucherOpenedIntent(Context context) {
        Intent intent = new Intent(context, VoucherOpenedReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Before Android 12, FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and
            // replaces its extras.
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private static PendingIntent buildVoucherDismissedIntent(Context context) {
        Intent intent = new Intent(context, VoucherDismissedReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Request code 2 and its own receiver class keep this apart from the voucher intents.
     */
    private static PendingIntent buildDefaultNotificationOpenedIntent(Context context) {
        Intent intent = new Intent(context, DefaultNotificationOpenedReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Called before every builder is made. On API 26+, a notification posted to an unregistered
     * channel is not shown. Registering an id that already exists does not create a duplicate
     * channel, so repeating the call on every notification is allowed.
     */
    private static void buildNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                String channelName = "melreVia";
                String channelDescription = "Central de notificações do melreVia";
                // Low importance means the notifications appear without sound.
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL, channelName, importance);

                channel.setDescription(channelDescription);
                channel.enableLights(true);
                channel.setVibrationPattern(new long[]{0});
                channel.enableVibration(true);

                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
