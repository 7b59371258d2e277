package chat;

/**
 * Which conversation is on screen: ChatActivity sets its session id while resumed and "" otherwise.
 * Messages arriving for that session are not counted as unread.
 */
public class ChatState {
    private static ChatState instance;

    public volatile String currentSessionId = "";

    public static synchronized ChatState getInstance() {
        if (instance == null) {
            instance = new ChatState();
        }
        return instance;
    }
}
