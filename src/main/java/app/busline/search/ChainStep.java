/*
 * Base for a linked chain of byte transformations: runChain feeds each step's output to the next
 * step as its data and returns the last step's output. The head's data must be set before runChain
 * is called.
 */
package app.busline.search;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 处理链中的一步：变换数据，并把结果交给下一步继续处理
 */
public abstract class ChainStep {

    public void onComplete(byte[] encryptedData) {
    }

    /**
     * Input for this step; set by the caller on the head and by the previous step for the rest.
     */
    public byte[] data = null;

    public ChainStep next = null;

    public ChainStep() {
    }

    public ChainStep(ChainStep next) {
        this.next = next;
    }

    public abstract byte[] transform(byte[] input)
            throws CertificateException, NoSuchAlgorithmException, IOException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;

    /**
     * Example: for A linked to B, A.transform(A.data) gives x, B.data becomes x, and the result is
     * B.transform(x). Recursion depth equals chain length.
     */
    public final byte[] runChain()
            throws CertificateException, NoSuchAlgorithmException, IOException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        byte[] output = transform(this.data);

        if (next != null) {
            next.data = output;
            output = next.runChain();
        }

        return output;
    }

}
