/*
 * Wraps one code string; the no-argument constructor leaves it null.
 */
package id.go.pu.portalknowledge.models;

public class VersionCodeModel {
    String code;

    public VersionCodeModel(String code) {
        this.code = code;
    }

    public VersionCodeModel() {}

    public String getCode() {
        return code;
    }
}
