package br.com.melrevia.androidapp.net;

/**
 * A failed request as shown to the user: a long and a short message, and the HTTP status
 * (CustomCallback.INVALID_HTTP_STATUS_CODE when there was no response).
 */
public class ErrorResponse {

    private final String message;
    private final String shortMessage;
    private final int status;

    public ErrorResponse(String message, String shortMessage, int status) {
        this.message = message;
        this.shortMessage = shortMessage;
        this.status = status;
    }

    public ErrorResponse(String message, String shortMessage) {
        this(message, shortMessage, CustomCallback.INVALID_HTTP_STATUS_CODE);
    }

    public String getMessage() {
        return message;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public int getStatus() {
        return status;
    }
}
