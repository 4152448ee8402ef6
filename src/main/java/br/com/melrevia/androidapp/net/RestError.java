package br.com.melrevia.androidapp.net;

/**
 * The JSON error body of the REST services ({"message": "..."}).
 */
public class RestError {

    private String message;

    public RestError() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
