/* Stand-in for androidx.recyclerview (not served to this build): the RecyclerView stand-in lays rows out vertically anyway. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
