/*
 * Carries one int value, fixed at construction, with no range check.
 */
package app.model.holder;

public class IntHolder {

    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
