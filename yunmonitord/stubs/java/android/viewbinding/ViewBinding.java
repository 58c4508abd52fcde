// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding 9.5.0, which the old
// data-binding runtime's ViewDataBinding implements and which no registry serves).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
