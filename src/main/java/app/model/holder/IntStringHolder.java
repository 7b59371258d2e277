/*
 * Pairs a final int code with a final text string, which may be null.
 */
package app.model.holder;

public class IntStringHolder {

    public final int code;
    public final String text;

    public IntStringHolder(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
