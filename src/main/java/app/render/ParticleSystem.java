/*
 * Keeps a pool of particle sprites that draw in list order and are recycled by spawn instead of
 * being created per effect.
 */
package app.render;

import java.util.Vector;

public final class ParticleSystem extends Sprite2 {
    public final Vector particles = new Vector();

    @Override // app.render.Sprite2
    public final void draw(GameRenderer gameRenderer) {
        Vector vector = this.particles;
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            ((Sprite2) vector.get(i)).draw(gameRenderer);
        }
    }

    /**
     * Reactivates the first inactive particle at the given point with a fresh random scale and
     * frame. If every particle is active, the call does nothing, so the pool size caps how many
     * particles are live.
     */
    public final void spawn(float x, float y, int animType) {
        Vector vector = this.particles;
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            Sprite2 particle = (Sprite2) vector.get(i);
            if (!particle.active) {
                particle.active = true;
                particle.enabled = false;
                particle.posX = x;
                particle.posY = y;
                particle.rotation = 0.0f;
                // The start scale is random between 0.1 and 0.6, and the frame index is a float
                // between 0 and 14, so that particles spawned together look different.
                particle.startScale = GameUtils.randomRange(0.1f, 0.6f);
                particle.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                particle.animType = animType;
                particle.stretchX = 0.0f;
                particle.stretchY = 0.0f;
                particle.height = 0.09f;
                particle.width = 0.09f;
                particle.frameIndex = GameUtils.randomRange(0.0f, (float) 14);
                return;
            }
        }
    }

    /**
     * Inserting at an index shifts the later particles, which changes the draw order.
     */
    public final void insert(int i, AtlasSprite atlasSprite2) {
        this.particles.add(i, atlasSprite2);
    }

    public final void add(AtlasSprite atlasSprite2) {
        this.particles.add(atlasSprite2);
    }
}
