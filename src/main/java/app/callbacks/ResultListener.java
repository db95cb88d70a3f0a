/*
 * Single-method callback contract through which a Result is passed to implementers.
 */
package app.callbacks;

import results.Result;

public interface ResultListener {
    void onResult(Result result);
}
