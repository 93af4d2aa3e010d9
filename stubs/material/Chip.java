package material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/** Material's Chip with its checked-change listener (private there) readable as m. */
public class Chip extends com.google.android.material.chip.Chip {
    public CompoundButton.OnCheckedChangeListener m;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        m = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
