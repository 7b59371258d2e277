/*
 * Shows one app-wide, non-cancelable progress dialog and removes it later. Every show and dismiss
 * is posted through RxJava to the main thread. There the old dialog and timer are cleared before a
 * new one is made. A nonzero duration starts a countdown whose end dismisses the dialog. The
 * dialog and timer fields are shared state: replaced on each show and set to null on each dismiss.
 */
package app.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.core.Navigator;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class LoadingHelper {

    public CountDownTimer countDownTimer;
    public ProgressDialog progressDialog;
    public static LoadingHelper instance;

    /**
     * Lazily creates the single shared helper; synchronized so that concurrent first calls get one
     * instance.
     */
    public static synchronized LoadingHelper getInstance() {
        if (null == instance) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    /**
     * The string is resolved through the app context from Navigator; the context passed in is used
     * only for the dialog.
     */
    public void showMessageRes(Context context, int stringRes) {
        showMessage(context, Navigator.getInstance().getAppContext().getResources().getString(stringRes));
    }

    public void showMessage(Context context, String message) {
        // A duration of 0 means the dialog stays until it is dismissed.
        showProgress(context, message, 0);
    }

    public void showProgressRes(Context context, int stringRes, int duration) {
        showProgress(context, Navigator.getInstance().getAppContext().getResources().getString(stringRes), duration);
    }

    public void showProgress(Context context, String message, int duration) {
        try {
            // An empty observable that only completes, observed on the main thread, so the dialog
            // work below runs on the UI thread whichever thread calls this.
            Observable.create(emitter -> emitter.onComplete())
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onComplete() {
                            try {
                                // A visible dialog and any pending timer are cleared first. A
                                // later show thus replaces the earlier one, and an old timer
                                // cannot dismiss the new dialog.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                progressDialog = new ProgressDialog(context);
                                progressDialog.setMessage(message);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                // Started after show, so the timeout counts from when the dialog
                                // appears.
                                startCountdown(duration);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable handle) {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Object object) {

                        }


                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dismiss() {
        delayDismiss(0);
    }

    public void dismissProgress() {
        delayDismiss(0);
    }

    public void delayDismiss(long sec) {
        try {
            Observable.create(emitter -> {
                // The wait runs on an io thread so the main thread is not blocked; Thread.sleep
                // takes milliseconds.
                Thread.sleep(sec);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onComplete() {
                            try {
                                // Unlike in showProgress, the dialog is dismissed here even when
                                // it is not showing, and the timer is cancelled too.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable handle) {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Object object) {

                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog after the given number of milliseconds; 0 means no timeout.
     */
    public final void startCountdown(int duration) {
        try {
            // Zero skips the timer, leaving the dialog up until a dismiss call.
            if (duration == 0) return;
            // Ticks every second, but only onFinish acts; a duration of 5000 dismisses after about
            // five seconds.
            countDownTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    onCountdownFinished();
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs when the timer finishes and posts a dismiss with no delay.
     */
    public void onCountdownFinished() {
        delayDismiss(0);
    }
}
