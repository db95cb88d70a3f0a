/*
 * Static helpers for the game: GL shader compilation, reading the last nickname from settings, URL
 * form encoding, a cached sensor check, server address rewriting and random floats. The static
 * fields are shared state: hasSensor fills sensorManager and its own cache, and the single
 * tiltListener writes into whatever activity holds.
 */
package app.render;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.Log;
import android.util.Pair;

import storage.DbHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public abstract class GameUtils  {
    /**
     * Set only by hasSensor, on its first call with a non-null context.
     */
    public static SensorManager sensorManager;
    public static SensorTarget activity;
    public static Boolean hasSensor;
    public static final TiltSensorListener tiltListener;
    /**
     * Base address of the score and chat server, from the server.base property; unset, the
     * addresses named in the code are used as they are.
     */
    public static String serverBase = System.getProperty("server.base");

    static {
        TiltSensorListener tiltSensorListener = new TiltSensorListener();
        tiltListener = tiltSensorListener;
    }

    /**
     * Returns a nonzero handle for source str of shader type i10, or throws. On a compile failure
     * the info log is written and the shader is deleted before the throw. Needs a current GL
     * context on the calling thread.
     */
    public static int compileShader(String str, int i10) {
        int glCreateShader = GLES20.glCreateShader(i10);
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, str);
            GLES20.glCompileShader(glCreateShader);
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
            if (compileStatus[0] == 0) {
                Log.e("ShaderHelper", "Error compiling shader: " + GLES20.glGetShaderInfoLog(glCreateShader));
                GLES20.glDeleteShader(glCreateShader);
                glCreateShader = 0;
            }
        }
        if (glCreateShader != 0) {
            return glCreateShader;
        }
        throw new RuntimeException("Error creating shader.");
    }

    public static String getLastNick(Context context) {
        DbHelper dbHelper = new DbHelper(context);
        try {
            return dbHelper.getSetting("", "lastNick").toString();
        } finally {
            // Runs in finally, so the helper is closed even if the read throws.
            dbHelper.closeDb();
        }
    }

    /**
     * E.g. pairs (a, "1 2") and (b, "x&y") give a=1+2&b=x%26y; an empty list gives an empty
     * string.
     */
    public static String encodeParams(ArrayList arrayList) throws UnsupportedEncodingException {
        StringBuilder sb2 = new StringBuilder();
        for (int i10 = 0; i10 < arrayList.size(); i10++) {
            Pair pair = (Pair)arrayList.get(i10);
            if (i10 > 0) {
                sb2.append("&");
            }
            sb2.append(URLEncoder.encode((String)pair.first, "UTF-8"));
            sb2.append("=");
            sb2.append(URLEncoder.encode((String)pair.second, "UTF-8"));
        }
        return sb2.toString();
    }

    public static boolean hasSensor(Context context) {
        // The first call decides for the rest of the process: a null context caches false, and
        // later calls with a context still return false.
        if (hasSensor == null) {
            if (context != null) {
                SensorManager sensorManager2 = (SensorManager)context.getSystemService("sensor");
                sensorManager = sensorManager2;
                hasSensor = sensorManager2.getSensorList(1).size() > 0;
            } else {
                hasSensor = Boolean.FALSE;
            }
        }
        return hasSensor;
    }

    /**
     * url, or its last path segment under serverBase when that is set.
     */
    public static String serverUrl(String url) {
        // Base B and .../getscores30m.php give Bgetscores30m.php, so the base needs its own
        // trailing separator.
        return serverBase == null ? url : serverBase + url.substring(url.lastIndexOf('/') + 1);
    }

    public static float randomRange(float f10, float f11) {
        // E.g. 2 and 5 give 2 + r*3 for r in [0,1).
        return (float)(Math.random() * (f11 - f10) + f10);
    }
}
