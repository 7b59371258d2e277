/*
 * Chain step that wraps incoming element text in a JSON object together with an encrypted info
 * string. The info string is made by formatting a decoded template with the stored arguments and
 * encrypting it with the supplied Encryptor. The resulting bytes go to the next step if one is
 * linked.
 */
package app.busline.search;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密 pinfo 并与 els 元素一起打包为 JSON
 */
public final class EncryptedPayloadStep extends ChainStep {
    public Context context;

    public String formatTemplate;

    public Encryptor cipher;

    public Object[] formatArgs;

    public EncryptedPayloadStep(Context context, ChainStep chainStep, Encryptor iEncryptReq,
                                String formatTemplate, Object... args) {
        super(chainStep);
        this.context = context;
        this.formatTemplate = formatTemplate;
        this.cipher = iEncryptReq;
        this.formatArgs = args;
    }

    @Override
    public final byte[] transform(byte[] input) throws CertificateException,
            NoSuchAlgorithmException, IOException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException,
            InvalidKeyException, InvalidKeySpecException {
        String elements = CodecUtil.bytesToString(input);
        // If the input text is empty, null is returned and, in a chain, becomes the next step's
        // data.
        if (TextUtils.isEmpty(elements)) {
            return null;
        }
        String pinfo = formatPayload();
        byte[] encryptedBytes = cipher.encrypt(CodecUtil.stringToBytes(pinfo));
        String encryptedPinfo = CodecUtil.bytesToString(encryptedBytes);

        StringBuilder sb = new StringBuilder();
        sb.append("{\"pinfo\":\"");
        sb.append(encryptedPinfo);
        // Input is inserted verbatim inside the els brackets, so it must already be
        // comma-separated JSON values; output looks like {"pinfo":"...","els":[...]}.
        sb.append("\",\"els\":[");
        sb.append(elements);
        sb.append("]}");
        return CodecUtil.stringToBytes(sb.toString());
    }

    /**
     * Any failure in decoding or formatting is logged and turns into an empty string, which
     * transform still encrypts.
     */
    public final String formatPayload() {
        try {
            String template = CodecUtil.decodeTemplate(formatTemplate);
            return String.format(template, formatArgs);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logError(e, "ofm", "gpj");
        }

        return "";
    }
}
