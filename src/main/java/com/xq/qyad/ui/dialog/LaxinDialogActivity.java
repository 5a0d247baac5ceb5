/*
 * Reads the invite code from AppState's login info once, in onCreate, and shows it. The copy
 * button puts that same string on the clipboard under the label invitecode and confirms with a
 * toast.
 */
package com.xq.qyad.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.ad.activity.BaseActivity;
import app.support.kit.statusbar.StatusBarUtils;
import app.util.AppState;
import app.util.ToastUtils;

import com.xq.news_ad.R;
import com.xq.qyad.bean.home.MLogin;

/**
 * Invite dialog: shows the user's invite code and copies it to the clipboard.
 */
public class LaxinDialogActivity extends BaseActivity {
    public String logId;
    /**
     * Starts empty so the view and the clipboard get an empty string, never null, when there is no
     * login or no code.
     */
    public String inviteCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laxin_dialog);
        StatusBarUtils.init(this);

        logId = getIntent().getStringExtra("logId");
        MLogin login = AppState.getInstance().getLoginInfo();
        // Both checks are needed, because the login can be missing and a login can lack a code.
        if (login != null && login.getInvitecode() != null) {
            inviteCode = login.getInvitecode();
        }
        ((TextView) findViewById(R.id.laxin_code)).setText(inviteCode);
        findViewById(R.id.laxin_copy).setOnClickListener(v -> copyInviteCode());
        findViewById(R.id.laxin_close).setOnClickListener(v -> finish());
    }

    public final void copyInviteCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invitecode", inviteCode));
        ToastUtils.showShortToast("邀请码已复制");
    }
}
