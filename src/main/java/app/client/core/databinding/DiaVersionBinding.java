/*
 * View binding for the update dialog layout. inflate inflates activity_dia_version and hands the
 * root to bind. bind finds the content text, progress bar, update button and version text by id
 * and casts the root to LinearLayout. When a lookup returns null, bind stops at that view and
 * throws NullPointerException with its resource name, so partly bound objects never exist.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

/**
 * Views of R.layout.activity_dia_version, the update dialog.
 */
public final class DiaVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView versionText;

  private DiaVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ProgressBar progressBar, @NonNull TextView updateButton,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.progressBar = progressBar;
    this.updateButton = updateButton;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_dia_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, so when several views are missing, only the first missing
    // one is reported.
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A view with this id that is not a ProgressBar fails the assignment with ClassCastException
      // rather than reaching the null check.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DiaVersionBinding((LinearLayout) rootView, contentText, progressBar, updateButton,
          versionText);
    }
    // id is the value set just before the failing lookup, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
