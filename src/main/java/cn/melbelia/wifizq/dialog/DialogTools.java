/*
 * Holds two static helpers for simple dialogs. createDialog builds a non-cancellable Dialog from a
 * layout without showing it. DialogStyleOne sizes a dialog that already has its content, fills in
 * its message and two click targets, and shows it.
 */
package cn.melbelia.wifizq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.melbelia.wifizq.R;

public class DialogTools {

    public static void DialogStyleOne(Context ctx,Dialog dialog,String message,View.OnClickListener onClickListener, View.OnClickListener onClickListener2){
        // ctx must be an Activity because of this cast.
        WindowManager m = ((Activity)ctx).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 70% of the display width, truncated to an int. For example, 1080 pixels
        // gives 756.
        p.width = (int) (d.getWidth() * 0.7);    //宽度为屏幕70%
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The dialog's content must already contain textView1, textView2 and textView3. textView3
        // gets the first listener and textView2 the second.
        TextView  textView= (TextView) dialog.findViewById(R.id.textView1);
        textView.setText(message);
        dialog.findViewById(R.id.textView3).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.textView2).setOnClickListener(onClickListener2);
        dialog.show();
    }
    /*
    * 创建一个不可取消的Dialog
    * */

    public static  Dialog createDialog(Context context, int layoutId) {
        // The dialog is returned without being shown. Back presses and outside taps are both
        // disabled, so it closes only when code dismisses it.
        Dialog dialog = new Dialog(context, R.style.dialogOptions);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(layoutId);
        return dialog;
    }
}
