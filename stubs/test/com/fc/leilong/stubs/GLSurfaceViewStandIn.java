package com.fc.leilong.stubs;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the GPU: instead of a GL thread, the renderer's surface and frame calls run on the
 * main looper every 16 ms while the view is resumed, attached and laid out, with a GL10 that only
 * answers its version string.
 */
@Implements(GLSurfaceView.class)
public class GLSurfaceViewStandIn extends ShadowSurfaceView {
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0"
                    : method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
    @RealObject
    GLSurfaceView view;
    GLSurfaceView.Renderer renderer;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean resumed;
    boolean created;
    final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!resumed) {
                return;
            }
            if (view.isAttachedToWindow() && view.getWidth() > 0 && view.getRootWindowInsets() != null) {
                if (!created) {
                    created = true;
                    renderer.onSurfaceCreated(GL, null);
                    renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
                }
                renderer.onDrawFrame(GL);
            }
            handler.postDelayed(this, 16);
        }
    };

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void onResume() {
        if (!resumed) {
            resumed = true;
            handler.postDelayed(frame, 16);
        }
    }

    @Implementation
    protected void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }
}
