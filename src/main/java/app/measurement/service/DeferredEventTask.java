/*
 * Runs one deferred pass over a request: it prepares the request, may refresh the owner, processes
 * the request at the stored timestamp, then completes it together with the second request. Every
 * input is a final field set in the constructor, so a run uses the values given at construction.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.z6_2;

public final class DeferredEventTask implements Runnable {
    public final ServiceRequest request;

    public final long delay;
    public final long timestamp;
    public final boolean forceUpdate;
    public final ServiceRequest secondRequest;
    public final EventUploader owner;

    public DeferredEventTask(EventUploader owner, ServiceRequest request, long delay, long timestamp, boolean forceUpdate, ServiceRequest secondRequest) {
        this.request = request;
        this.delay = delay;
        this.timestamp = timestamp;
        this.forceUpdate = forceUpdate;
        this.secondRequest = secondRequest;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.prepare(this.request);
        z6_2.a();
        // The refresh, with false and the stored delay, is skipped only when SKIP_REFRESH is
        // enabled; process and complete run in either case.
        if (!((MeasurementApp) this.owner.app).config.isEnabled(null, MeasurementFlags.SKIP_REFRESH)) {
            this.owner.refresh(false, this.delay);
        }
        EventUploader.process(this.owner, this.request, this.timestamp, true, this.forceUpdate);
        // complete runs after process, so it always follows processing of the same request.
        EventUploader.complete(this.owner, this.request, this.secondRequest);
    }
}
