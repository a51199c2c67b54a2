/*
 * Second step of creating a password: the user gives a security question and answer, and the
 * password passed in from SetPasswordActivity is saved with them through SPUtil. Saving finishes
 * every open instance of the three password screens and then this one, and opens
 * PrivateManageActivity in the mode carried along.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySetSecurityBinding;
import media.MediaType2;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class SetSecurityActivity extends BaseAc<ActivitySetSecurityBinding> {

    private String mPassword;
    private MediaType2 mMode;

    public static void goTo(Context context, String password, MediaType2 mode) {
        Intent intent = new Intent(context, SetSecurityActivity.class);
        intent.putExtra("content", password);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        // Pre-fills the question saved earlier, or leaves the field empty if none is stored.
        String question = SPUtil.getString(mContext, "question", "");
        mDataBinding.etQuestion.setText(question);
        mDataBinding.ivDeleteButton2.setOnClickListener(this);
        mDataBinding.tvNextButton.setOnClickListener(this);

        mDataBinding.etAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action on the answer field submits, like the next button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    determine();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();
        if (id == R.id.ivDeleteButton2) {
            // Going back saves nothing and leaves any stored values as they were.
            onBackPressed();
        } else if (id == R.id.tvNextButton) {
            determine();
        }
    }

    // Lets the editor action listener trigger the private determine().
    public static void confirm(SetSecurityActivity activity) {
        activity.determine();
    }

    private void determine() {
        String question = mDataBinding.etQuestion.getText().toString().trim();
        String answer = mDataBinding.etAnswer.getText().toString().trim();
        // Both fields are required after trimming; blank or space-only input shows a toast and
        // saves nothing.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
            ToastUtils.showShort(R.string.please_enter_question_answer);
            return;
        }
        // The values are stored under "password", "question" and "answer"; mPassword comes from
        // the "content" extra.
        SPUtil.putString(mContext, "password", mPassword);
        SPUtil.putString(mContext, "question", question);
        SPUtil.putString(mContext, "answer", answer);
        // Every open instance of these screens is finished before the private screen opens, so
        // pressing back there does not return into the password flow.
        ActivityUtils.finishActivity(SetPasswordActivity.class);
        ActivityUtils.finishActivity(ForgotPasswordActivity.class);
        ActivityUtils.finishActivity(EnterPasswordActivity.class);
        finish();
        PrivateManageActivity.goTo(mContext, mMode);
    }

    @Override
    public int onCreate() {
        mMode = (MediaType2) getIntent().getSerializableExtra("type");
        // Both extras are read from the intent built by goTo.
        mPassword = getIntent().getStringExtra("content");
        return R.layout.activity_set_security;
    }

    @Override
    public void initData() {

    }

}
