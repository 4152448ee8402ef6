/*
 * Single callback receiving an Intent, carrying data back to its caller.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.content.Intent;

public interface OnResultDialogListener {
    void onResult(Intent data);
}
