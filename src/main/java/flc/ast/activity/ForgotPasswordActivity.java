/*
 * Lets a user who forgot the PIN answer the stored security question. The question and answer are
 * read from the "question" and "answer" preferences. The confirm button and the answer field's
 * editor action both end in determine. A correct answer opens SetPasswordActivity to choose a new
 * PIN.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityForgotPasswordBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ForgotPasswordActivity extends BaseAc<ActivityForgotPasswordBinding> {
    /**
     * Expected answer, cached in initView and compared on each confirm.
     */
    private String mAnswer;

    private void determine() {
        // Only the typed text is trimmed, and equals is case-sensitive, so "Blue " matches a
        // stored "Blue" but "blue" does not.
        if (!this.mDataBinding.etAnswer.getText().toString().trim().equals(this.mAnswer)) {
            ToastUtils.showShort(R.string.answer_wrong);
        } else {
            // This screen is not finished, so Back from the new-PIN screen returns here.
            startActivity(SetPasswordActivity.class);
        }
    }

    // Lets the editor action listener trigger the private determine().
    public static void callDetermine(ForgotPasswordActivity activity) {
        activity.determine();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, this.mDataBinding.event5Container);
        String question = SPUtil.getString(this.mContext, "question", "");
        this.mAnswer = SPUtil.getString(this.mContext, "answer", "");
        this.mDataBinding.tvQuestion.setText(question);
        this.mDataBinding.ivBack.setOnClickListener(this);
        this.mDataBinding.ivConfirm.setOnClickListener(this);
        this.mDataBinding.etAnswer.setOnEditorActionListener(new EditorActionListener(this, 0));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        int id = v.getId();
        if (id == R.id.ivConfirm) {
            determine();
        } else if (id == R.id.ivBack) {
            onBackPressed();
        }
    }
}
