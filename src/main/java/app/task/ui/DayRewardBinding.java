/*
 * Wraps a row view whose root is a RelativeLayout, giving typed access to a day label, an icon and
 * a status label. The caller passes an already inflated view to bind, since the class has no
 * inflate method. bind resolves the three children in order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

public final class DayRewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  public DayRewardBinding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull ImageView icon, @NonNull TextView status) {
    this.rootView = rootView;
    this.day = day;
    this.icon = icon;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // The icon id comes from the com.kwad.sdk R class, not from this module's R. The layout must
      // give the view that library's id, or bind fails at this step.
      id = com.kwad.sdk.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new DayRewardBinding((RelativeLayout) rootView, day, icon, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
