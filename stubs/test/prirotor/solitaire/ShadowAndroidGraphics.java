// Stand-in for the device's OpenGL ES: Robolectric has none, so libGDX's check answers as a
// device with OpenGL ES 2.0 does. Robolectric draws no frames.
package prirotor.solitaire;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
