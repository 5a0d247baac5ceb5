/*
 * Runs the withdrawal screen: it shows the coin balance, up to six cash options, and a withdraw
 * button whose state depends on the daily withdrawals left and the balance. onCreate binds the
 * views, and bindClickListeners wires the taps and then calls loadTxData. WithdrawDataCallback
 * passes the reply to updateTxUi, which fills the grid and selects option 0. The withdraw button
 * sends the selected option's cash id, and WithdrawCallback then reloads both the withdrawal data
 * and the user centre. txData and selectedIndex are shared by these steps and must be set before a
 * withdrawal is sent.
 */
package com.xq.qyad.ui.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ad.activity.BaseActivity;
import app.task.ui.WithdrawBinding;
import app.util.AppState;

import app.support.kit.statusbar.StatusBarUtils;
import app.net.AdApiService;
import app.net.ApiClient;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.home.CTxBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.mine.TxRecordActivity;

public class TixianActivity extends BaseActivity {
    public WithdrawBinding binding;
    /**
     * Index into txData.getCash() and into the six grid cells, set by selectCashItem.
     */
    public int selectedIndex = 0;
    /**
     * Null until the first withdrawal data arrives; selectCashItem and requestWithdraw read it
     * unchecked.
     */
    public MTXData txData;

    private void onWithdrawClick(View view) {
        requestWithdraw();
    }


