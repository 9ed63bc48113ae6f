package androidx.viewbinding;

import android.view.View;

// Stand-in for androidx.databinding:viewbinding, which no registry here serves: a view binding's root.
public interface ViewBinding {
    View getRoot();
}
