/*
 * Shows the message that StateCode maps to a status code, through the given activity's
 * showMessage.
 */
package cn.melbelia.wifizq.utils;

import com.library.activity.BasicActivity;
import com.library.http.StateCode;

public class ToastUtils {
    public static void showToast(BasicActivity context, int code){
        context.showMessage(StateCode.getMessage(code));
    }
}
