package ui.ui.list.list;

import android.util.Log;

import ui.ui.list.data.layer.LayerItem;

// Presenter of the facade, kind 4: its results are layers; it logs what a target sends from a layer.
public class LayerElement extends DelegatingRenderer {
    public void trackLayer(Object target, LayerItem layer) {
        Log.i("LayerElement", target.getClass().getSimpleName() + " " + layer);
    }
}
