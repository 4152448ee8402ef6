package br.com.melrevia.androidapp.net.helper;

import android.content.Context;

import br.com.melrevia.androidapp.util.ErrorUtil;

/**
 * The result of a background request: its data, or an error status with the message to show.
 * A new response is OK until an error is set.
 */
public class Response<T> {

    public enum Status {
        OK, ERROR
    }

    private T data;
    private Status status = Status.OK;
    private String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Context context, Exception exception) {
        this.status = Status.ERROR;
        this.message = ErrorUtil.getMessage(context, exception).getMsg();
    }
}
