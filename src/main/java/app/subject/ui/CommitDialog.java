/*
 * Bottom-anchored confirmation dialog whose two buttons get their listeners in initButtons: cancel
 * only closes it, while confirm calls the OnCommitListener and then closes it. The listener is
 * read through getListener at click time, so setOnCommitListener may be called before or after the
 * dialog is shown.
 */
package app.subject.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.mellaren.kechuangban.R;

import app.util.DensityUtils;

/**
 * 确认对话框。
 *
 * <p>包含确认按钮和取消按钮。使用时调用 {@link #setOnCommitListener(OnCommitListener)}
 * 监听"确认"按钮的点击；未设置监听器时点击确认不做任何事。</p>
 *
 * <p>对话框位于屏幕底部，宽度为屏幕宽度，点击外部可取消。</p>
 */
public class CommitDialog extends Dialog {

    public Context context;
    public OnCommitListener listener;

    public CommitDialog(Context context, int style) {
        super(context, style);

        this.context = context;
    }

    /**
     * Static accessor that CommitClickListener uses; it returns null until setOnCommitListener has
     * been called.
     */
    public static OnCommitListener getListener(CommitDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initButtons, which looks up mTvCancel and mTvOk inside it.
        setContentView(R.layout.dialog_commit);

        // 宽度铺满屏幕，重力置于底部，并设置窗口动画。
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.getScreenWidth(context);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.info_dialog_bottom_anim);
            // setAttributes pushes the changed width to the window; editing the attributes object
            // alone does not apply it.
            window.setAttributes(layoutParams);
        }
        setCanceledOnTouchOutside(true);

        // 绑定按钮
        initButtons();
    }

    public void setOnCommitListener(OnCommitListener l) {
        this.listener = l;
    }

    /**
     * 绑定确认和取消按钮的点击事件。
     */
    public final void initButtons() {
        findViewById(R.id.mTvCancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.mTvOk).setOnClickListener(new CommitClickListener(this));
    }

    public interface OnCommitListener {
        // 点击确认时回调
        void onCommit();
    }
}
