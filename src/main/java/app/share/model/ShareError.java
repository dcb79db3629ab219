/*
 * Plain holder pairing an error message with a numeric code.
 */
package app.share.model;

public class ShareError {

    public String message;
    public int code;

    public ShareError() {
    }

    public ShareError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
