/*
 * Robolectric tests of the profile screen. The tests edit a signed-in user directly in the backend
 * store and read the shown fields back. open() waits until tipLayout is no longer visible, which
 * the tests take as loading being done.
 */
package cn.melbelia.wifizq.ui.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.view.View;

import backend.Accounts;
import backend.Store;

import cn.melbelia.wifizq.AppTestBase;
import cn.melbelia.wifizq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest extends AppTestBase {

    private MineInfoActivity open() throws Exception {
        MineInfoActivity a = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tipLayout).getVisibility() != View.VISIBLE);
        return a;
    }

    @Test
    public void showsTheProfile() throws Exception {
        Store.User u = signedIn("13800000111");
        u.nickname = "小明";
        u.sex = 1;
        u.email = "ming@example.com";
        Accounts.Mac mac = new Accounts.Mac();
        mac.macName = "手机";
        mac.macAddr = "A0B1C2D3E4F5";
        // One MAC entry in macsOf(u) is shown as the count 1个.
        b.accounts.macsOf(u).add(mac);
        Accounts.Address addr = new Accounts.Address();
        addr.province = "广东省";
        addr.city = "广州市";
        addr.county = "天河区";
        addr.street = "体育西路1号";
        b.accounts.addresses.put(u.id, addr);

        MineInfoActivity a = open();
        // sex 1 shows as 女. The address parts are joined with no separator.
        assertEquals("小明|女|13800000111|ming@example.com|1个|广东省广州市天河区体育西路1号",
                text(a, R.id.tv_nick_name) + "|" + text(a, R.id.tv_sex) + "|" + text(a, R.id.tv_phone) + "|"
                        + text(a, R.id.tv_mail) + "|" + text(a, R.id.tv_mac_addr_num) + "|" + text(a, R.id.tv_recieved_addr));
    }

    @Test
    public void changesTheSex() throws Exception {
        Store.User u = signedIn("13800000112");
        u.sex = 1;
        // the screen loads twice (create, then resume): let both answers land before the change,
        // so a late load cannot put 女 back
        ActivityController<MineInfoActivity> c = Robolectric.buildActivity(MineInfoActivity.class).create();
        MineInfoActivity a = c.get();
        waitFor(() -> "女".equals(text(a, R.id.tv_sex)));
        // The nickname changes between the two loads, so waiting for 小红 proves that the resume
        // load has landed.
        u.nickname = "小红";
        c.start().resume().visible();
        waitFor(() -> "小红".equals(text(a, R.id.tv_nick_name)));
        click(a, R.id.ll_sex);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is 男, which is saved as sex 0.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "男".equals(text(a, R.id.tv_sex)));
        assertEquals(0, u.sex);
    }
}
