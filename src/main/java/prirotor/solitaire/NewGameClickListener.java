/*
 * Button handler that finishes the no-moves dialog with RESULT_OK and a result intent whose
 * boolean extra new is true.
 */
package prirotor.solitaire;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class NewGameClickListener implements View.OnClickListener {
    final NoMovesDialog dialog;

    NewGameClickListener(NoMovesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("new", true);
        // The result must be set before finish for the caller to receive it.
        dialog.setResult(Activity.RESULT_OK, intent);
        dialog.finish();
    }
}
