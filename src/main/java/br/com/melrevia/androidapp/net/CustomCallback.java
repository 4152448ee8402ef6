/*
 * Base Retrofit callback that turns every HTTP response or transport failure into a call to either
 * onSuccess or onError. onResponse and onFailure first call the overridable switchVisibility hook.
 * They then map the status code or throwable onto an ErrorResponse built from a long and a short
 * user-facing message. For statuses matched by the bad-request, forbidden or conflict check, the
 * text comes from the error body through getErrorDescription and isJSONValid; other error classes
 * use fixed messages. callSuccess and callError let code outside Retrofit drive the same two
 * abstract handlers.
 */
package br.com.melrevia.androidapp.net;

import android.text.TextUtils;

import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.net.helper.StatusCodeUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomCallback<T> implements Callback<T> {

  /**
   * Messages come in long and short pairs, passed as the first and second ErrorResponse arguments.
   */
  public static final String UNEXPECTED_ERROR_SHORT = "Ops! Aconteceu algo inesperado";
  private static final String TAG_ERROR_DESCRIPTION = "error_description";
  private static final String TAG_ERROR_DESCRIPTION_FINANCE = "message";
  private static final String NETWORK_ERROR = "Ops! Aconteceu um problema com a conexão. Tente novamente mais tarde";
  private static final String NETWORK_ERROR_SHORT = "Ops! Aconteceu um problema com a conexão";
  private static final String SERVER_ERROR = "Ops! Aconteceu um problema de instabilidade com o servidor. Estamos trabalhando para resolver o mais rápido possível";
  private static final String SERVER_ERROR_SHORT = "Ops! Aconteceu um problema de instabilidade com o servidor";
  private static final String AUTHENTICATION_ERROR = "Ops! Aconteceu um problema de login. Tente fazer o login novamente";
  private static final String AUTHENTICATION_ERROR_SHORT = "Ops! Aconteceu um problema de login.";
  protected static final String UNEXPECTED_ERROR = "Ops! Aconteceu algo inesperado. Estamos trabalhando para resolver o mais rápido possível";
  static final int INVALID_HTTP_STATUS_CODE = -1;

  @Override public void onResponse(Call<T> call, Response<T> response) {
    switchVisibility();

    final int statusCode = response.code();
    if (StatusCodeUtils.isResponseSuccess(statusCode)) {
      onSuccess(response.body(), response);
    } else {
      ErrorResponse errorResponse;

      // Branch order sets precedence: a status matched here never reaches the broader client or
      // server check below.
      if (StatusCodeUtils.isBadRequestOrForbiddenOrConflictError(statusCode)) {
        String errorDescription = getErrorDescription(response);
        errorResponse = new ErrorResponse(errorDescription, errorDescription, statusCode);
      } else if (StatusCodeUtils.isUnauthenticatedError(statusCode)) {
        errorResponse =
            new ErrorResponse(AUTHENTICATION_ERROR, AUTHENTICATION_ERROR_SHORT, statusCode);
      } else if (StatusCodeUtils.isClientError(statusCode) || StatusCodeUtils.isServerError(
          statusCode)) {
        errorResponse = new ErrorResponse(SERVER_ERROR, SERVER_ERROR_SHORT, statusCode);
      } else {
        // Statuses that match none of the checks fall back to the message parsed from the body, or
        // to UNEXPECTED_ERROR when parsing yields null or an empty message.
        RestError restError = ErrorUtils.parseError(response);
        String errorMessageDescription = (restError != null
            && !TextUtils.isEmpty(restError.getMessage())) ? restError.getMessage()
            : UNEXPECTED_ERROR;
        errorResponse = new ErrorResponse(errorMessageDescription, errorMessageDescription,
            statusCode);
      }
      onError(errorResponse);
    }
  }

  @Override public void onFailure(Call<T> call, Throwable t) {
    switchVisibility();
    String errorMessage = NETWORK_ERROR;
    String errorMessageDescription = NETWORK_ERROR_SHORT;
    ErrorResponse errorResponse = null;

    if (t instanceof IOException) {
      // A canceled call leaves errorResponse null, and onError is still called with that null, so
      // every onError implementation must accept null.
      if (!"Canceled".equalsIgnoreCase(t.getMessage())) {
        errorResponse = new ErrorResponse(errorMessage, errorMessageDescription);
      }
    } else {
      errorResponse = new ErrorResponse(UNEXPECTED_ERROR, UNEXPECTED_ERROR_SHORT);
    }

    onError(errorResponse);
  }

  public void callSuccess(T body, Response response) {
    onSuccess(body, response);
  }

  public void callError(ErrorResponse errorResponse) {
    onError(errorResponse);
  }

  /**
   * Empty by default so subclasses can override it; onResponse and onFailure call it before
   * dispatching, while callSuccess and callError skip it.
   */
  public void switchVisibility() {
  }

  private String getErrorDescription(Response<T> response) {
    String errorBodyString;
    JSONObject errorJson;

    try {
      ResponseBody errorBody = response.errorBody();
      if (errorBody == null) {
        return "";
      }

      // string() consumes the body, so it can be read only once here.
      errorBodyString = errorBody.string();

      if (isJSONValid(errorBodyString)) {
        errorJson = new JSONObject(errorBodyString);
        // Prefers error_description, then message, then an empty string; a JSON array passes
        // isJSONValid but fails here, lands in the catch and returns an empty string.
        return errorJson.optString(TAG_ERROR_DESCRIPTION,
            errorJson.optString(TAG_ERROR_DESCRIPTION_FINANCE, ""));
      }
    } catch (Exception e) {
      return "";
    }

    // A body that is not JSON is returned verbatim as the description.
    return errorBodyString;
  }

  /**
   * True when the text parses as either a JSON object or a JSON array.
   */
  private boolean isJSONValid(String test) {
    try {
      new JSONObject(test);
    } catch (JSONException ex) {
      try {
        new JSONArray(test);
      } catch (JSONException ex1) {
        return false;
      }
    }
    return true;
  }

  public abstract void onError(ErrorResponse errorResponse);

  public abstract void onSuccess(T body, Response response);
}
