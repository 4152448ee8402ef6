/*
 * Declares one method that takes a MelreViaBaseApplication and returns nothing.
 */
package br.com.melrevia.androidapp.app;

public interface MelreViaBaseApplication_GeneratedInjector {
  void injectMelreViaBaseApplication(MelreViaBaseApplication applicationContext);
}
