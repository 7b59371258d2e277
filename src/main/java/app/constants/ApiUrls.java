package app.constants;

/** Addresses of the web pages the app links to, under the app's own API host. */
public final class ApiUrls {

    public static final String HOST = "https://www.apiv1.example";
    public static final String USER_AGREEMENT_URL = HOST + "/h5/agreement.html";
    public static final String PRIVACY_POLICY_URL = HOST + "/h5/privacy.html";
    public static final String agreementUrl = USER_AGREEMENT_URL;
    public static final String privacyPolicyUrl = PRIVACY_POLICY_URL;

    private ApiUrls() {
    }
}
