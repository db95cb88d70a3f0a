/*
 * Builds an animated sprite at the given position and size, taking its texture from the
 * "gameatlas" entry of the renderer's texture map.
 */
package app.render;

import java.util.HashMap;

import enums.Ordinals;

public final class AtlasSprite extends Sprite2 {


    /**
     * from Atlas texture
     */
    public AtlasSprite(GameRenderer renderer, int entityKind, int animKind, float posX, float posY, float width, float height, int length) {
        super();
        this.offsetX = 0f;
        this.frames = length;
        this.posX = posX;
        this.posY = posY;
        this.height = height;
        this.width = width;
        // A random value between -3 and 3; Sprite2 adds it to rotation on each draw for animType
        // ordinals 5 and 7.
        this.scrollSpeed = GameUtils.randomRange(-3.0f,3.0f);
        this.type = entityKind;
        this.animType = animKind;
        switch (Ordinals.ordinal(entityKind)){
            case 0:case 1:case 2:case 3:case 4:case 5:case 6:
                // Only kinds with ordinal 0–6 get a texture; any other kind keeps textureId at 0.
                this.textureId = ((BitmapTexture) ((HashMap) renderer.renderConfig.textures).get("gameatlas")).handles[0];
                break;
        }
    }
}
