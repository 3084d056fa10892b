package com.fc.leilong.stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the parts of libGDX's Android graphics that need EGL, which can't load here: GL ES
 * 2 is taken as present, the surface sets up GL without EGL, and destroy runs its frame at once
 * instead of waiting for a GL thread.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class AndroidGraphicsStandIn {
    @RealObject
    AndroidGraphics graphics;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ReflectionHelpers.callInstanceMethod(graphics, "setupGL", ReflectionHelpers.ClassParameter.from(GL10.class, gl));
        ReflectionHelpers.setField(graphics, "lastFrameTime", System.nanoTime());
    }

    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(graphics, "running", false);
        ReflectionHelpers.setField(graphics, "destroy", true);
        graphics.onDrawFrame(null);
    }
}
