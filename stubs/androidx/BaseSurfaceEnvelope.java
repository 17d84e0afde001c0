// Stand-in for the media library's surface envelope: the window the video is drawn on.
package androidx;

import android.opengl.EGL14;
import android.view.Surface;

public class BaseSurfaceEnvelope implements SurfaceEnvelope {
    // An RGBA 8888 OpenGL ES 2 window config, and a context for it.
    public static int[] configAttributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
    public static int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};

    public Surface surface;
}
