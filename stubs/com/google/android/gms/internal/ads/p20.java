// Stand-in for the ads SDK's listener set (not served): u1 hands it an event; the events are kept
// in the order they came.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class p20 {
    public final List<Object> events = new ArrayList<>();

    public synchronized void u1(Object event) {
        events.add(event);
    }
}
