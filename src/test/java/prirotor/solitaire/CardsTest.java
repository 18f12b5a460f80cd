package prirotor.solitaire;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.mockito.InOrder;

public class CardsTest {
    final TextureRegion front = new TextureRegion();
    final TextureRegion back = new TextureRegion();
    final Batch batch = mock(Batch.class);

    @Test
    public void cardsDrawTheirSideAndColourAndSortHigherRankFirst() {
        SolitaireCard card = new SolitaireCard(0, 2, front, back);
        card.dimmed = true;
        card.tinted = true;
        card.draw(batch, 0.5f);
        InOrder order = inOrder(batch);
        order.verify(batch).setColor(1, 1, 1, 0.5f);
        order.verify(batch).setColor(SolitaireCard.DIM_COLOR);
        order.verify(batch).draw(back, 0, 0, 0, 0);
        card.selected = true;
        card.dimmed = false;
        card.draw(batch, 1);
        order.verify(batch).setColor(SolitaireCard.HIGHLIGHT_COLOR);
        order.verify(batch).draw(front, 0, 0, 0, 0);
        card.customColor = Color.RED;
        card.draw(batch, 1);
        order.verify(batch).setColor(Color.RED);
        verify(batch).setColor(SolitaireCard.HIGHLIGHT_COLOR);
        new PlaceholderCard(front).draw(batch, 1);
        order.verify(batch).setColor(PlaceholderCard.PLACEHOLDER_COLOR);

        List<SolitaireCard> cards = Arrays.asList(card, new SolitaireCard(1, 13, front, back));
        Collections.sort(cards);
        assertEquals(13, cards.get(0).rank);
    }

    @Test
    public void dealsTenColumnsOfSixOrFiveWithTheLastCardFaceUp() {
        GdxNativesLoader.load();
        Gdx.graphics = mock(Graphics.class);
        Gdx.gl = mock(GL20.class);
        SolitaireTable table = new SolitaireTable(null);
        table.stage = new Stage(new ScreenViewport(), batch);
        table.deal(7);
        List<String> columns = new ArrayList<>();
        for (Actor actor : table.stage.getActors()) {
            columns.add(actor instanceof PlaceholderCard ? "|" : ((SolitaireCard) actor).selected ? "u" : "d");
        }
        assertEquals("|dddddu|dddddu|dddddu|dddddu|ddddu|ddddu|ddddu|ddddu|ddddu|ddddu", String.join("", columns));
        String dealt = table.stage.getActors().toString();
        table.deal(7);
        assertEquals(dealt, table.stage.getActors().toString());
    }
}
