/*
 * Shows the user's messages as a paged list, with pull-up paging, pull-down reset and delete on
 * long press. getData fetches one page and appends it, moving the page counter only on success, so
 * the next pull-up asks for the page after the last one loaded. Each row's text is trimmed, and
 * two fixed phrases in it become blue links: one opens a web tutorial, the other the help screen.
 * A delete removes the row locally only after the server call succeeds. init must create the
 * adapter before its first getData, since the callback adds to it.
 */
package cn.melbelia.wifizq.ui.mine.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.melbelia.wifizq.R;
import cn.melbelia.wifizq.api.CommonApi;
import cn.melbelia.wifizq.api.UseTutorialApi;
import cn.melbelia.wifizq.dto.MessageDto;
import cn.melbelia.wifizq.ui.mine.help.HelpActivity;
import cn.melbelia.wifizq.utils.Constant;
import cn.melbelia.wifizq.utils.ToastUtils;
import cn.melbelia.wifizq.widget.TipLayout;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.listview.BaseAdapterHelper;
import com.library.adapter.listview.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

public class MessageActivity extends BasicActivity {
    /**
     * These phrases are searched for in each message body. Only the first occurrence of each
     * becomes a link.
     */
    private static final String REGULAR_1 = "《MAC地址添加到路由器教程》";
    private static final String REGULAR_2 = "帮助中心";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    QuickAdapter<MessageDto> adapter;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * This is the last page loaded successfully. It starts at 1, so init's first request asks for
     * page 1.
     */
    int page = 1;
    /**
     * A single blue span shared by every row to color the first phrase. It is created in init
     * before the adapter.
     */
    private ForegroundColorSpan colorSpan;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        tvTitle.setText("消息中心");
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Starts again from page 1, so a failed pull-up does not append the last page twice.
                tipLayout.showLoading();
                adapter.clear();
                getData(1);
            }
        });
        refreshLayout.setDirection(RefreshLayoutDirection.BOTTOM);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Clears the list and starts again from page 1, whatever page was loaded last.
                adapter.clear();
                getData(1);
            }

            @Override
            public void onPullUpToRefresh() {
                // After pages 1 and 2 have loaded, page is 2 and this asks for 3. A failed pull-up
                // leaves page unchanged, so the next pull-up asks for the same page again.
                getData(page + 1);
            }
        });
        colorSpan = new ForegroundColorSpan(Color.parseColor("#0000ff"));
        adapter = new QuickAdapter<MessageDto>(this, R.layout.message_item) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final MessageDto item) {
                helper.setText(R.id.tv_time, item.getCreateDate());
                helper.setText(R.id.tv_title, item.getTitle());
                // Drops the body from the first "上网密码" onward and writes the result back into the
                // item, so the stored content stays cut when the row is drawn again. For example,
                // "abc上网密码123" becomes "abc".
                if (item.getContent().contains("上网密码")) {
                    item.setContent(item.getContent().substring(0, item.getContent().indexOf("上网密码")));
                }
                helper.setText(R.id.tv_content, item.getContent());

                // A long press on either the text or the row root offers delete. The text view's
                // listener returns true to consume its press, while the root's returns false.
                helper.setOnLongClickListener(R.id.tv_content, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteDialog(item);
                        return true;
                    }
                });

                helper.setOnLongClickListener(R.id.ll_root, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteDialog(item);

                        return false;
                    }
                });


                // This is the already trimmed text, so links are found only before the cut point.
                String content = item.getContent();
                SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(content);

                ClickableSpan regular1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.open((BasicActivity) context, "MAC地址添加到路由器教程", UseTutorialApi.ADD_MAC_ADDR_COURSE_2);
                    }
                };

                ClickableSpan regular2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(null, HelpActivity.class);
                    }
                };

                //设置可点击部分样式： 颜色
                if (content.contains(REGULAR_1)) {
                    // Span ranges run from the first index of the phrase, inclusive, to start plus
                    // length, exclusive. REGULAR_1 is 15 characters, so found at index 0 it covers
                    // [0, 15).
                    mSpannableStringBuilder.setSpan(regular1, content.indexOf(REGULAR_1), content.indexOf(REGULAR_1) + REGULAR_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableStringBuilder.setSpan(colorSpan, content.indexOf(REGULAR_1), content.indexOf(REGULAR_1) + REGULAR_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (content.contains(REGULAR_2)) {
                    // In "请看帮助中心", REGULAR_2 starts at index 2 and its 4 characters give the range
                    // [2, 6).
                    mSpannableStringBuilder.setSpan(regular2, content.indexOf(REGULAR_2), content.indexOf(REGULAR_2) + REGULAR_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A span of its own: setting colorSpan again would move it off the first link.
                    mSpannableStringBuilder.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), content.indexOf(REGULAR_2), content.indexOf(REGULAR_2) + REGULAR_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                helper.setText(R.id.tv_content, mSpannableStringBuilder);
                ((TextView) helper.getView(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        };

        listView.setAdapter(adapter);
        tipLayout.showLoading();
        getData(page);
    }

    private void showDeleteDialog(final MessageDto item) {


        // A one-item list dialog. Its only item has index 0, so picking it always reaches
        // deleteRequest.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        deleteRequest(item);
                        break;

                }
            }
        });
        dialogBuilder.show();
    }

    private void deleteRequest(final MessageDto item) {
        // The loading indicator is dismissed in both the success and the failure callback.
        loading.show();
        Http.http.createApi(CommonApi.class)
                .deleteMessage(item.getId() + "")
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        loading.dismiss();
                        // The item is removed by reference from the adapter's list, and the list
                        // is redrawn without fetching again.
                        adapter.getData().remove(item);
                        adapter.notifyDataSetChanged();
                        showMessage("删除成功");
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();

                        // The error text for the failed delete comes from the code via ToastUtils.
                        // The row stays in the list.
                        ToastUtils.showToast(context, code);
                    }
                });

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        }
    };

    public void getData(final int pageNum) {
        Http.http.createApi(CommonApi.class)
                .listMessage(pageNum + "", Constant.PAGE_SIZE + "")
                .enqueue(new CallBack<List<MessageDto>>() {
                    @Override
                    public void success(List<MessageDto> response) {
                        // Each page is appended to the rows already shown. After a pull-down or
                        // reload the list was cleared first, so an empty page 1 leads to the empty
                        // state below.
                        adapter.addAll(response);
                        // The counter moves only here, on success, to the page actually received.
                        page = pageNum;
                        if (adapter.getCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                        // This ends the refresh indicator on success, as the fail branch does on
                        // failure.
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the adapter keeps whatever rows it had, which is none after a
                        // pull-down or reload cleared it.
                        tipLayout.showNetError();
                        tipLayout.closeRefreshLayout(refreshLayout);
                    }
                });
    }
}
