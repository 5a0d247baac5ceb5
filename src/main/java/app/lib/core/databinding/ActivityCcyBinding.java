package app.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

/**
 * Views of R.layout.activity_ccy. The fields keep the one-letter names the activity uses. Their
 * ids:
 * <ul>
 * <li>b..i: ccy_letter_1..ccy_letter_8, the eight answer characters
 * <li>j: ccy_back; m: ccy_remaining (answers left today); y: ccy_top_ad (top ad container)
 * <li>E: ccy_grid, the 6-column grid of idiom characters
 * <li>C: ccy_result_layout, the panel over the screen after an answer, holding v and I
 * <li>v: ccy_wrong_layout (wrong answer): x ccy_idiom, p ccy_explain, q ccy_source,
 *     D ccy_explain_next and k ccy_explain_prev (switch between the two idioms),
 *     u ccy_ad_container, r ccy_next (countdown, then next question), s ccy_close
 * <li>I: ccy_red_layout (right answer): J ccy_red_title, F ccy_red_get, G ccy_red_skip
 * <li>B: ccy_bonus_layout, the red-packet rules, opened by z ccy_bonus_show and closed by
 *     A ccy_bonus_close
 * </ul>
 */
public final class ActivityCcyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final FrameLayout u;

  @NonNull
  public final LinearLayout v;

  @NonNull
  public final TextView x;

  @NonNull
  public final FrameLayout y;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView A;

  @NonNull
  public final LinearLayout B;

  @NonNull
  public final FrameLayout C;

  @NonNull
  public final TextView D;

  @NonNull
  public final RecyclerView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  @NonNull
  public final LinearLayout I;

  @NonNull
  public final TextView J;

  private ActivityCcyBinding(@NonNull RelativeLayout rootView, @NonNull TextView b,
      @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull TextView f,
      @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j,
      @NonNull TextView k, @NonNull TextView m, @NonNull TextView p, @NonNull TextView q,
      @NonNull TextView r, @NonNull TextView s, @NonNull FrameLayout u, @NonNull LinearLayout v,
      @NonNull TextView x, @NonNull FrameLayout y, @NonNull TextView z, @NonNull TextView A,
      @NonNull LinearLayout B, @NonNull FrameLayout C, @NonNull TextView D, @NonNull RecyclerView E,
      @NonNull TextView F, @NonNull TextView G, @NonNull LinearLayout I, @NonNull TextView J) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.m = m;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.u = u;
    this.v = v;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.I = I;
    this.J = J;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_ccy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ccy_letter_1;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.ccy_letter_2;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.ccy_letter_3;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ccy_letter_4;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.ccy_letter_5;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.ccy_letter_6;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.ccy_letter_7;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.ccy_letter_8;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.ccy_back;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.ccy_explain_prev;
      TextView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.ccy_remaining;
      TextView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.ccy_explain;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.ccy_source;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.ccy_next;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.ccy_close;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.ccy_ad_container;
      FrameLayout u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.ccy_wrong_layout;
      LinearLayout v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.ccy_idiom;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.ccy_top_ad;
      FrameLayout y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.ccy_bonus_show;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.ccy_bonus_close;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.ccy_bonus_layout;
      LinearLayout B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.ccy_result_layout;
      FrameLayout C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.ccy_explain_next;
      TextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.ccy_grid;
      RecyclerView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.ccy_red_get;
      TextView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      id = R.id.ccy_red_skip;
      TextView G = rootView.findViewById(id);
      if (G == null) {
        break missingId;
      }

      id = R.id.ccy_red_layout;
      LinearLayout I = rootView.findViewById(id);
      if (I == null) {
        break missingId;
      }

      id = R.id.ccy_red_title;
      TextView J = rootView.findViewById(id);
      if (J == null) {
        break missingId;
      }

      return new ActivityCcyBinding((RelativeLayout) rootView, b, c, d, e, f, g, h, i, j, k, m, p,
          q, r, s, u, v, x, y, z, A, B, C, D, E, F, G, I, J);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
