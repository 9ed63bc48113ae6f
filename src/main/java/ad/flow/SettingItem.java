/*
 * Builds a horizontal settings row in code from two XML attributes. The text fills the left side,
 * and the switch sits at the right end. The switch is visible only when android:checkable is true.
 * The three setters reach the two child views directly.
 */
package ad.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

// A settings row: its text (android:text) on the left and, when the row is android:checkable, a switch on the right.
public class SettingItem extends LinearLayout {
    private final TextView leftText;
    private final SwitchCompat switchView;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of attributes fixes the indexes read below: 0 is text and 1 is checkable.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable});
        leftText = new TextView(context);
        leftText.setText(values.getText(0));
        leftText.setTextSize(16);
        // Width 0 with weight 1 lets the text take all the space the switch leaves, which pushes
        // the switch to the right.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new SwitchCompat(context);
        // A row without checkable keeps its switch, hidden as GONE, so setChecked and the listener
        // still act on it.
        switchView.setVisibility(values.getBoolean(1, false) ? View.VISIBLE : View.GONE);
        addView(switchView);
        // The styled values are read first and then returned to the pool.
        values.recycle();
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
