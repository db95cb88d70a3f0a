package app.render;

/**
 * What the tilt listener feeds: the activity that holds the tilt values.
 */
public interface SensorTarget {
}