    /**
     * Static entry used by WithdrawDataCallback; it only forwards to updateTxUi.
     */
    public static void setTxData(TixianActivity activity, MTXData data) {
        activity.updateTxUi(data);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The grid handlers map cell n + 1 to cash index n.
     */
    private void onCashItem0Click(View view) {
        selectCashItem(0);
    }

    private void onShowTipClick(View view) {
        setTipVisible(true);
    }

    private void onHideTipClick(View view) {
        setTipVisible(false);
    }

    private void onCashItem1Click(View view) {
        selectCashItem(1);
    }

    private void onCashItem2Click(View view) {
        selectCashItem(2);
    }

    private void onCashItem3Click(View view) {
        selectCashItem(3);
    }

    private void onCashItem4Click(View view) {
        selectCashItem(4);
    }

    private void onCashItem5Click(View view) {
        selectCashItem(5);
    }

    private void onRecordClick(View view) {
        Intent mIntent = new Intent();
        mIntent .setClass(this, TxRecordActivity.class);
        startActivity(mIntent);
    }

    private void onCoinMyClick(View view) {
        Intent mIntent = new Intent();
        mIntent .setClass(this, CoinMyActivity.class);
        startActivity(mIntent);
    }

    /**
     * Sends only the cash id of the selected option; the reply goes to WithdrawCallback, which
     * refreshes the screen on success.
     */
    public final void requestWithdraw() {
        AdApiService mAdApiService = ApiClient.getInstance().create(AdApiService.class);
        CTxBean mBean = new CTxBean(txData.getCash().get(selectedIndex).getCash_id());
        ApiClient.getInstance().request(mAdApiService.withdraw(getRequestBody(mBean)), new WithdrawCallback(this));
    }

    /**
     * data is stored first because selectCashItem, called at the end, reads txData.
     */
    public final void updateTxUi(MTXData data) {
        this.txData = data;
        binding.txCoinCoin.setText(String.valueOf(data.getCredit()));

        // split returns the part after the first ≈ at index 1; text with no ≈ shows 0元 instead.
        String dataString = data.getCredit_content();
        if (dataString.contains("≈")) {
            binding.txCoinXj.setText(dataString.split("≈")[1]);
        } else {
            binding.txCoinXj.setText("0元");
        }


        // Withdrawals left today are txflag minus today_txflag: 3 and 1 give 【今天还能提现2次】.
        binding.txGridCount.setText("【今天还能提现" + (data.getTxflag() - data.getToday_txflag()) + "次】");
        binding.txWxAccount.setText("微信客服：" + data.getWxkf());

        AppState.getInstance().setToken(data.getWxkf());

        // Only the first six cash options get a cell and extra entries are ignored; cells for
        // absent options are not made visible here.
        if (data.getCash() != null && data.getCash().size() > 0) {
            int size = data.getCash().size();
            for (int i = 0; i < size; i++) {
                MTXData.Cash cash = data.getCash().get(i);
                if (i == 0) {
                    binding.txGrid1M.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid1Jb.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    binding.txGrid2M.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid2Jb.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    binding.txGrid3M.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid3Jb.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    binding.txGrid4M.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid4Jb.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    binding.txGrid5M.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid5Jb.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    binding.txGrid6M.setText(cash.getAmount_rmb() + "元");
                    binding.txGrid6Jb.setText("约" + cash.getAmount() + "金币");
                    binding.txGrid6.setVisibility(View.VISIBLE);
                }
            }
            // Selecting option 0 sets the bottom panel and the button state. It runs only for a
            // non-empty list, so a null or empty list leaves the button as it was.
            selectCashItem(0);

            // The WeChat nickname line depends on the cached login info; with no login info the
            // line is left as it is.
            MLogin mLoginInfo = AppState.getInstance().getLoginInfo();
            if (mLoginInfo != null) {
                if (mLoginInfo.getIs_wx_bind() == 1) {
                    binding.wxName.setText("微信昵称：" + mLoginInfo.getNickname());
                    binding.wxName.setVisibility(View.VISIBLE);
                } else {
                    binding.wxName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resets all six cells to the normal background, then highlights and shows the chosen one. An
     * index outside 0 to 5 highlights nothing but still reaches get(index) below.
     */
    public final void selectCashItem(int index) {
        selectedIndex = index;

        binding.txGrid1.setBackgroundResource(R.mipmap.ic_tx_m_bg);
        binding.txGrid2.setBackgroundResource(R.mipmap.ic_tx_m_bg);
        binding.txGrid3.setBackgroundResource(R.mipmap.ic_tx_m_bg);
        binding.txGrid4.setBackgroundResource(R.mipmap.ic_tx_m_bg);
        binding.txGrid5.setBackgroundResource(R.mipmap.ic_tx_m_bg);
        binding.txGrid6.setBackgroundResource(R.mipmap.ic_tx_m_bg);

        if (index == 0) {
            binding.txGrid1.setBackgroundResource(R.mipmap.ic_tx_m_bg_c);
            binding.txGrid1.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            binding.txGrid2.setBackgroundResource(R.mipmap.ic_tx_m_bg_c);
            binding.txGrid2.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            binding.txGrid3.setBackgroundResource(R.mipmap.ic_tx_m_bg_c);
            binding.txGrid3.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            binding.txGrid4.setBackgroundResource(R.mipmap.ic_tx_m_bg_c);
            binding.txGrid4.setVisibility(View.VISIBLE);
        } else if (index == 4) {
            binding.txGrid5.setBackgroundResource(R.mipmap.ic_tx_m_bg_c);
            binding.txGrid5.setVisibility(View.VISIBLE);
        } else if (index == 5) {
            binding.txGrid6.setBackgroundResource(R.mipmap.ic_tx_m_bg_c);
            binding.txGrid6.setVisibility(View.VISIBLE);
        }

        // index must be below the cash list size, otherwise get throws.
        MTXData.Cash cash = txData.getCash().get(index);

        binding.txBottomMoney.setText(cash.getAmount_rmb() + "元");


        // The daily limit is checked before the balance. With no withdrawals left the button reads
        // 次数不足 even if the credit would suffice. Otherwise, credit below the option's coin amount
        // gives 余额不足, e.g. credit 500 against 1000.
        if (txData.getTxflag() - txData.getToday_txflag() <= 0) {
            binding.txBottomMoneyBtn.setText("次数不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
        } else {
            if (txData.getCredit()< cash.getAmount()) {
                binding.txBottomMoneyBtn.setText("余额不足");
                binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
                binding.txBottomMoneyBtn.setClickable(false);
            } else {
                // Only this branch enables the button and fills the amount panels, so the disabled
                // branches leave whatever text a previous selection wrote.
                binding.txBottomMoneyBtn.setText("提现");
                binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_red);
                binding.txBottomMoneyBtn.setClickable(true);
                binding.txBottomMoneyAll.setText("实际到账" + cash.getAmount_rmb() + "元");

                binding.txMoreLayout.setVisibility(View.VISIBLE);

                binding.txMoreEmptyLayout.setVisibility(View.VISIBLE);
                binding.txMoreLayoutNum.setText(String.valueOf(cash.getAmount()));
                binding.txMoreEmptyLayoutNum.setText(String.valueOf(cash.getAmount()));
            }
        }
    }



    /**
     * GONE also removes the rule panel from the layout instead of only hiding it.
     */
    public final void setTipVisible(boolean visible) {
        binding.hbGzLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the shared coin and money values through MyCenterCallback; it is called after a
     * successful withdrawal.
     */
    public void loadMyCenter() {
        AdApiService mAdApiService = ApiClient.getInstance().create(AdApiService.class);
        BaseBean mBean = new BaseBean<>();
        ApiClient.getInstance().request(mAdApiService.getMyCenter(getRequestBody(mBean)), new MyCenterCallback(this));
    }

    /**
     * The reply goes to WithdrawDataCallback, which hands it to updateTxUi; this runs at start and
     * after each successful withdrawal.
     */
    public void loadTxData() {
        AdApiService mAdApiService = ApiClient.getInstance().create(AdApiService.class);
        BaseBean mBean = new BaseBean<>();
        ApiClient.getInstance().request(mAdApiService.getTxData(getRequestBody(mBean)), new WithdrawDataCallback(this));
    }

    public void bindClickListeners() {
        binding.back.setOnClickListener(this::onBackClick);

        binding.txGrid1.setOnClickListener(this::onCashItem0Click);
        binding.txGrid2.setOnClickListener(this::onCashItem1Click);
        binding.txGrid3.setOnClickListener(this::onCashItem2Click);
        binding.txGrid4.setOnClickListener(this::onCashItem3Click);
        binding.txGrid5.setOnClickListener(this::onCashItem4Click);
        binding.txGrid6.setOnClickListener(this::onCashItem5Click);

        binding.txRecord.setOnClickListener(this::onRecordClick);
        binding.txCoinLayout.setOnClickListener(this::onCoinMyClick);
        binding.txBottomMoneyBtn.setOnClickListener(this::onWithdrawClick);
        // Setting a click listener makes the view clickable, so it is disabled again here until
        // selectCashItem enables it; this keeps requestWithdraw from running before txData exists.
        binding.txBottomMoneyBtn.setClickable(false);
        binding.txCoinZsLayout.setOnClickListener(this::onShowTipClick);
        binding.hbGzClose.setOnClickListener(this::onHideTipClick);

        // The first data load starts here, after every listener has been set.
        loadTxData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tixian);
        binding = WithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onResume checks this field for null before it writes to the views.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen rewrites the two balance texts from AppState, which
        // MyCenterCallback updates.
        if (binding != null) {
            binding.txCoinCoin.setText(String.valueOf(AppState.getInstance().getMoney()));
            binding.txCoinXj.setText(AppState.getInstance().getMoneyText() + "元");
        }
    }
}
