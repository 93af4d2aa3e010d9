package messages;

import android.view.View;

import kotlin.jvm.functions.Function1;

// hands the item to the function: kind 2 a news card's, 0 and 1 a prediction chip's and its close icon's
public class InvokeOnClick implements View.OnClickListener {
    public final Function1 function;
    public final int kind;
    public final Object item;

    public InvokeOnClick(Function1 function, int kind, Object item) {
        this.function = function;
        this.kind = kind;
        this.item = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        function.invoke(item);
    }
}
