/*
 * Draws the title screen with OpenGL ES 2.0 and maps touches on it to title sprites.
 * onSurfaceCreated builds one shader program, uploads five atlas bitmaps into renderConfig, and
 * builds the title sprite group and a pool of 20 stars. onSurfaceChanged sets an orthographic
 * projection whose x range follows the aspect ratio. While the static gameState is 2, onDrawFrame
 * draws the title and spawns stars. The many FloatBuffer fields hold texture coordinates for atlas
 * cells or animation frames; they are built once, when the renderer is constructed.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import cz.komurka.space.wars.R;

/**
 * Draws the game's sprites. Texture coordinates are cells of a 8 x 8 grid over an atlas, and the
 * animation strips rows of a 16 x 16 grid; gameState 2 is the title screen.
 */
public final class GameRenderer implements GLSurfaceView.Renderer {
    /**
     * SIActivity sets this to 1 when a game starts, 2 on the title screen and 6 at game over;
     * onDrawFrame draws only in state 2.
     */
    public static int gameState;
    public static boolean isBonusMode;
    /** Handle of the vertex position attribute. */
    public static int frameCounter;
    /**
     * Locations in the one shader program, read in onSurfaceCreated after linking; they stay 0
     * until then.
     */
    public int colorHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    /** The texture id bound last. */
    public int shadowLevel;
    /**
     * Column-major 4 x 4 matrices as android.opengl.Matrix uses them; onSurfaceChanged fills
     * projectionMatrix and resets modelMatrix to identity.
     */
    public final float[] modelMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final RenderConfig renderConfig = new RenderConfig();
    /**
     * Surface width over height, 1 until onSurfaceChanged runs; the visible x range is
     * -ratio..ratio and y is -1..1.
     */
    public float ratio = 1.0f;
    /**
     * Null until onSurfaceCreated builds it, which is why onDrawFrame checks it.
     */
    public SpriteGroup title;
    public final ParticleSystem stars = new ParticleSystem();
    public final Context context;

