/*
 * Pairs two final ints, first and second, in constructor order.
 */
package app.model.holder;

public class IntPairHolder {

    public final int first;
    public final int second;

    public IntPairHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
