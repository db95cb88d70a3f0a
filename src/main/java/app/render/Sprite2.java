/*
 * Base for textured quads drawn with OpenGL ES 2.0. Each draw picks texture coordinates from the
 * renderer's buffer arrays by the type and animType ordinals and the current frameIndex. It steps
 * time-throttled frame animation and per-draw effects on rotation, stretch or color, then builds
 * the matrices and draws six vertices. The renderer's shadowLevel, viewMatrix and mvpMatrix are
 * shared scratch state, so draw must run on the thread holding the GL context, with the program
 * and handles already set up.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import enums.Ordinals;

public abstract class Sprite2 {
    public int textureId;
    public int type;
    public int animType;
    public float posX = 0;
    public float posY = 0;
    public float offsetX = 0;
    public float height = 0;
    public float width  = 0;
    /**
     * Added to width and height when scaling; for type ordinal 0 both grow by stretchStep on every
     * draw.
     */
    public float stretchX = 0;
    public float stretchY = 0;
    public float stretchStep = 0.02F;
    public int frames = 1;
    public float rotation = 0;
    public float scrollSpeed;
    /**
     * In degrees; drives the sine swing of animType ordinals 14 and 15, wrapping after 360.
     */
    public float angle = 0;     // rotation angle
    public float startScale = 0;
    public boolean forward = true;//animation direction
    /**
     * For animType ordinal 8: true raises color[0], false lowers it.
     */
    public boolean reverse = false;
    /**
     * uptimeMillis of the last frame step; the next step needs more than 20 or 40 ms after it,
     * depending on type.
     */
    public long lastFrameTime; //FPS limit
    /**
     * A float, but truncated by a byte cast whenever it indexes a buffer: 7.0 gives 7.
     */
    public float frameIndex = 0;//current animation frame
    /**
     * RGBA passed to the color attribute as one constant value for every vertex.
     */
    public float[] color = {1,1,1,1};//color manipulation

    /**
     * Gates frame stepping for type ordinal 1 only.
     */
    public boolean autoPlay = true;
    /**
     * Scratch matrix, reused only on draws that have a rotation.
     */
    public final float[] rotationMatrix = new float[16];
    public boolean enabled = false;
    /**
     * When false, nothing is drawn; type ordinal 0 clears it after its last frame.
     */
    public boolean active = true;
    public final float[] modelMatrix = new float[16];

    public void draw(GameRenderer renderer) {
        if (!active) return;       // chcípni, sprito...
        // A negative width hides the sprite without deactivating it.
        if (width<0) return;       // unvisible!!!
        // aktuální texturu ber od rodiče...
        if (renderer.shadowLevel != textureId) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            renderer.shadowLevel = textureId;
        }

        GLES20.glVertexAttrib4f(renderer.colorHandle,color[0],color[1],color[2],color[3]);

        switch(Ordinals.ordinal(this.type)){
            // In type ordinal 1, animTypes 3, 4 and 6 index a buffer by frame, while 5, 7 and 8
            // use one fixed buffer and animate rotation or color instead.
            case 1:
                switch(Ordinals.ordinal(this.animType)){
                    case 3:
                        renderer.frameBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.frameBuffers[(byte)this.frameIndex] );
                        break;
                    case 4:
                        renderer.frameBuffers2[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.frameBuffers2[(byte)this.frameIndex]);
                        break;
                    case 5:
                        renderer.colorBuffer.position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.colorBuffer);
                        rotation+=scrollSpeed;
                        break;
                    case 6 :
                        renderer.normalBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.normalBuffers[(byte)this.frameIndex] );
                        break;
                    case 7:
                        renderer.ballTexCoordBuffer.position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.ballTexCoordBuffer);
                        rotation+=scrollSpeed;
                        break;
                    case 8:
                        renderer.tileBuffer2.position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.tileBuffer2);
                        // color[0] starts at 1 and moves by 0.01 per draw. It falls first because
                        // reverse starts false, turns once it drops below -1, and turns again once
                        // it passes 1.
                        if(reverse){
                            color[0]+=0.01F;
                        }else{
                            color[0]-=0.01F;
                        }
                        if(color[0]>1){
                            reverse = false;
                        }else if(color[0]<-1){
                            reverse = true;
                        }
                        break;
                }
                if(autoPlay){
                    // Ping-pong stepping: from 0 the index climbs to 8, where 8 > 7 flips it, then
                    // falls to 0 and flips again, so buffers read by frame need nine entries.
                    if(SystemClock.uptimeMillis() > lastFrameTime + 40){
                        this.frameIndex = forward ? this.frameIndex + 1 : this.frameIndex - 1;
                        lastFrameTime = SystemClock.uptimeMillis();
                        if(frameIndex > 7 || frameIndex <= 0){
                            forward = !forward;
                        }
                    }
                }
                break;
            case 4:
                renderer.edgeBuffers[(byte)this.frameIndex].position(0);
                GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.edgeBuffers[(byte)this.frameIndex]);
                // Types 4, 5 and 6 loop frames 0 to 15, one step per draw that comes more than 20
                // ms after the last step.
                if(SystemClock.uptimeMillis() > lastFrameTime + 20){
                    this.frameIndex += 1;
                    lastFrameTime = SystemClock.uptimeMillis();
                    if(frameIndex > 15){
                        this.frameIndex = 0;
                    }
                }
                break;
            case 5:
                renderer.iconBuffers[(byte)this.frameIndex].position(0);
                GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.iconBuffers[(byte)this.frameIndex]);
                if(SystemClock.uptimeMillis() > lastFrameTime + 20){
                    this.frameIndex += 1;
                    lastFrameTime = SystemClock.uptimeMillis();
                    if(frameIndex > 15){
                        this.frameIndex = 0;
                    }
                }
                break;
            case 6:
                switch (Ordinals.ordinal(this.animType)){
                    case 9: renderer.pathBuffers5[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.pathBuffers5[(byte)this.frameIndex]);
                        break;
                    case 10:
                        renderer.letterBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT,false,0,renderer.letterBuffers[(byte)this.frameIndex]);
                        break;
                    case 11:
                        renderer.cornerBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.cornerBuffers[(byte)this.frameIndex]);
                        break;
                    case 12:
                        renderer.numberBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.numberBuffers[(byte)this.frameIndex]);
                        break;
                    case 13:
                        renderer.colorBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.colorBuffers[(byte)this.frameIndex]);
                        break;
                    case 14:
                        renderer.tileBuffers[8].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.tileBuffers[8]);
                        // Swings between -30 and 30 degrees, so angle 90 gives 30; angle rises 4
                        // per draw and resets to 0 once it passes 360.
                        rotation = (float)(30f*Math.sin((float) Math.toRadians(angle)));
                        angle+=4;
                        if(angle > 360){
                            angle = 0;
                        }
                        break;
                    case 15:
                        renderer.edgeBuffer2.position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.edgeBuffer2);
                        // Stretch stays between 0 and 1/30 (about 0.033), peaking at angle 90 and
                        // 270.
                        stretchX = (float)Math.abs(Math.sin((float) Math.toRadians(angle))/30f);
                        stretchY = (float)Math.abs(Math.sin((float) Math.toRadians(angle))/30f);
                        angle+=4;
                        if(angle > 360){
                            angle = 0;
                        }
                        break;
                }
                if(SystemClock.uptimeMillis() > lastFrameTime + 20){
                    this.frameIndex += 1;
                    lastFrameTime = SystemClock.uptimeMillis();
                    if(frameIndex > 15){
                        this.frameIndex = 0;
                    }
                }
                break;
            // frameIndex is never advanced here for these types; it stays wherever it was set.
            case 2:case 3:
                renderer.tileBuffers[(byte)this.frameIndex].position(0);
                GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.tileBuffers[(byte)this.frameIndex]);
                break;
            case 0:
                // Growth is per draw call, not per millisecond, so it follows the frame rate;
                // bonus mode freezes it.
                if(!GameRenderer.isBonusMode){
                    this.stretchX+=this.stretchStep;
                    this.stretchY+=this.stretchStep;
                }
                switch(Ordinals.ordinal(this.animType)){
                    case 1: renderer.bulletBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.bulletBuffers[(byte)this.frameIndex] );
                        break;
                    case 2:renderer.bombBuffers[(byte)this.frameIndex].position(0);
                        GLES20.glVertexAttribPointer(renderer.texCoordHandle,2,GLES20.GL_FLOAT, false, 0, renderer.bombBuffers[(byte)this.frameIndex] );
                        break;
                }


                if(SystemClock.uptimeMillis() > lastFrameTime + 20){
                    this.frameIndex += 1;
                    lastFrameTime = SystemClock.uptimeMillis();
                    // Plays only once: after frame 15 the sprite resets its index and stops
                    // drawing, so it lasts at least 16 steps of more than 20 ms each.
                    if(frameIndex > 15){
                        this.frameIndex = 0;
                        this.active = false;
                    }
                }
                break;
        }
        // Three floats per vertex from uvRectV3 feed the attribute at GameRenderer.frameCounter;
        // the six vertices drawn below read from it.
        GLES20.glVertexAttribPointer(GameRenderer.frameCounter,3,GLES20.GL_FLOAT, false, 0, renderer.uvRectV3 );

        // With a rotation, the matrix is translate × scale × rotate, so the quad turns about its
        // own origin before it is sized and placed. Without one, translate × scale is written
        // straight into viewMatrix.
        if(rotation != 0){
            Matrix.setIdentityM(modelMatrix, 0);
            Matrix.translateM(modelMatrix, 0, this.posX, this.posY, 0);
            Matrix.scaleM(modelMatrix, 0, width+stretchX, height+stretchY, 1f);

            Matrix.setRotateM(rotationMatrix, 0, rotation, 0, 0, 1.0f);
            Matrix.multiplyMM(renderer.viewMatrix, 0, this.modelMatrix, 0, rotationMatrix, 0);
        }else{
            Matrix.setIdentityM(renderer.viewMatrix, 0);
            Matrix.translateM(renderer.viewMatrix, 0, this.posX, this.posY, 0);
            Matrix.scaleM(renderer.viewMatrix, 0, this.width+stretchX, this.height+stretchY, 1f);
        }
        // Combines renderer.modelMatrix with the sprite matrix, then the projection, into the mvp
        // uniform the shader reads.
        Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.modelMatrix, 0, renderer.viewMatrix, 0);
        Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.projectionMatrix, 0, renderer.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(renderer.mvpMatrixHandle, 1, false, renderer.mvpMatrix, 0);
        // Six vertices from index 0, read as two triangles that form the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
    }
}
