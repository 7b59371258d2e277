/*
 * Callback that receives only the result of a successful task.
 */
package tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
