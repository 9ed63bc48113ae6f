/*
 * Inflates the action_list layout and looks up its five cards once, at construction, keeping them
 * as fields next to the root.
 */
package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.apicture.llmmqbz.R;

// Binding of layout/action_list: five cards, each opening a screen.
public final class ActionListBinding implements ViewBinding {
    private final View root;
    public final LinearLayoutCompat cardOne;
    public final LinearLayoutCompat cardTwo;
    public final LinearLayoutCompat cardThree;
    public final LinearLayoutCompat cardFour;
    public final LinearLayoutCompat cardFive;

    private ActionListBinding(View root) {
        this.root = root;
        // Each lookup returns null if the layout has no view with that id.
        this.cardOne = root.findViewById(R.id.cardOne);
        this.cardTwo = root.findViewById(R.id.cardTwo);
        this.cardThree = root.findViewById(R.id.cardThree);
        this.cardFour = root.findViewById(R.id.cardFour);
        this.cardFive = root.findViewById(R.id.cardFive);
    }

    public static ActionListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root, and layout
        // params that depend on a parent are not applied.
        return new ActionListBinding(inflater.inflate(R.layout.action_list, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
