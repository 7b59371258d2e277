/*
 * Turns a result into the next task in a chain; then may throw.
 */
package tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
