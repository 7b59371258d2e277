package app.alerter;

/**
 * Single-method listener that implementers use to react to a hide notification.
 */
public interface AlerterListener {
    void onHide();
}
