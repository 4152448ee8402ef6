/*
 * Retrofit callback that holds a BaseFragment only weakly, so a pending request does not keep it
 * alive. A result handler goes on only while the fragment exists and isAdded() holds, then drops
 * the reference so any later delivery returns early.
 */
package br.com.melrevia.androidapp.net;

import br.com.melrevia.androidapp.ui.BaseFragment;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class FragmentCustomCallback<T> extends CustomCallback<T> {

  private WeakReference<BaseFragment> baseFragment;

  public FragmentCustomCallback(BaseFragment baseFragment) {
    this.baseFragment = new WeakReference<>(baseFragment);
  }

  @Override public void onError(ErrorResponse errorResponse) {
    if (baseFragment == null || baseFragment.get() == null || !baseFragment.get().isAdded()) {
      return;
    }
    baseFragment = null;
  }

  @Override public void onSuccess(T response, Response rawResponse) {
    if (baseFragment == null || baseFragment.get() == null || !baseFragment.get().isAdded()) {
      return;
    }
    baseFragment = null;
  }
}