    /**
     * Two triangles over the square -1..1 at z 0: top-left, bottom-left, bottom-right, then
     * top-left, bottom-right, top-right. rect lists texture corners in the same order, so v0 lands
     * on the top edge.
     */
    public final FloatBuffer uvRectV3 = floats(-1, 1, 0, -1, -1, 0, 1, -1, 0, -1, 1, 0, 1, -1, 0, 1, 1, 0);
    public final FloatBuffer normalBuffer = rect(0, 0, 1, 1);
    public final FloatBuffer colorBuffer = cell(0);
    public final FloatBuffer ballTexCoordBuffer = cell(1);
    public final FloatBuffer tileBuffer2 = cell(2);
    public final FloatBuffer edgeBuffer2 = cell(3);
    /**
     * These three are separate buffers whose coordinates equal those of cells 1, 2 and 3 above.
     */
    public final FloatBuffer texCoords0 = cell(1);
    public final FloatBuffer colorBuffer7 = cell(2);
    public final FloatBuffer colorBuffer8 = cell(3);
    public final FloatBuffer colorBuffer2 = cell(4);
    public final FloatBuffer checkerBuffer = cell(5);
    public final FloatBuffer colorBuffer4 = cell(6);
    public final FloatBuffer bracketBuffer = cell(7);
    public final FloatBuffer colorBuffer6 = cell(8);
    public final FloatBuffer shadowBuffer1 = cell(9);
    public final FloatBuffer frameBuffer = cell(10);
    public final FloatBuffer bufferK = cell(11);
    public final FloatBuffer lightBuffer = cell(12);
    public final FloatBuffer arrowBuffer = cell(13);
    public final FloatBuffer crossBuffer = cell(14);
    public final FloatBuffer bufferN = cell(15);
    public final FloatBuffer buildLayout3 = cell(16);
    public final FloatBuffer bufferO = cell(17);
    public final FloatBuffer bufferP = cell(18);
    public final FloatBuffer bufferQ = cell(19);
    public final FloatBuffer bufferR = cell(20);
    public final FloatBuffer buildLayout1 = cell(21);
    public final FloatBuffer buildLayout2 = cell(22);
    public final FloatBuffer doorBuffer = cell(23);
    public final FloatBuffer bonusBuffer = cell(24);
    public final FloatBuffer borderBuffer = cell(25);
    public final FloatBuffer cornerBuffer = cell(27);
    public final FloatBuffer dropBuffer = cell(28);
    public final FloatBuffer statueBuffer = cell(29);
    public final FloatBuffer statueBuffer1 = cell(30);
    public final FloatBuffer statueBuffer2 = cell(31);
    public final FloatBuffer statueBuffer3 = cell(32);
    public final FloatBuffer statueBuffer4 = cell(33);
    public final FloatBuffer statueBuffer5 = cell(34);
    public final FloatBuffer doorBuffer3 = cell(35);
    public final FloatBuffer gridVertexBuffer = cell(36);
    public final FloatBuffer buildSmallGrid = cell(37);
    public final FloatBuffer buildWideLayout = cell(38);
    public final FloatBuffer buildStackedLayout = cell(39);
    public final FloatBuffer backgroundBuffer = cell(40);
    public final FloatBuffer colorBuffer3 = cell(41);
    public final FloatBuffer vertexBuffer = cell(43);
    public final FloatBuffer edgeBuffer1 = cell(44);
    public final FloatBuffer uiBuffer = cell(45);
    public final FloatBuffer uiBuffer2 = cell(46);
    public final FloatBuffer uiBuffer1 = cell(47);
    public final FloatBuffer bufferL = cell(48);
    public final FloatBuffer bufferM = cell(49);
    public final FloatBuffer buildLayout5 = cell(50);
    public final FloatBuffer buildLayout4 = cell(51);
    public final FloatBuffer boneIndexBuffer = cell(52);
    public final FloatBuffer boneIndexBuffer1 = cell(53);
    public final FloatBuffer buildLayout8 = cell(54);
    public final FloatBuffer boneWeightBuffer1 = cell(55);
    public final FloatBuffer boneWeightBuffer = cell(56);
    public final FloatBuffer cubeVertexBuffer = cell(57);
    public final FloatBuffer cubeTexCoordBuffer = cell(58);
    public final FloatBuffer ballVertexBuffer = cell(59);
    public final FloatBuffer quadVertexBuffer = cell(60);
    public final FloatBuffer colorBuffer5 = cell(61);
    public final FloatBuffer drawOrderBuffer = cell(62);
    /**
     * cell wraps at 64, so these five repeat the squares of cells 0 to 4.
     */
    public final FloatBuffer uvRectT0 = cell(63);
    public final FloatBuffer uvRectU0 = cell(64);
    public final FloatBuffer uvRectV0 = cell(65);
    public final FloatBuffer infoTouchBuffer = cell(66);
    public final FloatBuffer uvRectW0 = cell(67);
    public final FloatBuffer uvRectX0 = cell(68);
    /**
     * Rows 0 to 14 of the 16 x 16 grid, 16 frames each.
     */
    public final FloatBuffer[] frameBuffers = strip(0);
    public final FloatBuffer[] frameBuffers2 = strip(1);
    public final FloatBuffer[] normalBuffers = strip(2);
    public final FloatBuffer[] edgeBuffers = strip(3);
    public final FloatBuffer[] iconBuffers = strip(4);
    public final FloatBuffer[] pathBuffers5 = strip(5);
    public final FloatBuffer[] letterBuffers = strip(6);
    public final FloatBuffer[] cornerBuffers = strip(7);
    public final FloatBuffer[] numberBuffers = strip(8);
    public final FloatBuffer[] colorBuffers = strip(9);
    public final FloatBuffer[] tileBuffers = strip(10);
    public final FloatBuffer[] bulletBuffers = strip(11);
    public final FloatBuffer[] bombBuffers = strip(12);
    public final FloatBuffer[] auxBuffers = strip(13);
    public final FloatBuffer[] digitBuffers = strip(14);

    public GameRenderer(Context context) {
        this.context = context;
    }

    /**
     * Copies the values into a direct buffer in native byte order, 4 bytes per float, as GL needs.
     * The position is reset to 0 so reading starts at the first value; for example, a rect is 12
     * floats, or 48 bytes.
     */
    static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Two triangles over the part u0..u1, v0..v1 of a texture, in the order of uvRectV3. */
    static FloatBuffer rect(float u0, float v0, float u1, float v1) {
        return floats(u0, v0, u0, v1, u1, v1, u0, v0, u1, v1, u1, v0);
    }

    /**
     * Takes column index % 8 and row index / 8 % 8, each 0.125 wide. Example: cell(13) gives u
     * 0.625 and v 0.125, so it covers 0.625..0.75 by 0.125..0.25; cell(64) wraps to the square of
     * cell(0).
     */
    static FloatBuffer cell(int index) {
        float u = (index % 8) / 8f, v = (index / 8 % 8) / 8f;
        return rect(u, v, u + 0.125f, v + 0.125f);
    }

