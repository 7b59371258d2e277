/*
 * Holds two public boolean flags; only the second has a getter, the first is read directly.
 */
package app.busline.search;

public final class FlagPair {
    public boolean first;
    public boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getSecond() {
        return this.second;
    }
}
