/*
 * Draws one textured quad with OpenGL ES 2.0 from the state a subclass keeps in public fields.
 * loadTexture looks up one atlas texture by the ordinal of kind and stores its first handle in
 * textureId, so it has to run before draw and again whenever kind moves to a different atlas
 * group. draw binds that texture, picks a texture-coordinate buffer by the same ordinal and takes
 * vertex positions from one shared renderer buffer. It then builds a local matrix from position,
 * scale and angle according to posRefMode, combines it with the renderer's model and projection
 * matrices, and issues six vertices. The renderer's viewMatrix, mvpMatrix and shadowLevel are
 * shared by every sprite and are rewritten on each draw.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Each instance owns its own 16-float scratch arrays, so sprites drawn one after another never
 * overwrite each other's rotation or transform, while the combined matrices live on the renderer
 * and hold only the last sprite drawn.
 */
public abstract class Sprite {
   /**
    * Texture name passed to glBindTexture; it stays 0 until loadTexture assigns it from an atlas.
    */
   public int textureId;
   public float x = 0.0F;
   public float y = 0.0F;
   public float angle = 0.0F;
   /**
    * Selects how draw builds the local matrix: 0 is translate and scale, 1 adds rotation, 2
    * rotates about a fixed offset and ignores x and y; any other value leaves the renderer's
    * viewMatrix as the previous draw left it.
    */
   public int posRefMode;
   /**
    * Red, green, blue and alpha, passed together as one colour value for the whole quad; the
    * default (1, 1, 1, 1) is opaque white.
    */
   public float[] color;
   public boolean hidden;
   /**
    * When false, draw returns without touching any GL state.
    */
   public boolean visible;
   public float alpha;
   /**
    * Its ordinal, not the constant itself, drives both switches below, so inserting or reordering
    * TextureId constants silently changes which coordinates and which atlas a sprite gets.
    */
   public TextureId kind;
   public int frame;
   /**
    * Column-major 4x4 matrix in the android.opengl.Matrix layout, fully overwritten by setRotateM
    * in modes 1 and 2 before it is used.
    */
   public final float[] rotationMatrix;
   /**
    * A negative scaleX makes draw skip the sprite entirely; a negative scaleY does not, and
    * instead flips the quad vertically.
    */
   public float scaleX;
   public float scaleY;
   public float pivotX;
   public float pivotY;
   /**
    * Scratch matrix for modes 1 and 2, reset or rebuilt on every draw, so values left from an
    * earlier frame never leak in.
    */
   public final float[] transformMatrix;
   /**
    * Read only for kind ordinals 26 and 42, where it is truncated to int and then narrowed to byte
    * to pick an element of a buffer array; for example 3.7F gives element 3.
    */
   public float index;

   public Sprite() {
      this.posRefMode = 0;
      this.color = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
      this.hidden = false;
      this.visible = true;
      this.alpha = 0.0F;
      this.frame = 0;
      this.rotationMatrix = new float[16];
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.pivotX = 0.0F;
      this.pivotY = 0.0F;
      this.transformMatrix = new float[16];
   }

