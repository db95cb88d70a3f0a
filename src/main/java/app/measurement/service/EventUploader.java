/*
 * Records an upload pass as text instead of sending anything. Each method appends one entry to
 * journal that names its step and its arguments, in call order.
 */
package app.measurement.service;

import java.util.ArrayList;
import java.util.List;

/** Runs the steps of an upload pass for the measurement app and keeps a journal of each step taken. */
public final class EventUploader {
    public final MeasurementApp app;
    public final List<String> journal = new ArrayList<>();

    public EventUploader(MeasurementApp app) {
        this.app = app;
    }

    public void prepare(ServiceRequest request) {
        journal.add("prepare " + request.appId);
    }

    public void refresh(boolean force, long delay) {
        journal.add("refresh " + force + " " + delay);
    }

    public static void process(EventUploader uploader, ServiceRequest request, long timestamp, boolean upload, boolean force) {
        // Example: process(u, new ServiceRequest("a"), 5, true, false) appends "process a 5 true
        // false".
        uploader.journal.add("process " + request.appId + " " + timestamp + " " + upload + " " + force);
    }

    public static void complete(EventUploader uploader, ServiceRequest request, ServiceRequest next) {
        // A null next is written as the word null.
        uploader.journal.add("complete " + request.appId + " " + (next == null ? null : next.appId));
    }
}
