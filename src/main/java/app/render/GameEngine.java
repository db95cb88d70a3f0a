/*
 * Plain holder shared statically through SIActivity.gameEngine; gameOver writes all three fields.
 */
package app.render;

/**
 * The state of the game in play that outlives one game: games played, and the last game's
 * altitude and score.
 */
public final class GameEngine {
    public int gamesPlayed;
    public int altitude;
    public int score;
}