    /**
     * Frame i spans i/16 to (i+1)/16 across and row/16 to (row+1)/16 down; for example,
     * strip(2)[3] covers 0.1875..0.25 by 0.125..0.1875.
     */
    static FloatBuffer[] strip(int row) {
        FloatBuffer[] frames = new FloatBuffer[16];
        for (int i = 0; i < 16; i++) {
            frames[i] = rect(i / 16f, row / 16f, (i + 1) / 16f, (row + 1) / 16f);
        }
        return frames;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Black background with standard alpha blending, so texels with alpha below 1 let what
        // lies beneath show through.
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The vertex shader applies uMVPMatrix and passes the texture coordinate and colour on.
        // The fragment shader multiplies that colour by the texture sample, so a white vertex
        // colour draws the texture unchanged.
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, GameUtils.compileShader(
                "uniform mat4 uMVPMatrix; attribute vec4 aPosition; attribute vec2 aTexCoord; attribute vec4 aColor;"
                + " varying vec2 vTexCoord; varying vec4 vColor;"
                + " void main() { vTexCoord = aTexCoord; vColor = aColor; gl_Position = uMVPMatrix * aPosition; }",
                GLES20.GL_VERTEX_SHADER));
        GLES20.glAttachShader(program, GameUtils.compileShader(
                "precision mediump float; uniform sampler2D uTexture; varying vec2 vTexCoord; varying vec4 vColor;"
                + " void main() { gl_FragColor = vColor * texture2D(uTexture, vTexCoord); }",
                GLES20.GL_FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);
        // Looked up after glLinkProgram, which assigns the locations; the names must match the
        // shader sources above.
        frameCounter = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        colorHandle = GLES20.glGetAttribLocation(program, "aColor");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // Each call binds its new texture, so the waitplease atlas is left bound to GL_TEXTURE_2D
        // afterwards.
        loadAtlas("loading", R.drawable.loading);
        loadAtlas("titleatlas", R.drawable.titleatlas);
        loadAtlas("gameatlas", R.drawable.gameatlas);
        loadAtlas("infoatlas", R.drawable.infoatlas);
        loadAtlas("waitplease", R.drawable.waitplease);
        shadowLevel = 0;
        // Order matters: titleButtonAt tests children from the last one added down and never tests
        // index 0, the TitleStars backdrop. Positions are in view units.
        title = new SpriteGroup();
        title.add(new RectSprite(this, TextureId.TitleStars, 0, 0, 4, 2));
        title.add(new RectSprite(this, TextureId.TitleLogo, 0, 0.5f, 1.6f, 0.5f));
        title.add(new RectSprite(this, TextureId.TitleTouch, 0, -0.3f, 1.2f, 0.2f));
        title.add(new RectSprite(this, TextureId.BtnInfo, -1.2f, -0.8f, 0.3f, 0.3f));
        title.add(new RectSprite(this, TextureId.BtnTrollBox, -0.8f, -0.8f, 0.3f, 0.3f));
        title.add(new RectSprite(this, TextureId.BtnExit, 1.2f, -0.8f, 0.3f, 0.3f));
        // Cleared first because GLSurfaceView calls onSurfaceCreated again after the GL context is
        // lost, and the pool must stay at 20 stars.
        stars.particles.clear();
        for (int i = 0; i < 20; i++) {
            AtlasSprite star = new AtlasSprite(this, 1, 2, 0, 0, 0.09f, 0.09f, 16);
            star.active = false;
            stars.add(star);
        }
    }

    /** Uploads one atlas image as a texture under its name. */
    void loadAtlas(String name, int resourceId) {
        // Generates a texture id, binds it and sets linear filtering for both shrinking and
        // enlarging, so the upload below goes to this texture.
        int[] handles = new int[1];
        GLES20.glGenTextures(1, handles, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, handles[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // GL now holds the pixels, so the Java bitmap is freed right away.
        bitmap.recycle();
        // Keyed by name; loading the same name again replaces the entry.
        renderConfig.textures.put(name, new BitmapTexture(name, handles));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Cast before dividing so integer division does not truncate. Example: 1920 x 1080 gives
        // 1.78, so x runs from -1.78 to 1.78 while y stays -1..1 and squares stay square.
        ratio = (float) width / height;
        Matrix.orthoM(projectionMatrix, 0, -ratio, ratio, -1, 1, -1, 1);
        Matrix.setIdentityM(modelMatrix, 0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Each frame starts cleared to black; outside the title screen nothing more is drawn here.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (gameState == 2 && title != null) {
            title.draw(this);
            // Offers one new star per frame at a random point inside the visible area.
            stars.spawn(GameUtils.randomRange(-ratio, ratio), GameUtils.randomRange(-1, 1), 2);
            stars.draw(this);
        }
    }

    /**
     * The title sprite under a touch at (x, y) in pixels of a width x height view, or null.
     */
    public TextureId titleButtonAt(float x, float y, int width, int height) {
        // Converts pixels to view units: x maps 0..width to -ratio..ratio, and y is flipped
        // because pixel y grows downward. Example: in a 1000 x 500 view (ratio 2), a touch at
        // (250, 125) gives nx -1 and ny 0.5.
        float nx = (x / width * 2 - 1) * ratio, ny = 1 - y / height * 2;
        // Walks down to index 1 only, so where sprites overlap the later one wins, and the
        // backdrop is never returned.
        for (int i = title.children.size() - 1; i > 0; i--) {
            Sprite sprite = title.get(i);
            // A sprite is hit when the point lies within scaleX of its x and scaleY of its y. The
            // kind returned may also be TitleLogo or TitleTouch, which are not buttons.
            if (Math.abs(nx - sprite.x) <= sprite.scaleX && Math.abs(ny - sprite.y) <= sprite.scaleY) {
                return sprite.kind;
            }
        }
        return null;
    }
}
