/*
 * Plain holder for one score entry: score, nick, time, version, country.
 */
package app.render;

public final class ScoreRecord {
    public Integer score;
    public String nick;
    public long time;
    public String version;
    public String country;
}
