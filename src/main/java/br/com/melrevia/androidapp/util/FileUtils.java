/*
 * Reads whole inputs into memory: raw bytes from a File, or text from an app asset.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
	public static byte[] readAsByteArray(File file) throws IOException {
		return getByteArrayOutputStream(file).toByteArray();
	}
	
	private static ByteArrayOutputStream getByteArrayOutputStream(File file) throws IOException {        
	    InputStream is = null;
	    ByteArrayOutputStream buffer = null;
	    try {
	        byte[] data = new byte[4096];
	        buffer = new ByteArrayOutputStream();
	        int n;
	        is = new FileInputStream(file);
	        // Copies in 4096-byte chunks until read returns -1. Closing a ByteArrayOutputStream
	        // has no effect on its contents, so the returned buffer is still readable.
	        while (-1 != (n = is.read(data))) {
	            buffer.write(data, 0, n);
	        }
	    } finally {
	        if (buffer != null) {
	            try {
	                buffer.close();
	            } catch (IOException e) { /* ignore */ }
	        }
	        if (is != null) {
	            try {
	                is.close();
	            } catch (IOException e) { /* ignore */ }
	        }
	    }
	    return buffer;
	}

	public static String getFileFromAssets(Context context, String fileName) {
		BufferedReader in = null;
		final StringBuilder buf = new StringBuilder();
		try {
			in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
			String str;
			while ((str = in.readLine()) != null) {
				buf.append(str);
			}
		} catch (final IOException e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException e) {
				}
			}
		}
		return buf.toString();
	}

}
