/*
 * Sets up a Sprite at a position with its pivot and scale at half its size, then loads the texture
 * for the given kind.
 */
package app.render;

public final class RectSprite extends Sprite {

    public RectSprite(GameRenderer renderer, TextureId type, float posX, float posY, float width, float height) {
        super();
        this.x = posX;
        this.y = posY;
        //nastavení počátku rotací doprostřed
        this.pivotY = width/2;
        this.pivotX = height/2;
        //výchozí hodnoty měřítka
        this.scaleX = width/2;
        this.scaleY = height/2;
        this.kind = type;
        loadTexture(renderer);
    }

    /**
     * Sets exactly the same fields as the constructor above.
     */
    public RectSprite(GameRenderer renderer, TextureId type, float posX, float posY, float width, float height, int move) {
        super();
        this.x = posX;
        this.y = posY;
        //nastavení počátku rotací doprostřed
        this.pivotY = width/2;
        this.pivotX = height/2;
        //výchozí hodnoty měřítka
        this.scaleX = width/2;
        this.scaleY = height/2;
        this.kind = type;
        loadTexture(renderer);
    }
}
