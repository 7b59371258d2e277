package com.belvinex.vcedittext;

/**
 * A field that takes a fixed-length verification code and reports its progress.
 */
public interface VerificationCodeInput {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /** Called on every change, with the text and the TextWatcher before/after counts and start. */
        void onCodeChanged(CharSequence text, int before, int after, int start);

        /** Called once the code has all its figures. */
        void onCodeCompleted(CharSequence text);
    }
}
