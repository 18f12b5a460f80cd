// Stand-in for the device's OpenGL ES 2.0: libGDX's check answers yes.
package prirotor.solitaire;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Robolectric runs this in place of AndroidGraphics.checkGL20 when the shadow is configured,
     * so setting up the libGDX view needs no real GL.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
