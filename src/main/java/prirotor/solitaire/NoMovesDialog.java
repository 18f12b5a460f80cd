/*
 * Activity that shows the no_moves layout and gives its new-game button to NewGameClickListener;
 * MainActivity starts it for a result.
 */
package prirotor.solitaire;

import android.app.Activity;
import android.os.Bundle;

public class NoMovesDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_moves);
        findViewById(R.id.new_game).setOnClickListener(new NewGameClickListener(this));
    }
}
