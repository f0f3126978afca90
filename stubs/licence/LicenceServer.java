package licence;

/**
 * Stand-in for the vendor's licence server (authorization, activation, version and update checks,
 * trial status). It refuses every request.
 */
public class LicenceServer {

    /**
     * The reply to any request: not authorized.
     */
    public static String request(String action) {
        return "{\"ISOK\":0,\"MSG\":\"The authorization server refused the request.\"}";
    }

    /**
     * The script's trial status: 204, no trial for this device.
     */
    public static int scriptStatus() {
        return 204;
    }
}
