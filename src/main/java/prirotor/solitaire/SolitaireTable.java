/*
 * libGDX listener that loads its two textures and builds its stage in create, clears to green and
 * draws the stage each frame, and lays out a seeded two-deck deal. Any touch asks MainActivity for
 * the no-moves dialog. deal needs create to have run, because the stage is made there.
 */
package prirotor.solitaire;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SolitaireTable extends ApplicationAdapter {
    final TextureRegion face = new TextureRegion();
    final TextureRegion back = new TextureRegion();
    Stage stage;

    @Override
    public void create() {
        face.setRegion(new Texture("face.png"));
        back.setRegion(new Texture("back.png"));
        stage = new Stage();
    }

    void deal(long seed) {
        stage.clear();
        List<SolitaireCard> cards = new ArrayList<>();
        // i / 13 % 4 gives suits 0 to 3 twice over and i % 13 + 1 gives ranks 1 to 13; for
        // example, i = 60 gives suit 0, rank 9.
        for (int i = 0; i < 104; i++) {
            cards.add(new SolitaireCard(i / 13 % 4, i % 13 + 1, face, back));
        }
        // A seeded shuffle repeats the same order for the same seed, which is why saving the seed
        // alone restores a deal.
        Collections.shuffle(cards, new Random(seed));
        for (int column = 0; column < 10; column++) {
            PlaceholderCard placeholder = new PlaceholderCard(face);
            placeholder.setPosition(column * stage.getWidth() / 10, stage.getHeight() - face.getRegionHeight());
            stage.addActor(placeholder);
            // Four columns of six and six columns of five deal 54 cards.
            int count = column < 4 ? 6 : 5;
            for (int row = 0; row < count; row++) {
                SolitaireCard card = cards.remove(0);
                // Each row sits 20 pixels below the one above it, and only the last card in a
                // column is face up.
                card.setPosition(placeholder.getX(), placeholder.getY() - row * 20);
                card.faceUp = row == count - 1;
                stage.addActor(card);
            }
        }
    }

    @Override
    public void render() {
        // Gdx.app is cast to MainActivity, so this works only when that activity runs the table.
        if (Gdx.input.justTouched()) {
            ((MainActivity) Gdx.app).showNoMoves();
        }
        ScreenUtils.clear(0, 0.4f, 0, 1);
        stage.draw();
    }
}
