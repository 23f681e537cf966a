// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding), which the registry does
// not serve: the interface that the binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
