/*
 * Carries one int count, fixed when constructed, with no range check.
 */
package app.model.holder;

public class CountHolder {

    public final int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
