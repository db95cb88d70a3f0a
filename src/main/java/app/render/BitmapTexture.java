/*
 * Pairs an atlas name with the GL texture id that GameRenderer.loadAtlas generated for it.
 */
package app.render;

/**
 * An atlas image uploaded to GL, with its texture handles.
 */
public final class BitmapTexture {
    public final String name;
    public final int[] handles;

    public BitmapTexture(String name, int[] handles) {
        this.name = name;
        this.handles = handles;
    }
}
