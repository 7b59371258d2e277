package app.alerter;

/**
 * Single-method callback that a caller implements to react to an event.
 */
public interface AlerterCallback {
    void onEvent();
}
