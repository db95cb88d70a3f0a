/*
 * Carries the appId that EventUploader writes into each journal line.
 */
package app.measurement.service;

/** One request to the measurement service, named by the app it is for. */
public final class ServiceRequest {
    public final String appId;

    public ServiceRequest(String appId) {
        this.appId = appId;
    }
}
