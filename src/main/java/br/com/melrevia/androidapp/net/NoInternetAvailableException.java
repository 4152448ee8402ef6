/*
 * Checked exception for a missing connection; the no-argument form carries a fixed Portuguese
 * user-facing message.
 */
package br.com.melrevia.androidapp.net;

public class NoInternetAvailableException extends Exception {
  public NoInternetAvailableException() {
    super("Sem conexão com a internet. O Wi-Fi ou os dados da rede celular devem estar ativos.");
  }

  public NoInternetAvailableException(String message) {
    super(message);
  }
}
