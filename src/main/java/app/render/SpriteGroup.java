/*
 * Draws a list of child sprites as a single sprite, in the order they were added.
 */
package app.render;

import java.util.Vector;

public final class SpriteGroup extends Sprite {
    public final Vector children = new Vector();

    @Override // app.render.Sprite
    public final void draw(GameRenderer gameRenderer) {
        Vector vector = this.children;
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            ((Sprite) vector.get(i)).draw(gameRenderer);
        }
    }

    public final void add(RectSprite rectSprite) {
        this.children.add(rectSprite);
    }

    /**
     * Casts the stored child back to Sprite. An out-of-range index throws.
     */
    public final Sprite get(int i) {
        return (Sprite) this.children.get(i);
    }
}
