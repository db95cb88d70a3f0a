// Stand-in for the ads SDK's future callback (not served): i gets the result, y the failure.
package com.google.android.gms.internal.ads;

public interface rv0 {
    void i(Object result);

    void y(Throwable t);
}
