/*
 * Playing-card actor with a fixed suit and rank. It draws either its front or its back texture and
 * picks a batch colour from its dim and tint flags before handing off to the base drawing. Cards
 * compare by rank in descending order.
 */
package prirotor.solitaire;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SolitaireCard extends CardActor implements Comparable<SolitaireCard> {
    public static final Color DIM_COLOR = new Color(0.7f, 0.7f, 0.7f, 1.0f);
    public static final Color HIGHLIGHT_COLOR = new Color(0.7f, 0.7f, 1.0f, 1.0f);

    public final int suit;
    public final int rank;
    private final TextureRegion backTexture;
    public boolean faceUp = false;
    public boolean marked = false;
    public boolean dimmed = false;
    public boolean tinted = false;

    public SolitaireCard(int suit, int rank, TextureRegion frontTexture, TextureRegion backTexture) {
        super(frontTexture);
        this.suit = suit;
        this.rank = rank;
        this.backTexture = backTexture;
    }

    /**
     * Draws the back texture unless face up.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Swap in the back texture for this draw only, then restore it
        TextureRegion previousTexture = this.texture;
        if (!faceUp) {
            this.texture = backTexture;
        }
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // With no custom colour set, dimmed takes precedence over tinted. Either fixed colour
        // replaces the actor colour, including its alpha scaled by parentAlpha.
        if (customColor == null) {
            if (dimmed) {
                batch.setColor(DIM_COLOR);
            } else if (tinted) {
                batch.setColor(HIGHLIGHT_COLOR);
            }
        }
        super.draw(batch, parentAlpha);
        this.texture = previousTexture;
    }

    @Override
    public final int compareTo(SolitaireCard other) {
        // Higher ranks sort first: this rank 3 against another card of rank 5 gives 5 - 3 = 2,
        // placing this card after the other.
        return other.rank - this.rank;
    }

    @Override
    public final String toString() {
        return "[SolCard: " + suit + ", " + rank + ", " + faceUp + "]";
    }
}
