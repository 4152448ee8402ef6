/*
 * Retrofit callback that holds a BaseActivity only weakly. Each result handler returns early once
 * the activity has been collected; otherwise it clears the reference, so only the first delivery
 * passes the check.
 */
package br.com.melrevia.androidapp.net;

import br.com.melrevia.androidapp.ui.BaseActivity;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class ActivityCustomCallback<T> extends CustomCallback<T> {

  private WeakReference<BaseActivity> baseActivity;

  public ActivityCustomCallback(BaseActivity baseActivity) {
    this.baseActivity = new WeakReference<>(baseActivity);
  }

  @Override public void onError(ErrorResponse errorResponse) {
    if (baseActivity == null || baseActivity.get() == null) {
      return;
    }
    baseActivity = null;
  }

  @Override public void onSuccess(T response, Response rawResponse) {
    if (baseActivity == null || baseActivity.get() == null) {
      return;
    }
    baseActivity = null;
  }
}
