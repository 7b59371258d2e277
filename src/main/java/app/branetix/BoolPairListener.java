/*
 * Listener that receives a state change as two boolean flags at once.
 */
package app.branetix;

public interface BoolPairListener {
    void onStateChanged(boolean isStaticRoundPre, boolean isLoopAlpha);
}
