/*
 * Scene2d actor that draws one texture region stretched to its own bounds, optionally tinted by
 * customColor.
 */
package prirotor.solitaire;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CardActor extends Actor {
    TextureRegion texture;
    Color customColor;

    CardActor(TextureRegion texture) {
        this.texture = texture;
        // The bounds start at the region's pixel size, so an unscaled card draws 1:1.
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // With customColor null the batch keeps whatever colour it already has.
        if (customColor != null) {
            batch.setColor(customColor);
        }
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
