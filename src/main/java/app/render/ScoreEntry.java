/*
 * One score row. It is Serializable so that entry lists can travel in a Bundle.
 */
package app.render;

import java.io.Serializable;

public final class ScoreEntry implements Serializable {
    public String country;
    public String name;
    public long score;
    public String date;
    public String time;
}
