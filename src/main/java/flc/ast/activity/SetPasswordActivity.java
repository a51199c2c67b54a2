/*
 * First step of creating a password. The user types a password of 4 to 16 characters and then
 * types it again; on a match, the password and mode are passed to SetSecurityActivity. mPassword
 * holds the first entry and also marks which step the screen is on. On the second step the delete
 * button clears the first entry and starts over; on the first step it leaves the screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySetPasswordBinding;
import media.MediaType2;

import stark.common.basic.event.EventStatProxy;

public class SetPasswordActivity extends BaseAc<ActivitySetPasswordBinding> {

    private String mPassword;
    /**
     * Photo or video, read from the "type" extra in onCreate and only passed on.
     */
    private MediaType2 mMode;

    public static void goTo(Context context, MediaType2 mode) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    // Lets the editor action listener trigger the private next().
    public static void nextStep(SetPasswordActivity activity) {
        activity.next();
    }

    private void next() {
        String content = mDataBinding.confirmEdit.getText().toString().trim();
        // Length is counted after trimming, so "  abc " counts as 3 characters and is rejected.
        if (content.length() < 4 || content.length() > 16) {
            ToastUtils.showShort(R.string.enter_password_tips);
            return;
        }
        // An empty mPassword means this is the first entry: the entry is stored, the delete button
        // takes its selected look and the user is asked again. On the second entry a mismatch
        // shows a toast and keeps the first entry.
        if (TextUtils.isEmpty(mPassword)) {
            mPassword = content;
            mDataBinding.ivDeleteButton2.setSelected(true);
            mDataBinding.confirmEdit.setText("");
            mDataBinding.titleText.setText(R.string.again_enter_password);
        } else {
            if (!content.equals(mPassword)) {
                ToastUtils.showShort(R.string.inconsistent_password);
                return;
            }
            // This screen stays open here; SetSecurityActivity finishes it after saving.
            SetSecurityActivity.goTo(mContext, mPassword, mMode);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.tvNextButton.setOnClickListener(this);
        mDataBinding.ivDeleteButton2.setOnClickListener(this);
        mDataBinding.confirmEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action works like the next button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    next();
                    return true;
                }
                return false;
            }
        });
        mDataBinding.confirmEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                int count = editable.toString().length();
                // The next button is shown only while the field holds text.
                mDataBinding.tvNextButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();
        if (id == R.id.ivDeleteButton2) {
            // On the first step the button leaves the screen; on the second it resets the screen
            // to the first step.
            if (TextUtils.isEmpty(mPassword)) {
                onBackPressed();
            } else {
                mPassword = "";
                mDataBinding.ivDeleteButton2.setSelected(false);
                mDataBinding.confirmEdit.setText("");
                mDataBinding.titleText.setText(R.string.enter_password_tips);
            }
        } else if (id == R.id.tvNextButton) {
            next();
        }
    }

    @Override
    public int onCreate() {
        // If the extra is missing, mMode stays null and is passed on as it is.
        mMode = (MediaType2) getIntent().getSerializableExtra("type");
        return R.layout.activity_set_password;
    }

    @Override
    public void initData() {

    }

}
