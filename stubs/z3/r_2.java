// Stand-in for the ads SDK's client singleton (not served): d the instance, c its flag reader.
package z3;

import com.google.android.gms.internal.ads.pf;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final pf c = new pf();
}
