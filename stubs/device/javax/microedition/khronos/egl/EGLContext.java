package javax.microedition.khronos.egl;

import com.garronex.game.GameHost;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in (tests only): Android's EGLContext, whose EGL would call native code. Its EGL
 * finds one config and makes every context current without a GPU.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = GameHost.proxy(EGL10.class, (method, args) -> {
        switch (method) {
            case "eglChooseConfig":
                ((EGLConfig[]) args[2])[0] = new EGLConfig() { };
                ((int[]) args[4])[0] = 1;
                return true;
            case "eglInitialize":
            case "eglTerminate":
            case "eglMakeCurrent":
                return true;
            case "eglGetCurrentContext":
                return EGL10.EGL_NO_CONTEXT;
            case "eglGetDisplay":
                return new EGLDisplay() { };
        }
        return null;
    });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
