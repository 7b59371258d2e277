package message;

/**
 * One file upload (ChatEventListener's message): the object key it is stored under and the local
 * file it is read from.
 */
public class ChatMessage {

    private final String objectKey;
    private final String localPath;

    public ChatMessage(String objectKey, String localPath) {
        this.objectKey = objectKey;
        this.localPath = localPath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getKey() {
        return objectKey;
    }

    public String getFileUrl() {
        return objectKey;
    }

    public String getUrl() {
        return objectKey;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPath() {
        return localPath;
    }
}
