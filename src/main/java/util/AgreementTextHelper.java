/*
 * Builds the agreement consent line as spannable text: fixed lead text, then two clickable titles
 * that open their pages in a web dialog, then the carrier's terms as plain text when a carrier is
 * given. Each link span covers only the label appended for it, so the text around it stays
 * unclickable.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.constants.ApiUrls;

/**
 * "I have read and agree to 《用户协议》 and 《隐私政策》" with both titles linked to their pages. With a
 * carrier name (one-tap login), the carrier's authentication terms are named too.
 */
public final class AgreementTextHelper {

    public static final int LINK_COLOR = Color.parseColor("#0095F1");

    private AgreementTextHelper() {
    }

    public static CharSequence build(Context context, Dialog dialog, String carrier) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        appendLink(context, text, "《用户协议》", "用户协议", ApiUrls.USER_AGREEMENT_URL);
        // With no carrier, the two titles are joined by the word for "and". With one, an
        // enumeration comma goes between them and "and" moves to before the carrier terms.
        text.append(TextUtils.isEmpty(carrier) ? "和" : "、");
        appendLink(context, text, "《隐私政策》", "隐私权政策", ApiUrls.PRIVACY_POLICY_URL);
        if (!TextUtils.isEmpty(carrier)) {
            // The carrier terms are appended as plain text, so unlike the two titles they get no
            // link span and no click action.
            text.append("和《").append(carrier).append("认证服务条款》");
        }
        return text;
    }

    public static CharSequence buildAgreementText(Context context, Dialog dialog, String carrier) {
        return build(context, dialog, carrier);
    }

    private static void appendLink(Context context, SpannableStringBuilder text, String label, String title, String url) {
        // The start index is taken before the label is appended, so the span covers exactly the
        // label. SPAN_EXCLUSIVE_EXCLUSIVE stops text appended afterwards from joining the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AlertDialogHelper.showWebPage(context, title, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                // Turning off the underline leaves color as the only visual sign of a link.
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
