/*
 * Handles JPush broadcasts: registration IDs and custom messages are only logged, a received
 * notification is logged and announced on EventBus with RECEIVE_JPUSH_MESSAGE, and a tapped
 * notification opens a screen. For a tap, the notification's extra JSON is parsed into
 * JpushJsonDto. A type of "16" opens NearbyNetActivity. Any other type, or any failure while
 * parsing or reading it, opens MessageActivity. Intents that carry no extras are ignored.
 */
package cn.melbelia.wifizq.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.melbelia.wifizq.dto.JpushJsonDto;
import cn.melbelia.wifizq.ui.mine.message.MessageActivity;
import cn.melbelia.wifizq.ui.net.NearbyNetActivity;
import cn.melbelia.wifizq.utils.EventBusConst;
import cn.jpush.android.api.JPushInterface;

import com.library.http.JsonUtil;
import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "RepeatReceiver";

    public static final String PUSH_MESSAGE_DTO = "push_message_dto";

    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras();
        // With no extras every branch is skipped, so even a notification-opened broadcast starts
        // no screen.
        if (bundle != null) {
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的标题: " + title);
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的内容: " + content);
                String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的jsonStr: " + jsonStr);
                // Only the event code is posted, with no payload. MainActivity, when subscribed,
                // reacts by calling getData to re-fetch the unread counts.
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.RECEIVE_JPUSH_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知");

                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的标题: " + title);
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的内容: " + content);
                String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的jsonStr: " + jsonStr);
                // Any exception while parsing the extra JSON or reading its type is printed, and
                // control falls through to the message list below.
                try {
                    JpushJsonDto jpushJsonDto = JsonUtil.fromJson(jsonStr, JpushJsonDto.class);
                    if ("16".equals(jpushJsonDto.getType())) {
                        Intent tartgetIntent = new Intent(context, NearbyNetActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not
                        // an Activity. EXCLUDE_FROM_RECENTS keeps the opened screen out of the
                        // recent-apps list.
                        tartgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        Bundle bundles = new Bundle();
                        tartgetIntent.putExtras(bundles);
                        context.startActivity(tartgetIntent);
                        // Returning here skips the MessageActivity fallback.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for any type other than "16" and whenever parsing fails. It opens the
                // message list with the same flags.
                Intent tartgetIntent = new Intent(context, MessageActivity.class);
                tartgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                Bundle bundles = new Bundle();
                tartgetIntent.putExtras(bundles);
                context.startActivity(tartgetIntent);
            } else if (!JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())
                    && JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            }
        }
    }
}
