/*
 * Carries one long value, fixed once in the constructor.
 */
package app.model.holder;

public class LongHolder {

    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
