package popup;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/** Stand-in for ListPopupWindow with its shown list (package-private there) readable as listView. */
public class PopupList extends ListPopupWindow {
    public ListView listView;

    public PopupList(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        listView = getListView();
    }
}
