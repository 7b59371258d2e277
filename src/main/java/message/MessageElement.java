package message;

/** Result of a finished upload: the stored object's ETag and the server's request id. */
public class MessageElement {

    private final String eTag;
    private final String requestId;

    public MessageElement(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }
}
