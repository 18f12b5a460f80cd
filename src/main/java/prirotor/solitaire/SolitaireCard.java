package prirotor.solitaire;

public final class SolitaireCard extends CardActor implements Comparable {
    public static final com.badlogic.gdx.graphics.Color DIM_COLOR = new com.badlogic.gdx.graphics.Color(0.7f, 0.7f, 0.7f, 1.0f);
    public static final com.badlogic.gdx.graphics.Color HIGHLIGHT_COLOR = new com.badlogic.gdx.graphics.Color(0.7f, 0.7f, 1.0f, 1.0f);

    public final int suit;
    public final int rank;
    private final com.badlogic.gdx.graphics.g2d.TextureRegion backTexture;
    public boolean selected = false;
    public boolean marked = false;
    public boolean dimmed = false;
    public boolean tinted = false;

    public SolitaireCard(int suit, int rank, com.badlogic.gdx.graphics.g2d.TextureRegion frontTexture, com.badlogic.gdx.graphics.g2d.TextureRegion backTexture) {
        super(frontTexture);
        this.suit = suit;
        this.rank = rank;
        this.backTexture = backTexture;
    }

    /**
     * Draws the back texture unless selected.
     */
    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // Swap in the back texture for this draw only, then restore it
        com.badlogic.gdx.graphics.g2d.TextureRegion previousTexture = this.texture;
        if (!selected) {
            this.texture = backTexture;
        }
        com.badlogic.gdx.graphics.Color color = getColor();
        // The card's alpha is scaled by the parent's, e.g. 1.0 × 0.5 gives 0.5.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // A set customColor disables both dim and tint; dimmed wins when both are set.
        if (customColor == null) {
            if (dimmed) {
                batch.setColor(DIM_COLOR);
            } else if (tinted) {
                batch.setColor(HIGHLIGHT_COLOR);
            }
        }
        super.draw(batch, parentAlpha);
        // Restored so the texture field keeps the front texture between draws.
        this.texture = previousTexture;
    }

    @Override
    public final int compareTo(Object another) {
        SolitaireCard other = ((SolitaireCard) another);
        return other.rank - this.rank;
    }

    @Override
    public final String toString() {
        return "[SolCard: " + String.valueOf(suit) + ", " + String.valueOf(rank) + ", " + String.valueOf(selected) + "]";
    }
}
