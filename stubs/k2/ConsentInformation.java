// Stand-in for the consent SDK's consent information (no consent server here): the update
// finishes at once on the main looper, without an error, and ads may then be requested.
package k2;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class ConsentInformation {
    public boolean updated;

    public void update(Consumer<b_2> done) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            done.accept(null);
        });
    }

    /** Whether ads may be requested. */
    public boolean a() {
        return updated;
    }
}
