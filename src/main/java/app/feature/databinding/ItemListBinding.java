/*
 * Inflates item_list, finds its progress bar, list and error text, and hooks the list to a
 * built-in one-line ArrayAdapter. show then maps each ListState onto those views, so a screen only
 * passes states in as they arrive.
 */
package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.apicture.llmmqbz.R;

import java.util.List;

import app.feature.LoadingState;
import app.feature.ErrorResult;
import app.feature.ExceptionMapper;
import app.feature.ListState;
import app.feature.SuccessResult;

// Binding of layout/item_list: a list with its loading and error views.
public final class ItemListBinding implements ViewBinding {
    private final View root;
    public final ProgressBar loading;
    public final ListView list;
    public final TextView error;
    public final ArrayAdapter<Object> items;

    private ItemListBinding(View root) {
        this.root = root;
        this.loading = root.findViewById(R.id.loading);
        this.list = root.findViewById(R.id.list);
        this.error = root.findViewById(R.id.error);
        // android.R.layout.simple_list_item_1 shows each item's toString on one text line.
        this.items = new ArrayAdapter<>(root.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(items);
    }

    public static ItemListBinding inflate(LayoutInflater inflater) {
        return new ItemListBinding(inflater.inflate(R.layout.item_list, null, false));
    }

    // Shows a state: the loading view while loading, then the items (added to those shown) or the error.
    public void show(ListState state, ExceptionMapper errors) {
        loading.setVisibility(state instanceof LoadingState ? View.VISIBLE : View.GONE);
        // A null payload adds nothing, and a non-null one must be a List or the cast throws
        // ClassCastException. Items are never cleared here, so showing page 1 and then page 2
        // lists both.
        if (state instanceof SuccessResult && ((SuccessResult<?>) state).data != null) {
            items.addAll((List<?>) ((SuccessResult<?>) state).data);
        }
        if (state instanceof ErrorResult) {
            // Text is set only for errors. For other states the old text stays but is hidden by
            // the next line.
            error.setText(errors.map(((ErrorResult) state).error));
        }
        error.setVisibility(state instanceof ErrorResult ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
