/*
 * Turns an exception into a Message with a long and a short text: a NetworkException supplies
 * both, and other exceptions use one text for both.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.net.NetworkException;

public class ErrorUtil {
	public static Message getMessage(Context context, Exception ex) {
		if (ex instanceof NetworkException) {
			NetworkException nex = ((NetworkException) ex);

			return new Message(nex.getMessage(), nex.getShortMessage());
		}

		String message = null;

		if (ex.getCause() != null) {
			message = ex.getCause().getMessage();
		}
		// The exception's own message wins over its cause's. If both are null, the default_error
		// resource is used, or a fixed English text when context is null.
		if (ex.getMessage() != null) {
			message = ex.getMessage();
		}
		if (message == null) {
			if (context != null)
				message = context.getResources().getString(R.string.default_error);
			else
				message = "Load could not be completed";
		}
		
		return new Message(message, message);
	}
	
	public static class Message {
		private String msg;
		private String shortMsg;

		private Message(String msg, String shortMsg) {
			this.msg = msg;
			this.shortMsg = shortMsg;
		}

		public String getMsg() {
			return msg;
		}

		public String getShortMsg() {
			return shortMsg;
		}
	}
}
