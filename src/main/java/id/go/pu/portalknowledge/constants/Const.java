package id.go.pu.portalknowledge.constants;

/**
 * Values the whole app shares. Requests go to the system property "portal.api" when it is set, so
 * a run can point the app at another server, else to URL_API.
 */
public interface Const {
    String URL_API = "https://files.example/portal_knowledge/api/";

    static String url(String path) {
        return System.getProperty("portal.api", URL_API) + path;
    }
}
