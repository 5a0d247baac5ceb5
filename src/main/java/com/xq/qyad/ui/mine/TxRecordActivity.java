/*
 * Lists the user's withdrawals. onCreate wires the list to a RecordAdapter, then one request fills
 * it, and the adapter binds each record to a row of money, coins and time.
 */
package com.xq.qyad.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ad.activity.BaseActivity;
import app.net.AdApiService;
import app.net.ApiClient;
import app.support.kit.statusbar.StatusBarUtils;
import app.util.AppLog;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTxRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's withdrawals, from tx/records, newest as the server orders them.
 */
public class TxRecordActivity extends BaseActivity {
    public ListView listView;
    public TextView emptyView;
    /**
     * Created with the activity, so the list already has an adapter, empty, before the answer
     * arrives.
     */
    public final RecordAdapter adapter = new RecordAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_record);
        StatusBarUtils.init(this);

        listView = findViewById(R.id.tx_record_list);
        emptyView = findViewById(R.id.tx_record_empty);
        // The empty view shows while the adapter counts 0, that is, before loading finishes and
        // when the server returns no records.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        findViewById(R.id.tx_record_back).setOnClickListener(v -> finish());
        loadRecords();
    }

    public final void loadRecords() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getTxRecords(getRequestBody(new BaseBean<>())),
                new ApiCallback<BaseResultBean<List<MTxRecord>>>() {
                    @Override
                    public void onSuccess(BaseResultBean<List<MTxRecord>> resp) {
                        if (resp.doesSuccess()) {
                            // setRecords turns a null list into an empty one, so the empty view
                            // shows instead of a crash.
                            adapter.setRecords(resp.getData());
                        } else {
                            // Failure only logs, and the list stays empty.
                            AppLog.log("TxRecordActivity", "getTxRecords 失败");
                        }
                    }
                });
    }

    public static class RecordAdapter extends BaseAdapter {
        /**
         * One formatter per adapter, used only from getView. Times print in the device's default
         * time zone.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        private List<MTxRecord> records = new ArrayList<>();

        public void setRecords(List<MTxRecord> records) {
            // The given list is kept as is, and notifyDataSetChanged makes the list redraw from
            // it.
            this.records = records == null ? new ArrayList<>() : records;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public MTxRecord getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because records carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. Otherwise it inflates a row without
            // attaching it, since ListView adds it itself.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tx_record, parent, false);
            // addtime is in epoch seconds and Date takes milliseconds, so it is multiplied by
            // 1000L; 60 becomes 60000, one minute after the epoch.
            MTxRecord record = records.get(position);
            ((TextView) view.findViewById(R.id.tx_record_money)).setText(record.getAmount_rmb() + "元");
            ((TextView) view.findViewById(R.id.tx_record_coin)).setText(record.getAmount() + "金币");
            ((TextView) view.findViewById(R.id.tx_record_time)).setText(format.format(new Date(record.getAddtime() * 1000L)));
            return view;
        }
    }
}
