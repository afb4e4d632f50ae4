// Stand-in for android.viewbinding.ViewBinding (viewbinding 9.5.0, not served): a binding's root view.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
