package br.com.melrevia.androidapp.net;

/**
 * A request that reached the server and failed with an HTTP status, thrown by the synchronous
 * service calls of RestServices.
 */
public class NetworkException extends Exception {

    private final String shortMessage;
    private final int statusCode;

    public NetworkException(String message, String shortMessage, int statusCode) {
        super(message);
        this.shortMessage = shortMessage;
        this.statusCode = statusCode;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
