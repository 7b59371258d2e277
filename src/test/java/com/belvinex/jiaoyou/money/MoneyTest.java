/*
 * Drives the app's gift, coin top-up, membership, payment, gift-list and withdrawal screens under
 * Robolectric against the server reached through standIns.api, and checks both what the screens
 * show and what the server's and UserSession's wallets hold afterwards. Each test seeds users and
 * paid orders through standIns.api, logs one user in, builds the activity under test and clicks
 * its views. Started activities are taken from Robolectric's queue with next() and then built from
 * that same intent, so their extras carry over. The helpers and the explicit idleFor calls advance
 * the main looper so layouts, posted callbacks and delayed re-queries get to run.
 */
package com.belvinex.jiaoyou.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.UserSession;
import app.model.holder.PayResponseHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.CoinTopupActivity;
import com.belvinex.jiaoyou.activity.GiftIncomeActivity;
import com.belvinex.jiaoyou.activity.GiftIncomeWithdrawActivity;
import com.belvinex.jiaoyou.activity.MemberCentreActivity;
import com.belvinex.jiaoyou.activity.MyGiftActivity;
import com.belvinex.jiaoyou.activity.PayActivity;
import com.belvinex.jiaoyou.activity.SuccessActivity;
import com.belvinex.jiaoyou.activity.UsersHomeActivity;
import com.belvinex.jiaoyou.fragment.CoinTopupBottomSheetDialogFragment;
import com.belvinex.jiaoyou.fragment.GiftStoreBottomSheetDialogFragment;
import com.belvinex.jiaoyou.fragment.ReceiveGiftFragment;
import com.belvinex.jiaoyou.fragment.SendGiftFragment;
import com.belvinex.jiaoyou.model.PayModel;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gifts, coins, membership, payment, my gifts and withdrawal, from the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public StandIns standIns = new StandIns();

    // Test code only: the user pays a product outside the app (order made as the user, then marked paid by the hook).
    private void paidOrder(int uid, int payType, int productId) {
        // payCode is always alipay, whatever payType is passed. The order number is read from
        // data.orderSn of the reply, and markOrderPaid must return true or the test stops here.
        String sn = standIns.api.callAs(uid, "pay/order/create", "productId", "" + productId, "payType", "" + payType,
                "payCode", "alipay").getAsJsonObject("data").get("orderSn").getAsString();
        assertTrue(standIns.api.markOrderPaid(sn));
    }

    // Waits for the condition while frames pass, so new views get laid out.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        StandIns.waitFor(() -> {
            // Each poll moves the main looper's clock 20 ms and runs what falls due, so layout
            // passes and posted work happen between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * findViewHolderForAdapterPosition gives null until RecyclerView has laid the row out, hence
     * the wait. The idle afterwards runs whatever the click posted, such as a fragment transaction
     * or a toast.
     */
    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the sheet only once it sits under the tag "dialog" and its pager has at least one
     * page, so callers can read page 0's grid at once. Calling it again after the sheet was
     * replaced returns the newly shown sheet.
     */
    private static GiftStoreBottomSheetDialogFragment openGifts(UsersHomeActivity home) throws InterruptedException {
        home.binding.sendGiftButton.performClick();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") instanceof GiftStoreBottomSheetDialogFragment g
                && g.binding.viewPager.getChildCount() > 0);
        return (GiftStoreBottomSheetDialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Throws if no toast has been shown yet, which is why the payment test checks getLatestToast
     * for null before calling this.
     */
    private static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    private static Fragment tab(MyGiftActivity activity, int index) throws InterruptedException {
        // This is the tag form FragmentPagerAdapter gives its pages; the lookup returns null until
        // the pager has added that page, hence the wait.
        String tag = "android:switcher:" + activity.binding.viewPager.getId() + ":" + index;
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the start from Robolectric's queue, so a later call sees
        // the one after it. With no start recorded, intent is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void giftWithoutCoinsOpensTopUpAndGoesThroughOnceCoinsArePaid() throws Exception {
        int bob = standIns.api.createUser("13900000002", "Bob", 1);
        int alice = standIns.login("13900000001", "Alice", 0).uid;
        // Bob exists only on the server; Alice is the logged-in user, so the app acts as Alice on
        // Bob's home page.
        UsersHomeActivity home = Robolectric.buildActivity(UsersHomeActivity.class, new Intent().putExtra("uid", bob)).setup().get();
        StandIns.waitFor(() -> home.user != null);

        GiftStoreBottomSheetDialogFragment gifts = openGifts(home);
        // Alice starts with no coins, and the first grid item is the rose at 10 coins.
        assertEquals("0", text(gifts.binding.coinBalance));
        RecyclerView grid = gifts.binding.viewPager.getChildAt(0).findViewById(R.id.recycler_view);
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        View rose = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("玫瑰", text(rose.findViewById(R.id.title)));
        assertEquals(home.getString(R.string.coin_num_format, 10), text(rose.findViewById(R.id.price)));
        clickRow(grid, 0);

        // Code 1 (not enough coins): the top-up sheet asks for the missing 10 coins, and buying opens the payment.
        StandIns.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") instanceof CoinTopupBottomSheetDialogFragment t
                && t.coinPrices.size() == 4);
        CoinTopupBottomSheetDialogFragment topUp = (CoinTopupBottomSheetDialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(home.getString(R.string.coin_topup_format_01, 10), text(topUp.binding.coinBalanceTips));
        // Position 1 is preselected; the checks below show that it is product 2, sent with
        // pay_type 1, which the coin screens use.
        await(() -> topUp.adapter.getSelectedPosition() == 1);
        topUp.binding.pay.performClick();
        Intent pay = next(home, PayActivity.class);
        assertEquals(1, pay.getIntExtra("pay_type", -1));
        assertEquals(2, ((PayModel) pay.getParcelableExtra("pay_info")).productId);

        // Instead of paying in PayActivity, Alice's product-1 order is marked paid on the server;
        // reopening the sheet and sending the rose again then succeeds.
        paidOrder(alice, 1, 1);
        clickRow(openGifts(home).binding.viewPager.getChildAt(0).findViewById(R.id.recycler_view), 0);
        // 50 is what product 1 credited minus the rose's 10, so product 1 gives 60 coins; the wait
        // ends only once the send has updated the session wallet.
        StandIns.waitFor(() -> UserSession.getInstance().getUser().wallet.coinNum == 50);
        assertEquals(home.getString(R.string.send_gift_success), toast());
        assertEquals(50, standIns.api.wallet(alice).get("coinNum").getAsInt());
        // Bob earns 0.5 of gift income from the 10-coin rose.
        assertEquals(0.5, standIns.api.wallet(bob).get("giftIncome").getAsDouble(), 0.001);
    }

    @Test
    public void buyCoinsWithAlipayStandInStaysUnpaidAndSaysSo() throws Exception {
        int alice = standIns.login("13900000001", "Alice", 0).uid;
        CoinTopupActivity topUp = Robolectric.buildActivity(CoinTopupActivity.class).setup().get();
        // The screen is ready once four prices have loaded and position 1 is selected: 30.00 for
        // 300 coins, as PayActivity's product name confirms below.
        await(() -> topUp.priceList.size() == 4 && topUp.coinAdapter.getSelectedPosition() == 1);
        assertEquals(topUp.getString(R.string.rmb_symbol_format, "30.00"), text(topUp.binding.payPrice));
        assertEquals(topUp.getString(R.string.account_balance_format, 0), text(topUp.binding.balance));

        topUp.binding.pay.performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next(topUp, PayActivity.class)).setup().get();
        assertEquals("300金币", text(pay.binding.productName));
        // Row 1 of the pay methods is Alipay; row 0 is the default, which the membership test pays
        // with.
        clickRow(pay.binding.recyclerView, 1);
        assertEquals("alipay", pay.adapter.getItem(1).payCode);
        pay.binding.pay.performClick();
        // The PayTask in this build answers 6001 for every payment, and the screen shows
        // pay_failure. An order number exists, so the order was made, yet the activity stays open
        // for another try and neither the server nor the session gains coins.
        StandIns.waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals(pay.getString(R.string.pay_failure)));
        assertNotNull(pay.orderSn);
        assertFalse(pay.isFinishing());
        assertEquals(0, standIns.api.wallet(alice).get("coinNum").getAsInt());
        assertEquals(0, UserSession.getInstance().getUser().wallet.coinNum);
    }

    @Test
    public void becomeMemberWithWeChatPayPollsUntilTheOrderIsPaid() throws Exception {
        int alice = standIns.login("13900000001", "Alice", 0).uid;
        MemberCentreActivity centre = Robolectric.buildActivity(MemberCentreActivity.class).setup().get();
        // Three membership prices load; with no membership, the info line shows not_memebr.
        StandIns.waitFor(() -> centre.priceList.size() == 3);
        assertEquals(centre.getString(R.string.not_memebr), text(centre.binding.memberInfo));

        centre.binding.buy.performClick();
        Intent intent = next(centre, PayActivity.class);
        // pay_type 0 marks a membership purchase here, against 1 for coins.
        assertEquals(0, intent.getIntExtra("pay_type", -1));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        await(() -> pay.adapter.getSelectedPosition() == 0);
        pay.binding.pay.performClick();
        // prepayId is set after pressing pay, and the reply posted below must carry the same id.
        StandIns.waitFor(() -> pay.prepayId != null);

        // WeChat (absent here) comes back through WXPayEntryActivity saying OK; only the server's order status counts.
        PayResp resp = new PayResp();
        resp.prepayId = pay.prepayId;
        // The PayResp keeps errCode 0, the WeChat SDK's success code, and reaches PayActivity
        // through EventBus.
        EventBus.getDefault().post(new PayResponseHolder(resp));
        StandIns.waitFor(() -> {
            // Each pass moves the clock 1.5 s so PayActivity's delayed order queries run; after at
            // least two queries of an unpaid order, the activity is still open and Alice is still
            // not a member.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            return pay.queryRetryCount >= 2;
        });
        assertFalse(pay.isFinishing());
        assertFalse(UserSession.getInstance().getUser().isMember);

        // Once the server marks the order paid, a later query finishes PayActivity. Both the
        // session and the server then show membership, and the centre shows the deadline as
        // yyyy-MM-dd.
        assertTrue(standIns.api.markOrderPaid(pay.orderSn));
        StandIns.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            return pay.isFinishing();
        });
        assertTrue(UserSession.getInstance().getUser().isMember);
        assertTrue(standIns.api.wallet(alice).get("isMember").getAsBoolean());
        assertEquals(centre.getString(R.string.memebr_deadline, new SimpleDateFormat("yyyy-MM-dd")
                .format(UserSession.getInstance().getUser().memberDeadline)), text(centre.binding.memberInfo));
    }

    @Test
    public void myGiftsListReceivedWithIncomeHeaderAndSent() throws Exception {
        int bob = standIns.api.createUser("13900000002", "Bob", 1), carol = standIns.api.createUser("13900000003", "Carol", 0);
        int alice = standIns.login("13900000001", "Alice", 0).uid;
        // Alice and Carol each buy product 1 (60 coins, per the first test); Carol then sends gift
        // 2 to Alice, and Alice sends gift 1 to Bob.
        paidOrder(alice, 1, 1);
        paidOrder(carol, 1, 1);
        standIns.api.callAs(carol, "gift/send", "toUid", "" + alice, "giftId", "2");
        standIns.api.callAs(alice, "gift/send", "toUid", "" + bob, "giftId", "1");

        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        ReceiveGiftFragment in = (ReceiveGiftFragment) tab(gifts, 0);
        SendGiftFragment out = (SendGiftFragment) tab(gifts, 1);
        // Alice got one gift, yet her received list has two rows: row 0 is the income header, and
        // row 1 is Carol's gift, worth 1.0 of income. The sent list holds the single rose to Bob.
        StandIns.waitFor(() -> in.adapter.getData().size() == 2 && out.adapter.getData().size() == 1);
        assertEquals("Carol", in.adapter.getData().get(1).users.nickname);
        assertEquals(1.0, in.adapter.getData().get(1).income, 0.001);
        assertEquals("Bob", out.adapter.getData().get(0).users.nickname);
        assertEquals("玫瑰", out.adapter.getData().get(0).giftName);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Clicking the header row opens GiftIncomeActivity.
        clickRow(in.binding.recyclerView, 0);
        next(gifts, GiftIncomeActivity.class);
    }

    @Test
    public void withdrawGiftIncomeNeedsAlipayAndKeepsToTheLimits() throws Exception {
        int bob = standIns.api.createUser("13900000002", "Bob", 1), alice = standIns.api.createUser("13900000001", "Alice", 0);
        // Alice buys product 3 and sends gift 5 to Bob, which gives Bob 26.00 of gift income; the
        // app then runs as Bob.
        paidOrder(alice, 1, 3);
        standIns.api.callAs(alice, "gift/send", "toUid", "" + bob, "giftId", "5");
        standIns.login("13900000002", "Bob", 1);

        // Not bound to Alipay: the app refuses before asking the server.
        GiftIncomeWithdrawActivity form = Robolectric.buildActivity(GiftIncomeWithdrawActivity.class).setup().get();
        StandIns.waitFor(() -> form.withdrawInfo != null);
        form.binding.moneyText.setText("20");
        form.binding.withdrawButton.performClick();
        assertEquals(form.getString(R.string.withdraw_input_account_02), toast());

        // The auth code is registered on the server before Bob binds with it; logging in again
        // gives the app a session made after the binding.
        standIns.api.addAuthCode("auth-1", "2088000000000001");
        standIns.api.callAs(bob, "users/bind/alipay", "authCode", "auth-1");
        standIns.login("13900000002", "Bob", 1);
        GiftIncomeActivity income = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        assertEquals("26.00", text(income.binding.giftIncome));
        income.binding.allWithdraw.performClick();
        // All-withdraw starts the form, and the form is built from that intent.
        GiftIncomeWithdrawActivity bound = Robolectric.buildActivity(GiftIncomeWithdrawActivity.class,
                next(income, GiftIncomeWithdrawActivity.class)).setup().get();
        StandIns.waitFor(() -> bound.withdrawInfo != null);
        // 30 is above the 26.00 available, so the button turns off and the error tip shows without
        // any click.
        bound.binding.moneyText.setText("30");
        assertFalse(bound.binding.withdrawButton.isEnabled());
        assertEquals(View.VISIBLE, bound.binding.inputErrorTips.getVisibility());
        // 5 passes the balance check, but pressing withdraw opens a dialog naming the minimum,
        // 10.0.
        bound.binding.moneyText.setText("5");
        bound.binding.withdrawButton.performClick();
        Dialog below = ShadowDialog.getLatestDialog();
        assertEquals(bound.getString(R.string.withdraw_input_error_tips_02, 10.0), text(below.findViewById(android.R.id.message)));
        below.dismiss();

        // 20 lies between 10 and 26, so the withdrawal goes through. peek waits for the start
        // without taking it, so next can still check it, and 26 − 20 leaves 6.0 on the server and
        // in the session.
        bound.binding.moneyText.setText("20");
        bound.binding.withdrawButton.performClick();
        StandIns.waitFor(() -> shadowOf(bound).peekNextStartedActivity() != null);
        assertEquals(bound.getString(R.string.success_02), next(bound, SuccessActivity.class).getStringExtra("message"));
        assertEquals(6.0, standIns.api.wallet(bob).get("giftIncome").getAsDouble(), 0.001);
        assertEquals(6.0, UserSession.getInstance().getUser().wallet.giftIncome, 0.001);
    }
}
