/*
 * Holds typed references to the image and two text views of a day-status item rooted at a
 * RelativeLayout. bind checks each child in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException with its resource name. Only when all three exist is the
 * root cast and the binding built. There is no inflate method, so the caller inflates the layout
 * first.
 */
package app.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

public final class DayStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dayImage;

  @NonNull
  public final TextView dayStatus;

  @NonNull
  public final TextView dayStatusDo;

  public DayStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dayImage,
      @NonNull TextView dayStatus, @NonNull TextView dayStatusDo) {
    this.rootView = rootView;
    this.dayImage = dayImage;
    this.dayStatus = dayStatus;
    this.dayStatusDo = dayStatusDo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up under R.id.day, the same id that DayRewardBinding reads as a
      // TextView. The generic findViewById result is cast to ImageView at this assignment.
      id = R.id.day;
      ImageView dayImage = rootView.findViewById(id);
      if (dayImage == null) {
        break missingId;
      }

      id = R.id.day_status;
      TextView dayStatus = rootView.findViewById(id);
      if (dayStatus == null) {
        break missingId;
      }

      id = R.id.day_status_do;
      TextView dayStatusDo = rootView.findViewById(id);
      if (dayStatusDo == null) {
        break missingId;
      }

      return new DayStatusBinding((RelativeLayout) rootView, dayImage, dayStatus, dayStatusDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
