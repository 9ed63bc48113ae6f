/*
 * Inflates the tabs layout and finds its tab strip and pager by id once, exposing them as fields
 * beside the root that getRoot returns.
 */
package app.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.apicture.llmmqbz.R;
import com.google.android.material.tabs.TabLayout;

// Binding of layout/tabs: the tab strip over its pager.
public final class TabsBinding implements ViewBinding {
    private final View root;
    public final ViewPager recyclerView;
    public final TabLayout tabLayout;

    private TabsBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.tabLayout = root.findViewById(R.id.tabLayout);
    }

    public static TabsBinding of(LayoutInflater inflater) {
        // Passing no parent means the caller must add the returned root to its container.
        return new TabsBinding(inflater.inflate(R.layout.tabs, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
