package response;

/** Body of a payment-SDK config response. */
public class ConfigResult {

    private final String body;

    public ConfigResult(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
