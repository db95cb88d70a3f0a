/*
 * Maps atlas names to BitmapTexture; getTexture returns null for an unknown name.
 */
package app.render;

import java.util.HashMap;

/**
 * The textures loaded for the renderer, by atlas name.
 */
public final class RenderConfig {
    public final HashMap textures = new HashMap();

    public BitmapTexture getTexture(String name) {
        return (BitmapTexture) textures.get(name);
    }
}
