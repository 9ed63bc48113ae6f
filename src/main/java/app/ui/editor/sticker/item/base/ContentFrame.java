package app.ui.editor.sticker.item.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layer item on screen: a frame around its content view.
 */
@SuppressLint("ViewConstructor")
public class ContentFrame extends FrameLayout {
    public final View contentView;

    public ContentFrame(View contentView) {
        super(contentView.getContext());
        this.contentView = contentView;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
