// Stand-in for the ads SDK's client configuration (not served).
package com.google.android.gms.internal.ads;

public final class lr {
}
