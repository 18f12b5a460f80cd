/*
 * Card actor drawn as an empty slot, with a translucent light gray set as its custom colour at
 * construction.
 */
package prirotor.solitaire;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PlaceholderCard extends CardActor {
    /**
     * Every placeholder refers to this same object, so mutating it affects all of them.
     */
    public static final Color PLACEHOLDER_COLOR = new Color(0.8f, 0.8f, 0.8f, 0.5f);
    public boolean highlighted = false;
    public boolean active = false;

    public PlaceholderCard(TextureRegion texture) {
        super(texture);
        customColor = PLACEHOLDER_COLOR;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
