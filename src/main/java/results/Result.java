package results;

/**
 * The outcome of an operation, handed to an {@link app.callbacks.ResultListener}.
 */
public class Result {
}
