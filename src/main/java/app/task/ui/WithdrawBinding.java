/*
 * Binds the fragment_tixian screen, exposing forty-two child views of a RelativeLayout root as
 * final typed fields. Either inflate overload builds the view tree and passes it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind walks the ids in one fixed order
 * and keeps the current id in a local, so the first absent view is reported by resource name in a
 * NullPointerException. The constructor runs only after every lookup succeeds. The binding holds
 * no state beyond these references and changes no view.
 */
package app.task.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

public final class WithdrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView hbGzClose;

  @NonNull
  public final LinearLayout hbGzLayout;

  /**
   * None of the fields below is optional. bind rejects the whole layout if any one of them is
   * missing, so each is guaranteed non-null when built through bind.
   */
  @NonNull
  public final TextView txBottomMoney;

  @NonNull
  public final TextView txBottomMoneyAll;

  @NonNull
  public final TextView txBottomMoneyBtn;

  @NonNull
  public final RelativeLayout txBtnLayout;

  @NonNull
  public final TextView txCoinCoin;

  @NonNull
  public final TextView txCoinCoinZs;

  @NonNull
  public final RelativeLayout txCoinLayout;

  @NonNull
  public final TextView txCoinXj;

  @NonNull
  public final TextView txCoinXjContent;

  @NonNull
  public final TextView txCoinXjZs;

  @NonNull
  public final RelativeLayout txCoinZsLayout;

  /**
   * Six numbered groups share one shape: a LinearLayout plus two TextViews with the suffixes Jb
   * and M. bind resolves each group's three ids one after another, from grid 1 through grid 6.
   */
  @NonNull
  public final LinearLayout txGrid1;

  @NonNull
  public final TextView txGrid1Jb;

  @NonNull
  public final TextView txGrid1M;

  @NonNull
  public final LinearLayout txGrid2;

  @NonNull
  public final TextView txGrid2Jb;

  @NonNull
  public final TextView txGrid2M;

  @NonNull
  public final LinearLayout txGrid3;

  @NonNull
  public final TextView txGrid3Jb;

  @NonNull
  public final TextView txGrid3M;

  @NonNull
  public final LinearLayout txGrid4;

  @NonNull
  public final TextView txGrid4Jb;

  @NonNull
  public final TextView txGrid4M;

  @NonNull
  public final LinearLayout txGrid5;

  @NonNull
  public final TextView txGrid5Jb;

  @NonNull
  public final TextView txGrid5M;

  @NonNull
  public final LinearLayout txGrid6;

  @NonNull
  public final TextView txGrid6Jb;

  @NonNull
  public final TextView txGrid6M;

  @NonNull
  public final TextView txGridCount;

  @NonNull
  public final TextView txGridName;

  @NonNull
  public final LinearLayout txMoreEmptyLayout;

  @NonNull
  public final TextView txMoreEmptyLayoutNum;

  @NonNull
  public final LinearLayout txMoreLayout;

  @NonNull
  public final TextView txMoreLayoutNum;

  @NonNull
  public final TextView txRecord;

  @NonNull
  public final LinearLayout txTopLayout;

  @NonNull
  public final TextView txWxAccount;

  @NonNull
  public final TextView wxName;

  /**
   * Only assigns each argument to its field, with no checks. The NonNull annotations are not
   * enforced at run time, so a direct caller passing null gets a binding with a null field,
   * whereas bind never passes null. Most parameters are TextViews, so swapping two of them still
   * compiles and silently misroutes the fields.
   */
  public WithdrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView hbGzClose, @NonNull LinearLayout hbGzLayout,
      @NonNull TextView txBottomMoney, @NonNull TextView txBottomMoneyAll,
      @NonNull TextView txBottomMoneyBtn, @NonNull RelativeLayout txBtnLayout,
      @NonNull TextView txCoinCoin, @NonNull TextView txCoinCoinZs,
      @NonNull RelativeLayout txCoinLayout, @NonNull TextView txCoinXj,
      @NonNull TextView txCoinXjContent, @NonNull TextView txCoinXjZs,
      @NonNull RelativeLayout txCoinZsLayout, @NonNull LinearLayout txGrid1,
      @NonNull TextView txGrid1Jb, @NonNull TextView txGrid1M, @NonNull LinearLayout txGrid2,
      @NonNull TextView txGrid2Jb, @NonNull TextView txGrid2M, @NonNull LinearLayout txGrid3,
      @NonNull TextView txGrid3Jb, @NonNull TextView txGrid3M, @NonNull LinearLayout txGrid4,
      @NonNull TextView txGrid4Jb, @NonNull TextView txGrid4M, @NonNull LinearLayout txGrid5,
      @NonNull TextView txGrid5Jb, @NonNull TextView txGrid5M, @NonNull LinearLayout txGrid6,
      @NonNull TextView txGrid6Jb, @NonNull TextView txGrid6M, @NonNull TextView txGridCount,
      @NonNull TextView txGridName, @NonNull LinearLayout txMoreEmptyLayout,
      @NonNull TextView txMoreEmptyLayoutNum, @NonNull LinearLayout txMoreLayout,
      @NonNull TextView txMoreLayoutNum, @NonNull TextView txRecord,
      @NonNull LinearLayout txTopLayout, @NonNull TextView txWxAccount, @NonNull TextView wxName) {
    this.rootView = rootView;
    this.back = back;
    this.hbGzClose = hbGzClose;
    this.hbGzLayout = hbGzLayout;
    this.txBottomMoney = txBottomMoney;
    this.txBottomMoneyAll = txBottomMoneyAll;
    this.txBottomMoneyBtn = txBottomMoneyBtn;
    this.txBtnLayout = txBtnLayout;
    this.txCoinCoin = txCoinCoin;
    this.txCoinCoinZs = txCoinCoinZs;
    this.txCoinLayout = txCoinLayout;
    this.txCoinXj = txCoinXj;
    this.txCoinXjContent = txCoinXjContent;
    this.txCoinXjZs = txCoinXjZs;
    this.txCoinZsLayout = txCoinZsLayout;
    this.txGrid1 = txGrid1;
    this.txGrid1Jb = txGrid1Jb;
    this.txGrid1M = txGrid1M;
    this.txGrid2 = txGrid2;
    this.txGrid2Jb = txGrid2Jb;
    this.txGrid2M = txGrid2M;
    this.txGrid3 = txGrid3;
    this.txGrid3Jb = txGrid3Jb;
    this.txGrid3M = txGrid3M;
    this.txGrid4 = txGrid4;
    this.txGrid4Jb = txGrid4Jb;
    this.txGrid4M = txGrid4M;
    this.txGrid5 = txGrid5;
    this.txGrid5Jb = txGrid5Jb;
    this.txGrid5M = txGrid5M;
    this.txGrid6 = txGrid6;
    this.txGrid6Jb = txGrid6Jb;
    this.txGrid6M = txGrid6M;
    this.txGridCount = txGridCount;
    this.txGridName = txGridName;
    this.txMoreEmptyLayout = txMoreEmptyLayout;
    this.txMoreEmptyLayoutNum = txMoreEmptyLayoutNum;
    this.txMoreLayout = txMoreLayout;
    this.txMoreLayoutNum = txMoreLayoutNum;
    this.txRecord = txRecord;
    this.txTopLayout = txTopLayout;
    this.txWxAccount = txWxAccount;
    this.wxName = wxName;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. It returns the same view that bind
   * received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The view is therefore inflated without parent layout params
   * and never attached, and the addView path, which needs a non-null parent, is never taken.
   */
  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false because inflating with true would return parent, not the
    // fragment_tixian root that bind must search and cast. Attaching, when requested, is done by
    // addView afterwards. With attachToParent true and a null parent, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. A break jumps past the return
    // to the code that turns the last assigned id into a resource name. Any new view therefore
    // needs its own id assignment, lookup and null check placed inside this block.
    missingId: {
      // Lookups follow the order of the field declarations. findViewById searches the root and its
      // whole subtree, not just direct children. Reordering the lookups only changes which id is
      // reported when several are missing.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hb_gz_close;
      ImageView hbGzClose = rootView.findViewById(id);
      if (hbGzClose == null) {
        break missingId;
      }

      id = R.id.hb_gz_layout;
      LinearLayout hbGzLayout = rootView.findViewById(id);
      if (hbGzLayout == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money;
      TextView txBottomMoney = rootView.findViewById(id);
      if (txBottomMoney == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_all;
      TextView txBottomMoneyAll = rootView.findViewById(id);
      if (txBottomMoneyAll == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_btn;
      TextView txBottomMoneyBtn = rootView.findViewById(id);
      if (txBottomMoneyBtn == null) {
        break missingId;
      }

      id = R.id.tx_btn_layout;
      RelativeLayout txBtnLayout = rootView.findViewById(id);
      if (txBtnLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin;
      TextView txCoinCoin = rootView.findViewById(id);
      if (txCoinCoin == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin_zs;
      TextView txCoinCoinZs = rootView.findViewById(id);
      if (txCoinCoinZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_layout;
      RelativeLayout txCoinLayout = rootView.findViewById(id);
      if (txCoinLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj;
      TextView txCoinXj = rootView.findViewById(id);
      if (txCoinXj == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_content;
      TextView txCoinXjContent = rootView.findViewById(id);
      if (txCoinXjContent == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_zs;
      TextView txCoinXjZs = rootView.findViewById(id);
      if (txCoinXjZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_zs_layout;
      RelativeLayout txCoinZsLayout = rootView.findViewById(id);
      if (txCoinZsLayout == null) {
        break missingId;
      }

      id = R.id.tx_grid_1;
      LinearLayout txGrid1 = rootView.findViewById(id);
      if (txGrid1 == null) {
        break missingId;
      }

      id = R.id.tx_grid_1_jb;
      TextView txGrid1Jb = rootView.findViewById(id);
      if (txGrid1Jb == null) {
        break missingId;
      }

      id = R.id.tx_grid_1_m;
      TextView txGrid1M = rootView.findViewById(id);
      if (txGrid1M == null) {
        break missingId;
      }

      id = R.id.tx_grid_2;
      LinearLayout txGrid2 = rootView.findViewById(id);
      if (txGrid2 == null) {
        break missingId;
      }

      id = R.id.tx_grid_2_jb;
      TextView txGrid2Jb = rootView.findViewById(id);
      if (txGrid2Jb == null) {
        break missingId;
      }

      id = R.id.tx_grid_2_m;
      TextView txGrid2M = rootView.findViewById(id);
      if (txGrid2M == null) {
        break missingId;
      }

      id = R.id.tx_grid_3;
      LinearLayout txGrid3 = rootView.findViewById(id);
      if (txGrid3 == null) {
        break missingId;
      }

      // Example: if tx_grid_3_jb is missing, the searches for tx_grid_1 through tx_grid_3 succeed.
      // id then holds R.id.tx_grid_3_jb when the break runs, and tx_grid_3_m and every later id
      // are never searched.
      id = R.id.tx_grid_3_jb;
      TextView txGrid3Jb = rootView.findViewById(id);
      if (txGrid3Jb == null) {
        break missingId;
      }

      id = R.id.tx_grid_3_m;
      TextView txGrid3M = rootView.findViewById(id);
      if (txGrid3M == null) {
        break missingId;
      }

      id = R.id.tx_grid_4;
      LinearLayout txGrid4 = rootView.findViewById(id);
      if (txGrid4 == null) {
        break missingId;
      }

      id = R.id.tx_grid_4_jb;
      TextView txGrid4Jb = rootView.findViewById(id);
      if (txGrid4Jb == null) {
        break missingId;
      }

      id = R.id.tx_grid_4_m;
      TextView txGrid4M = rootView.findViewById(id);
      if (txGrid4M == null) {
        break missingId;
      }

      id = R.id.tx_grid_5;
      LinearLayout txGrid5 = rootView.findViewById(id);
      if (txGrid5 == null) {
        break missingId;
      }

      id = R.id.tx_grid_5_jb;
      TextView txGrid5Jb = rootView.findViewById(id);
      if (txGrid5Jb == null) {
        break missingId;
      }

      id = R.id.tx_grid_5_m;
      TextView txGrid5M = rootView.findViewById(id);
      if (txGrid5M == null) {
        break missingId;
      }

      id = R.id.tx_grid_6;
      LinearLayout txGrid6 = rootView.findViewById(id);
      if (txGrid6 == null) {
        break missingId;
      }

      id = R.id.tx_grid_6_jb;
      TextView txGrid6Jb = rootView.findViewById(id);
      if (txGrid6Jb == null) {
        break missingId;
      }

      id = R.id.tx_grid_6_m;
      TextView txGrid6M = rootView.findViewById(id);
      if (txGrid6M == null) {
        break missingId;
      }

      id = R.id.tx_grid_count;
      TextView txGridCount = rootView.findViewById(id);
      if (txGridCount == null) {
        break missingId;
      }

      id = R.id.tx_grid_name;
      TextView txGridName = rootView.findViewById(id);
      if (txGridName == null) {
        break missingId;
      }

      // The two pairs below each match a LinearLayout with a TextView whose id adds a _num suffix.
      // Both pairs are required, so a layout holding only one of them fails here.
      id = R.id.tx_more_empty_layout;
      LinearLayout txMoreEmptyLayout = rootView.findViewById(id);
      if (txMoreEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout_num;
      TextView txMoreEmptyLayoutNum = rootView.findViewById(id);
      if (txMoreEmptyLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_more_layout;
      LinearLayout txMoreLayout = rootView.findViewById(id);
      if (txMoreLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_layout_num;
      TextView txMoreLayoutNum = rootView.findViewById(id);
      if (txMoreLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_record;
      TextView txRecord = rootView.findViewById(id);
      if (txRecord == null) {
        break missingId;
      }

      id = R.id.tx_top_layout;
      LinearLayout txTopLayout = rootView.findViewById(id);
      if (txTopLayout == null) {
        break missingId;
      }

      id = R.id.tx_wx_account;
      TextView txWxAccount = rootView.findViewById(id);
      if (txWxAccount == null) {
        break missingId;
      }

      id = R.id.wx_name;
      TextView wxName = rootView.findViewById(id);
      if (wxName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout gives a
      // ClassCastException rather than the missing-view message. Arguments are positional, so
      // their order must follow the constructor's parameter list exactly.
      return new WithdrawBinding((RelativeLayout) rootView, back, hbGzClose, hbGzLayout,
          txBottomMoney, txBottomMoneyAll, txBottomMoneyBtn, txBtnLayout, txCoinCoin, txCoinCoinZs,
          txCoinLayout, txCoinXj, txCoinXjContent, txCoinXjZs, txCoinZsLayout, txGrid1, txGrid1Jb,
          txGrid1M, txGrid2, txGrid2Jb, txGrid2M, txGrid3, txGrid3Jb, txGrid3M, txGrid4, txGrid4Jb,
          txGrid4M, txGrid5, txGrid5Jb, txGrid5M, txGrid6, txGrid6Jb, txGrid6M, txGridCount,
          txGridName, txMoreEmptyLayout, txMoreEmptyLayoutNum, txMoreLayout, txMoreLayoutNum,
          txRecord, txTopLayout, txWxAccount, wxName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only wx_name is absent, every earlier lookup passes and the message ends with
    // the name resolved for R.id.wx_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
