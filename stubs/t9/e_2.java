// Stand-in for kotlinx-coroutines' CancellableContinuationImpl (not served): f resumes it with a
// result (a kotlin.Result value), j cancels it; only the first of them counts.
package t9;

import java.util.concurrent.CancellationException;

public final class e_2 {
    public Object result;
    public boolean done;

    public void f(Object result) {
        if (done) {
            throw new IllegalStateException("Already resumed");
        }
        done = true;
        this.result = result;
    }

    public boolean j(Throwable cause) {
        if (done) {
            return false;
        }
        done = true;
        result = kotlin.ResultKt.createFailure(cause != null ? cause : new CancellationException("cancelled"));
        return true;
    }
}
