/*
 * Holds an upload's raw bytes and MIME type; the setter keeps the given array itself, so changing
 * that array afterwards changes the stored content too.
 */
package br.com.melrevia.androidapp.model;

/**
 * A picture upload: its bytes and MIME type.
 */
public class ImgData {

    private byte[] content;
    private String mimeType;

    public ImgData() {
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
