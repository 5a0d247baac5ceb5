/*
 * Holds typed references to the views of the fragment_task layout, so callers can reach them
 * without running their own id lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and wraps each of the fourteen included sub-layouts
 * in its own DayRewardBinding or DayStatusBinding. Only when every lookup succeeds does it build
 * the instance through the constructor. Every field is final and is set once there, so an instance
 * stays tied to the one view tree it was bound to.
 */
package app.task.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

public final class FragmentTaskBinding implements ViewBinding {
    /**
     * The top-level view of the bound tree, returned by getRoot. bind gets it by casting the view
     * it was given, so the layout's root must be a RelativeLayout or that cast fails with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Like every view field below, this holds the exact object found in the tree, not a copy.
     * Changes made through it show on screen directly.
     */
    @NonNull
    public final TextView changeDay;

    @NonNull
    public final TextView changeDay2;

    @NonNull
    public final TextView changeDay3;

    @NonNull
    public final TextView changeDays;

    @NonNull
    public final ImageView changeGet;

    @NonNull
    public final ImageView changeInfo;

    @NonNull
    public final RelativeLayout changeLayout;

    /**
     * The seven changeLayout fields hold nested bindings rather than raw views. bind found each
     * included root by id and passed it to DayRewardBinding.bind, so callers reach the inner views
     * through these objects.
     */
    @NonNull
    public final DayRewardBinding changeLayout1;

    @NonNull
    public final DayRewardBinding changeLayout2;

    @NonNull
    public final DayRewardBinding changeLayout3;

    @NonNull
    public final DayRewardBinding changeLayout4;

    @NonNull
    public final DayRewardBinding changeLayout5;

    @NonNull
    public final DayRewardBinding changeLayout6;

    @NonNull
    public final DayRewardBinding changeLayout7;

    @NonNull
    public final RelativeLayout changeLayoutSignLayout;

    @NonNull
    public final TextView coinAllCoin;

    @NonNull
    public final RelativeLayout coinAllLayout;

    @NonNull
    public final TextView coinAllMoney;

    @NonNull
    public final RelativeLayout coinTodayLayout;

    @NonNull
    public final TextView coinTodayShow;

    /**
     * The seven dayLayout fields follow the same pattern as the changeLayout ones, but each wraps
     * its included root with DayStatusBinding.bind instead.
     */
    @NonNull
    public final DayStatusBinding dayLayout1;

    @NonNull
    public final DayStatusBinding dayLayout2;

    @NonNull
    public final DayStatusBinding dayLayout3;

    @NonNull
    public final DayStatusBinding dayLayout4;

    @NonNull
    public final DayStatusBinding dayLayout5;

    @NonNull
    public final DayStatusBinding dayLayout6;

    @NonNull
    public final DayStatusBinding dayLayout7;

    @NonNull
    public final TextView hongbaoCoin;

    @NonNull
    public final RelativeLayout hongbaoLayout;

    @NonNull
    public final TextView hongbaoMoney;

