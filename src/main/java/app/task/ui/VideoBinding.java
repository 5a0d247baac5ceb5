/*
 * Binds the fragment_video layout: a RelativeLayout root holding a FrameLayout container, a top
 * RelativeLayout, and two text views each paired with a line view. inflate creates the view tree
 * and hands it straight to bind. bind resolves the six children in order and returns a binding, or
 * throws for the first id not found. The root is cast to RelativeLayout only after every lookup
 * succeeds.
 */
package app.task.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

public final class VideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dVideo;

  @NonNull
  public final View dVideoLine;

  @NonNull
  public final TextView sVideo;

  @NonNull
  public final View sVideoLine;

  @NonNull
  public final RelativeLayout topLayout;

  public VideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView dVideo, @NonNull View dVideoLine, @NonNull TextView sVideo,
      @NonNull View sVideoLine, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.container = container;
    this.dVideo = dVideo;
    this.dVideoLine = dVideoLine;
    this.sVideo = sVideo;
    this.sVideoLine = sVideoLine;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching happens through the explicit
    // addView below. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if d_video_line is absent, id still holds R.id.d_video_line at the break. The
    // message then names that resource, and s_video, s_video_line and top_layout are never
    // searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.d_video;
      TextView dVideo = rootView.findViewById(id);
      if (dVideo == null) {
        break missingId;
      }

      id = R.id.d_video_line;
      View dVideoLine = rootView.findViewById(id);
      if (dVideoLine == null) {
        break missingId;
      }

      id = R.id.s_video;
      TextView sVideo = rootView.findViewById(id);
      if (sVideo == null) {
        break missingId;
      }

      id = R.id.s_video_line;
      View sVideoLine = rootView.findViewById(id);
      if (sVideoLine == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new VideoBinding((RelativeLayout) rootView, container, dVideo, dVideoLine, sVideo,
          sVideoLine, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
