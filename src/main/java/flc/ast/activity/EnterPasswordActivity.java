/*
 * Shows a keypad lock screen that checks a PIN against the one stored under the "password"
 * preference before opening the private photo or video area. The static goTo picks the entry
 * point: with no stored PIN it sends the user to SetPasswordActivity instead. Key presses build
 * mInput one character at a time, and a dot indicator mirrors its length. Once mInput is as long
 * as the stored PIN, a match opens PrivateManageActivity, and a mismatch clears the input.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityEnterPasswordBinding;
import media.MediaType2;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class EnterPasswordActivity extends BaseAc<ActivityEnterPasswordBinding> {
    /**
     * Stored PIN, loaded in initView; its length sets the indicator's total and the point at which
     * input is checked.
     */
    private String mPassword;
    /**
     * Starts empty rather than null, so appending and length checks need no null guard.
     */
    private String mInput = "";
    private MediaType2 mMode;

    public static void goTo(Context ctx, MediaType2 mode) {
        // An empty or absent stored PIN means none was set, so the user is routed to create one
        // instead.
        if (TextUtils.isEmpty(SPUtil.getString(ctx, "password", ""))) {
            SetPasswordActivity.goTo(ctx, mode);
            return;
        }
        Intent intent = new Intent(ctx, EnterPasswordActivity.class);
        intent.putExtra("type", mode);
        ctx.startActivity(intent);
    }

    private void removeLast() {
        if (this.mInput != null && this.mInput.length() > 0) {
            this.mInput = this.mInput.substring(0, this.mInput.length() - 1);
            this.mDataBinding.passwordIndicator.setSelectQuantity(this.mInput.length());
        }
    }

    @Override
    public int onCreate() {
        // Read in onCreate, before initView runs, because initView switches on it.
        this.mMode = (MediaType2) getIntent().getSerializableExtra("type");
        return R.layout.activity_enter_password;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, this.mDataBinding.event5Container);
        this.mPassword = SPUtil.getString(this.mContext, "password", "");
        this.mDataBinding.passwordIndicator.setTotal(this.mPassword.length());
        this.mDataBinding.setClickListener(this);
        // Ordinal 0 gets the photo title and ordinal 1 the video title; any other mode keeps the
        // layout's default title.
        switch (this.mMode.ordinal()) {
            case 0:
                this.mDataBinding.tvTitle.setText(R.string.enter_photo_password);
                return;
            case 1:
                this.mDataBinding.tvTitle.setText(R.string.enter_video_password);
                return;
            default:
                return;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        // Delete and "forgot" are TextViews too, so they are matched first; every other TextView
        // counts as a digit key.
        if (id != R.id.tvKeyDelete) {
            if (id != R.id.tvKeyForgot) {
                if (v instanceof TextView) {
                    this.mInput = this.mInput + ((TextView) v).getText().toString();
                    this.mDataBinding.passwordIndicator.setSelectQuantity(this.mInput.length());
                }
                // The check runs only when the lengths match. With a stored "1234", nothing
                // happens until the fourth key, then all four digits are compared at once.
                if (this.mInput.length() == this.mPassword.length()) {
                    if (this.mInput.equals(this.mPassword)) {
                        // Finishing first takes the lock screen off the back stack, so Back from
                        // the private area does not return here.
                        finish();
                        PrivateManageActivity.goTo(this.mContext, this.mMode);
                        return;
                    }
                    ToastUtils.showShort(R.string.password_wrong);
                    // A wrong PIN clears everything, so the user retypes from the start rather
                    // than editing.
                    this.mInput = "";
                    this.mDataBinding.passwordIndicator.setSelectQuantity(0);
                    return;
                }
                return;
            }
            startActivity(ForgotPasswordActivity.class);
            return;
        }
        removeLast();
    }
}
