/*
 * Declares the one call that injects dependencies into a MainActivity.
 */
package br.com.melrevia.androidapp.ui.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