    /**
     * This is only the list view found in the tree. Nothing in this class gives it a layout
     * manager or an adapter.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView signBtn;

    @NonNull
    public final TextView signDay;

    @NonNull
    public final RelativeLayout signLayout;

    public FragmentTaskBinding(@NonNull RelativeLayout root, @NonNull TextView changeDay,
        @NonNull TextView changeDay2, @NonNull TextView changeDay3, @NonNull TextView changeDays,
        @NonNull ImageView changeGet, @NonNull ImageView changeInfo,
        @NonNull RelativeLayout changeLayout, @NonNull DayRewardBinding changeLayout1,
        @NonNull DayRewardBinding changeLayout2, @NonNull DayRewardBinding changeLayout3,
        @NonNull DayRewardBinding changeLayout4, @NonNull DayRewardBinding changeLayout5,
        @NonNull DayRewardBinding changeLayout6, @NonNull DayRewardBinding changeLayout7,
        @NonNull RelativeLayout changeLayoutSignLayout, @NonNull TextView coinAllCoin,
        @NonNull RelativeLayout coinAllLayout, @NonNull TextView coinAllMoney,
        @NonNull RelativeLayout coinTodayLayout, @NonNull TextView coinTodayShow,
        @NonNull DayStatusBinding dayLayout1, @NonNull DayStatusBinding dayLayout2,
        @NonNull DayStatusBinding dayLayout3, @NonNull DayStatusBinding dayLayout4,
        @NonNull DayStatusBinding dayLayout5, @NonNull DayStatusBinding dayLayout6,
        @NonNull DayStatusBinding dayLayout7, @NonNull TextView hongbaoCoin,
        @NonNull RelativeLayout hongbaoLayout, @NonNull TextView hongbaoMoney,
        @NonNull RecyclerView recyclerview, @NonNull TextView signBtn, @NonNull TextView signDay,
        @NonNull RelativeLayout signLayout) {
        this.root = root;
        this.changeDay = changeDay;
        this.changeDay2 = changeDay2;
        this.changeDay3 = changeDay3;
        this.changeDays = changeDays;
        this.changeGet = changeGet;
        this.changeInfo = changeInfo;
        this.changeLayout = changeLayout;
        this.changeLayout1 = changeLayout1;
        this.changeLayout2 = changeLayout2;
        this.changeLayout3 = changeLayout3;
        this.changeLayout4 = changeLayout4;
        this.changeLayout5 = changeLayout5;
        this.changeLayout6 = changeLayout6;
        this.changeLayout7 = changeLayout7;
        this.changeLayoutSignLayout = changeLayoutSignLayout;
        this.coinAllCoin = coinAllCoin;
        this.coinAllLayout = coinAllLayout;
        this.coinAllMoney = coinAllMoney;
        this.coinTodayLayout = coinTodayLayout;
        this.coinTodayShow = coinTodayShow;
        this.dayLayout1 = dayLayout1;
        this.dayLayout2 = dayLayout2;
        this.dayLayout3 = dayLayout3;
        this.dayLayout4 = dayLayout4;
        this.dayLayout5 = dayLayout5;
        this.dayLayout6 = dayLayout6;
        this.dayLayout7 = dayLayout7;
        this.hongbaoCoin = hongbaoCoin;
        this.hongbaoLayout = hongbaoLayout;
        this.hongbaoMoney = hongbaoMoney;
        this.recyclerview = recyclerview;
        this.signBtn = signBtn;
        this.signDay = signDay;
        this.signLayout = signLayout;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout. Callers then get the concrete
     * root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Creates a fresh view tree for the fragment_task layout and binds it. When attachToParent is
     * true, parent must be non-null, because the root is then added to it with addView.
     */
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach set to false lets the inflater build layout params
        // for the root from that parent without adding it yet. Attaching happens separately just
        // below, only when it is asked for.
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        if (attachToParent) {
            // Attaching here, before bind runs, means a missing-view failure still leaves the new
            // root added to the parent.
            parent.addView(root);
        }
        // The just-inflated root goes through the same checks as any externally supplied root. A
        // layout lacking a required id fails here too, not later when a field is used.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order and stops at the first one that
     * is absent. findViewById searches rootView itself and all of its descendants, so a view with
     * a matching id anywhere in the tree satisfies a lookup.
     */
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error can name the missing view
        int id;
        // The labeled block ends in either of two ways: it returns a finished binding, or a break
        // jumps past it. Reaching the code after it therefore always means a lookup returned null.
        missingId: {
            id = R.id.change_day;
            TextView changeDay = rootView.findViewById(id);
            if (changeDay == null) {
                break missingId;
            }

            id = R.id.change_day2;
            TextView changeDay2 = rootView.findViewById(id);
            if (changeDay2 == null) {
                break missingId;
            }

            id = R.id.change_day3;
            TextView changeDay3 = rootView.findViewById(id);
            if (changeDay3 == null) {
                break missingId;
            }

            id = R.id.change_days;
            TextView changeDays = rootView.findViewById(id);
            if (changeDays == null) {
                break missingId;
            }

            id = R.id.change_get;
            ImageView changeGet = rootView.findViewById(id);
            if (changeGet == null) {
                break missingId;
            }

            id = R.id.change_info;
            ImageView changeInfo = rootView.findViewById(id);
            if (changeInfo == null) {
                break missingId;
            }

            id = R.id.change_layout;
            RelativeLayout changeLayout = rootView.findViewById(id);
            if (changeLayout == null) {
                break missingId;
            }

            // Included layouts are first found as plain View objects and only then handed to
            // DayRewardBinding.bind. Any check inside that call happens after this null check, so
            // an absent include is reported here with its own id.
            id = R.id.change_layout_1;
            View changeLayout1 = rootView.findViewById(id);
            if (changeLayout1 == null) {
                break missingId;
            }
            // Bindings made before a later failure are simply discarded. If change_layout_3 were
            // absent, the bindings for change_layout_1 and change_layout_2 would be created and
            // then dropped when the break leaves the block.
            DayRewardBinding changeLayout1Binding = DayRewardBinding.bind(changeLayout1);

            id = R.id.change_layout_2;
            View changeLayout2 = rootView.findViewById(id);
            if (changeLayout2 == null) {
                break missingId;
            }
            DayRewardBinding changeLayout2Binding = DayRewardBinding.bind(changeLayout2);

            id = R.id.change_layout_3;
            View changeLayout3 = rootView.findViewById(id);
            if (changeLayout3 == null) {
                break missingId;
            }
            DayRewardBinding changeLayout3Binding = DayRewardBinding.bind(changeLayout3);

            id = R.id.change_layout_4;
            View changeLayout4 = rootView.findViewById(id);
            if (changeLayout4 == null) {
                break missingId;
            }
            DayRewardBinding changeLayout4Binding = DayRewardBinding.bind(changeLayout4);

            id = R.id.change_layout_5;
            View changeLayout5 = rootView.findViewById(id);
            if (changeLayout5 == null) {
                break missingId;
            }
            DayRewardBinding changeLayout5Binding = DayRewardBinding.bind(changeLayout5);

            id = R.id.change_layout_6;
            View changeLayout6 = rootView.findViewById(id);
            if (changeLayout6 == null) {
                break missingId;
            }
            DayRewardBinding changeLayout6Binding = DayRewardBinding.bind(changeLayout6);

            id = R.id.change_layout_7;
            View changeLayout7 = rootView.findViewById(id);
            if (changeLayout7 == null) {
                break missingId;
            }
            DayRewardBinding changeLayout7Binding = DayRewardBinding.bind(changeLayout7);

            id = R.id.change_layout_sign_layout;
            RelativeLayout changeLayoutSignLayout = rootView.findViewById(id);
            if (changeLayoutSignLayout == null) {
                break missingId;
            }

            id = R.id.coin_all_coin;
            TextView coinAllCoin = rootView.findViewById(id);
            if (coinAllCoin == null) {
                break missingId;
            }

            id = R.id.coin_all_layout;
            RelativeLayout coinAllLayout = rootView.findViewById(id);
            if (coinAllLayout == null) {
                break missingId;
            }

            id = R.id.coin_all_money;
            TextView coinAllMoney = rootView.findViewById(id);
            if (coinAllMoney == null) {
                break missingId;
            }

            id = R.id.coin_today_layout;
            RelativeLayout coinTodayLayout = rootView.findViewById(id);
            if (coinTodayLayout == null) {
                break missingId;
            }

            id = R.id.coin_today_show;
            TextView coinTodayShow = rootView.findViewById(id);
            if (coinTodayShow == null) {
                break missingId;
            }

            // Same two-step pattern as the changeLayout group, with DayStatusBinding wrapping each
            // included root.
            id = R.id.day_layout_1;
            View dayLayout1 = rootView.findViewById(id);
            if (dayLayout1 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout1Binding = DayStatusBinding.bind(dayLayout1);

            id = R.id.day_layout_2;
            View dayLayout2 = rootView.findViewById(id);
            if (dayLayout2 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout2Binding = DayStatusBinding.bind(dayLayout2);

            id = R.id.day_layout_3;
            View dayLayout3 = rootView.findViewById(id);
            if (dayLayout3 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout3Binding = DayStatusBinding.bind(dayLayout3);

            id = R.id.day_layout_4;
            View dayLayout4 = rootView.findViewById(id);
            if (dayLayout4 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout4Binding = DayStatusBinding.bind(dayLayout4);

            id = R.id.day_layout_5;
            View dayLayout5 = rootView.findViewById(id);
            if (dayLayout5 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout5Binding = DayStatusBinding.bind(dayLayout5);

            id = R.id.day_layout_6;
            View dayLayout6 = rootView.findViewById(id);
            if (dayLayout6 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout6Binding = DayStatusBinding.bind(dayLayout6);

            id = R.id.day_layout_7;
            View dayLayout7 = rootView.findViewById(id);
            if (dayLayout7 == null) {
                break missingId;
            }
            DayStatusBinding dayLayout7Binding = DayStatusBinding.bind(dayLayout7);

            id = R.id.hongbao_coin;
            TextView hongbaoCoin = rootView.findViewById(id);
            if (hongbaoCoin == null) {
                break missingId;
            }

            id = R.id.hongbao_layout;
            RelativeLayout hongbaoLayout = rootView.findViewById(id);
            if (hongbaoLayout == null) {
                break missingId;
            }

            id = R.id.hongbao_money;
            TextView hongbaoMoney = rootView.findViewById(id);
            if (hongbaoMoney == null) {
                break missingId;
            }

            // The order of these checks sets which id is reported when several views are absent.
            // If both recyclerview and sign_btn were missing, only recyclerview would be named,
            // because it is checked first.
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.sign_btn;
            TextView signBtn = rootView.findViewById(id);
            if (signBtn == null) {
                break missingId;
            }

            id = R.id.sign_day;
            TextView signDay = rootView.findViewById(id);
            if (signDay == null) {
                break missingId;
            }

            id = R.id.sign_layout;
            RelativeLayout signLayout = rootView.findViewById(id);
            if (signLayout == null) {
                break missingId;
            }

            // Reached only after all thirty-four lookups have succeeded, so every argument passed
            // here is non-null. The cast of rootView is the one place the root's concrete type is
            // checked.
            return new FragmentTaskBinding((RelativeLayout) rootView, changeDay, changeDay2,
                changeDay3, changeDays, changeGet, changeInfo, changeLayout, changeLayout1Binding,
                changeLayout2Binding, changeLayout3Binding, changeLayout4Binding,
                changeLayout5Binding, changeLayout6Binding, changeLayout7Binding,
                changeLayoutSignLayout, coinAllCoin, coinAllLayout, coinAllMoney, coinTodayLayout,
                coinTodayShow, dayLayout1Binding, dayLayout2Binding, dayLayout3Binding,
                dayLayout4Binding, dayLayout5Binding, dayLayout6Binding, dayLayout7Binding,
                hongbaoCoin, hongbaoLayout, hongbaoMoney, recyclerview, signBtn, signDay,
                signLayout);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into a full name of the form package:id/entry. For a missing sign_day, that name ends in
        // id/sign_day.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException whose message names the exact view.
        // Callers see which id is missing instead of a later failure on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
