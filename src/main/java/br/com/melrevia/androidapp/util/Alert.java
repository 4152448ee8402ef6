/*
 * Builds AppCompat alert dialogs from the given context and shows them at once. Questions send
 * both buttons to one listener, which tells them apart by its which argument; warnings have a
 * single button. The int overloads turn string resources into text through the context and pass it
 * to the String versions. Nothing is returned, so the caller can't dismiss the dialog itself, and
 * it closes when a button is pressed.
 */
package br.com.melrevia.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Question and warning dialogs. A question's listener gets BUTTON_POSITIVE or BUTTON_NEGATIVE; a
 * modal dialog can't be cancelled with back or a tap outside.
 */
public class Alert {

    public static void showQuestion(Context context, DialogInterface.OnClickListener listener,
                                    String title, String message, String positive, String negative) {
        // Both buttons share one listener, and AlertDialog passes DialogInterface.BUTTON_POSITIVE
        // or BUTTON_NEGATIVE as which, so the listener must branch on that value.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener)
                .show();
    }

    public static void showQuestion(Context context, DialogInterface.OnClickListener listener,
                                    int title, int message, int positive, int negative) {
        showQuestion(context, listener, context.getString(title), context.getString(message),
                context.getString(positive), context.getString(negative));
    }

    public static void showQuestion(Context context, DialogInterface.OnClickListener listener,
                                    int message, int positive, int negative) {
        // A null title leaves the dialog with no title area, so only the message and the two
        // buttons show.
        showQuestion(context, listener, null, context.getString(message),
                context.getString(positive), context.getString(negative));
    }

    public static void showModalQuestion(Context context, DialogInterface.OnClickListener listener,
                                         int title, int message, int positive) {
        // The negative button always shows the platform's cancel text. Cancelling is turned off,
        // so the dialog only ends through a button and the listener always learns which one closed
        // it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    public static void showModalWarning(Activity activity, DialogInterface.OnClickListener listener,
                                        int title, String message, int button) {
        // The message is a ready string, while the title and the button are resource ids.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, listener)
                .show();
    }

    public static void showWarning(Context context, int title, int message, int button) {
        showWarning(context, context.getString(title), context.getString(message), context.getString(button));
    }

    public static void showWarning(Context context, String title, String message, String button) {
        // A null listener still dismisses the dialog on press. This warning stays cancelable, so
        // back or a tap outside also closes it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
