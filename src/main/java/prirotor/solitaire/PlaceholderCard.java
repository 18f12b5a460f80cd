package prirotor.solitaire;

public class PlaceholderCard extends CardActor {
    public static final com.badlogic.gdx.graphics.Color PLACEHOLDER_COLOR = new com.badlogic.gdx.graphics.Color(0.8f, 0.8f, 0.8f, 0.5f);
    public boolean highlighted = false;
    public boolean active = false;

    public PlaceholderCard(com.badlogic.gdx.graphics.g2d.TextureRegion texture) {
        super(texture);
        // Every placeholder starts with this half-transparent gray as its custom colour.
        customColor = PLACEHOLDER_COLOR;
    }

    /**
     * Adds nothing to CardActor's drawing; highlighted and active are not read here.
     */
    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
