// Stand-in for the measurement library's AppMeasurementDynamiteService: holds the app it serves (null before one is attached).
package com.google.android.gms.measurement.internal;

import app.measurement.service.MeasurementApp;

public class AppMeasurementDynamiteService {
    public MeasurementApp w;
}