   /**
    * Draws six vertices in one glDrawArrays call. The shader attributes and uniforms come from
    * handles on the renderer, so the renderer's program has to be in use and its buffers built
    * before this runs.
    */
   public void draw(GameRenderer renderer) {
      // Both conditions are tested before any GL call, so a hidden or negatively scaled sprite
      // costs nothing and leaves the cached texture id as it was.
      if (this.visible && !(this.scaleX < 0.0F)) {
         // shadowLevel records the last texture bound through this path, so consecutive sprites on
         // the same atlas skip the rebind; the skip is correct only while every bind of
         // GL_TEXTURE_2D (3553) also updates that field.
         if (this.textureId != renderer.shadowLevel) {
            GLES20.glBindTexture(3553, this.textureId);
            renderer.shadowLevel = this.textureId;
         }

         // glVertexAttrib4f sets one generic attribute value rather than a per-vertex array, so
         // all six vertices get the same tint.
         GLES20.glVertexAttrib4f(renderer.colorHandle, this.color[0], this.color[1], this.color[2], this.color[3]);
         // Each branch points the texture-coordinate attribute at one buffer of two GL_FLOAT
         // (5126) values per vertex, tightly packed with stride 0.
         switch(this.kind.ordinal()) {
         // Ordinals 0 and 69 share the same coordinates, although loadTexture binds them to
         // different textures.
         case 0:
         case 69:
            // An NIO buffer handed to glVertexAttribPointer is read from its current position, so
            // rewinding to 0 makes GL read from the first coordinate even if something else
            // advanced the buffer.
            renderer.normalBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.normalBuffer);
            break;
         case 1:
            renderer.texCoords0.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.texCoords0);
            break;
         case 2:
            renderer.colorBuffer7.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer7);
            break;
         case 3:
            renderer.colorBuffer8.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer8);
            break;
         case 4:
            renderer.colorBuffer2.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer2);
            break;
         case 5:
            renderer.checkerBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.checkerBuffer);
            break;
         case 6:
            renderer.colorBuffer4.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer4);
            break;
         case 7:
            renderer.bracketBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bracketBuffer);
            break;
         case 8:
            renderer.colorBuffer6.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer6);
            break;
         case 9:
            renderer.shadowBuffer1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.shadowBuffer1);
            break;
         case 10:
            renderer.frameBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.frameBuffer);
            break;
         case 11:
            renderer.bufferK.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferK);
            break;
         case 12:
            renderer.lightBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.lightBuffer);
            break;
         case 13:
            renderer.arrowBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.arrowBuffer);
            break;
         case 14:
            renderer.crossBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.crossBuffer);
            break;
         case 15:
            renderer.bufferN.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferN);
            break;
         case 16:
            renderer.buildLayout3.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildLayout3);
            break;
         case 17:
            renderer.bufferO.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferO);
            break;
         case 18:
            renderer.bufferP.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferP);
            break;
         case 19:
            renderer.bufferQ.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferQ);
            break;
         case 20:
            renderer.bufferR.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferR);
            break;
         case 21:
            renderer.buildLayout1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildLayout1);
            break;
         case 22:
            renderer.buildLayout2.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildLayout2);
            break;
         case 23:
            renderer.doorBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.doorBuffer);
            break;
         case 24:
            renderer.bonusBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bonusBuffer);
            break;
         case 25:
            renderer.borderBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.borderBuffer);
            break;
         case 26:
            // The float index picks one buffer from an array, so kinds that share ordinal 26
            // differ only by index; the same element is rewound and then bound.
            renderer.auxBuffers[(byte)((int)this.index)].position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.auxBuffers[(byte)((int)this.index)]);
            break;
         case 27:
            renderer.cornerBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.cornerBuffer);
            break;
         case 28:
            renderer.dropBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.dropBuffer);
            break;
         case 29:
            renderer.statueBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.statueBuffer);
            break;
         case 30:
            renderer.statueBuffer1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.statueBuffer1);
            break;
         case 31:
            renderer.statueBuffer2.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.statueBuffer2);
            break;
         case 32:
            renderer.statueBuffer3.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.statueBuffer3);
            break;
         case 33:
            renderer.statueBuffer4.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.statueBuffer4);
            break;
         case 34:
            renderer.statueBuffer5.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.statueBuffer5);
            break;
         case 35:
            renderer.doorBuffer3.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.doorBuffer3);
            break;
         case 36:
            renderer.gridVertexBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.gridVertexBuffer);
            break;
         case 37:
            renderer.buildSmallGrid.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildSmallGrid);
            break;
         case 38:
            renderer.buildWideLayout.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildWideLayout);
            break;
         case 39:
            renderer.buildStackedLayout.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildStackedLayout);
            break;
         case 40:
            renderer.backgroundBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.backgroundBuffer);
            break;
         case 41:
            renderer.colorBuffer3.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer3);
            break;
         case 42:
            // Same indexed scheme as ordinal 26, but over a separate buffer array selected by
            // ordinal 42.
            renderer.digitBuffers[(byte)((int)this.index)].position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.digitBuffers[(byte)((int)this.index)]);
            break;
         case 43:
            renderer.vertexBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.vertexBuffer);
            break;
         case 44:
            renderer.edgeBuffer1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.edgeBuffer1);
            break;
         case 45:
            renderer.uiBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uiBuffer);
            break;
         case 46:
            renderer.uiBuffer2.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uiBuffer2);
            break;
         case 47:
            renderer.uiBuffer1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uiBuffer1);
            break;
         case 48:
            renderer.bufferL.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferL);
            break;
         case 49:
            renderer.bufferM.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.bufferM);
            break;
         case 50:
            renderer.buildLayout5.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildLayout5);
            break;
         case 51:
            renderer.buildLayout4.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildLayout4);
            break;
         case 52:
            renderer.boneIndexBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.boneIndexBuffer);
            break;
         case 53:
            renderer.boneIndexBuffer1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.boneIndexBuffer1);
            break;
         case 54:
            renderer.buildLayout8.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.buildLayout8);
            break;
         case 55:
            renderer.boneWeightBuffer1.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.boneWeightBuffer1);
            break;
         case 56:
            renderer.boneWeightBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.boneWeightBuffer);
            break;
         case 57:
            renderer.cubeVertexBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.cubeVertexBuffer);
            break;
         case 58:
            renderer.cubeTexCoordBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.cubeTexCoordBuffer);
            break;
         case 59:
            renderer.ballVertexBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.ballVertexBuffer);
            break;
         case 60:
            renderer.quadVertexBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.quadVertexBuffer);
            break;
         case 61:
            renderer.colorBuffer5.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.colorBuffer5);
            break;
         case 62:
            renderer.drawOrderBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.drawOrderBuffer);
            break;
         case 63:
            renderer.uvRectT0.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uvRectT0);
            break;
         case 64:
            renderer.uvRectU0.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uvRectU0);
            break;
         case 65:
            renderer.uvRectV0.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uvRectV0);
            break;
         case 66:
            renderer.infoTouchBuffer.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.infoTouchBuffer);
            break;
         case 67:
            renderer.uvRectW0.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uvRectW0);
            break;
         case 68:
            renderer.uvRectX0.position(0);
            GLES20.glVertexAttribPointer(renderer.texCoordHandle, 2, 5126, false, 0, renderer.uvRectX0);
            break;
         // An unmatched ordinal binds nothing new, so the texture-coordinate pointer from the
         // previous draw stays in effect.
         default:
            break;
         }

         // Vertex positions always come from the same buffer, with three floats per vertex,
         // whatever kind is; only the texture coordinates vary between sprites.
         GLES20.glVertexAttribPointer(GameRenderer.frameCounter, 3, 5126, false, 0, renderer.uvRectV3);
         GLES20.glEnableVertexAttribArray(GameRenderer.frameCounter);
         // Each mode writes the result into the renderer's viewMatrix, which is then used as the
         // innermost factor of the final matrix.
         switch(this.posRefMode) {
         case 0:
            // Mode 0 builds T(x, y) * S(scaleX, scaleY), so a local vertex (1, 1) with scale 2 at
            // (5, 0) lands at (7, 2); angle is ignored here.
            Matrix.setIdentityM(renderer.viewMatrix, 0);
            Matrix.translateM(renderer.viewMatrix, 0, this.x, this.y, 0.0F);
            Matrix.scaleM(renderer.viewMatrix, 0, this.scaleX, this.scaleY, 1.0F);
            break;
         case 1:
            // Mode 1 builds T * S * R, so vertices rotate first, then scale, then move; with angle
            // 90, scale (1, 2) and position (x, y), the local point (1, 0) becomes (0, 1), then
            // (0, 2), then (x, y + 2).
            Matrix.setIdentityM(this.transformMatrix, 0);
            Matrix.translateM(this.transformMatrix, 0, this.x, this.y, 0.0F);
            Matrix.scaleM(this.transformMatrix, 0, this.scaleX, this.scaleY, 1.0F);
            Matrix.setRotateM(this.rotationMatrix, 0, this.angle, 0.0F, 0.0F, 1.0F);
            Matrix.multiplyMM(renderer.viewMatrix, 0, this.transformMatrix, 0, this.rotationMatrix, 0);
            break;
         case 2:
            // rotates about the point (0, -2.25) before scaling
            Matrix.setIdentityM(this.transformMatrix, 0);
            // In mode 2 the scale is applied last to the vertex and x and y are never used, so the
            // quad stays at the local origin unless the renderer's modelMatrix moves it.
            Matrix.scaleM(this.transformMatrix, 0, this.scaleX, this.scaleY, 1.0F);
            Matrix.translateM(this.transformMatrix, 0, 0.0F, -2.25F, 0.0F);
            Matrix.setRotateM(this.rotationMatrix, 0, this.angle, 0.0F, 0.0F, 1.0F);
            // translateM post-multiplies, so the full product is S * T(0, -2.25) * R * T(0, 2.25);
            // tracing the point (0, -2.25) gives (0, 0), which stays (0, 0) after rotation and
            // returns to (0, -2.25) before scaling.
            Matrix.translateM(this.rotationMatrix, 0, 0.0F, 2.25F, 0.0F);
            Matrix.multiplyMM(renderer.viewMatrix, 0, this.transformMatrix, 0, this.rotationMatrix, 0);
         }

         // The sprite's local matrix is applied first, then the renderer's modelMatrix, then
         // projectionMatrix, giving projection * model * view in the final uniform.
         Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.modelMatrix, 0, renderer.viewMatrix, 0);
         Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.projectionMatrix, 0, renderer.mvpMatrix, 0);
         // The matrix is uploaded without transposition, matching the column-major layout that
         // android.opengl.Matrix produces.
         GLES20.glUniformMatrix4fv(renderer.mvpMatrixHandle, 1, false, renderer.mvpMatrix, 0);
         // Mode 4 is GL_TRIANGLES, so six vertices form two triangles that make one quad; the
         // position and texture-coordinate buffers each need at least six entries.
         GLES20.glDrawArrays(4, 0, 6);
      }

   }

   /**
    * Assigns textureId from a named atlas chosen by kind's ordinal and takes the first element of
    * that texture's handles. It must run again after kind changes to an ordinal in another group,
    * or draw keeps binding the old atlas.
    */
   public final void loadTexture(GameRenderer renderer) {
      switch(this.kind.ordinal()) {
      case 0:
         // Ordinal 0 alone uses the "loading" texture, while ordinal 69 uses "waitplease", even
         // though draw gives both of them the same coordinates.
         this.textureId = renderer.renderConfig.getTexture("loading").handles[0];
         break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
         // Ordinals 1 to 22 and 48 to 58 share this atlas, so switching a sprite between them
         // needs no new texture bind.
         this.textureId = renderer.renderConfig.getTexture("titleatlas").handles[0];
         break;
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
         // Ordinals 23 to 47 use this atlas; this range includes the two indexed ordinals, 26 and
         // 42.
         this.textureId = renderer.renderConfig.getTexture("gameatlas").handles[0];
         break;
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
         // Ordinals 59 to 68 use this atlas.
         this.textureId = renderer.renderConfig.getTexture("infoatlas").handles[0];
         break;
      case 69:
         this.textureId = renderer.renderConfig.getTexture("waitplease").handles[0];
         break;
      // An unmatched ordinal leaves textureId at its previous value, which is 0 on a sprite that
      // has never been loaded.
      default:
         break;
      }

   }
}
