/*
 * Drives the cash-button SDK's screens with Robolectric. Each test first signs in a user id of its
 * own through CashButtonChannelingConfig.start. It then starts a screen through its
 * Companion.start from a plain host activity, and builds whatever activity was recorded as started
 * with next. Server answers are awaited with waitFor from OnStandIns. Tests that call
 * Reward.answer with an error code reset it with Reward.answer(0) in a finally block, so later
 * tests are not affected. The checks cover list rows, started screens, toasts, dialogs and changes
 * to AppDataStore.Cash's balance.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovel.sdk.cashbutton.core.AppDataStore;
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel;
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel;
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel;
import com.zenrovel.sdk.cashbutton.core.flow.Flower;
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView;
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashHistoryListActivityBinding;
import com.zenrovel.sdk.cashbutton.core.widget.dialog.TransferPopupDialog;
import com.zenrovel.sdk.cashbutton.ui.common.account.verify.VerifyPhoneNumberActivity;
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingCompleteActivity;
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeCompleteActivity;
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeConfirmActivity;
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity;
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity;
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteFriendMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteInputCodeActivity;
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.notice.NoticeListActivity;
import com.zenrovel.sdk.cashbutton.ui.common.notice.NoticeViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.purchase.PurchaseMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.terms.CommonTermsViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.terms.TermsListActivity;
import com.zenrovel.sdk.cashbutton.ui.common.terms.TermsViewActivity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Reward;

/** The cash-button SDK's list screens, each started as its caller starts it, on the reward stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CashButtonListScreensTest extends OnStandIns {
    /**
     * Built per test instance: the activity every screen is started from and every first next()
     * reads.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The one-element array lets the anonymous callback store the outcome. It stays null until a
     * callback runs, and a false outcome fails the assertTrue.
     */
    private void signIn(String userID) throws InterruptedException {
        Boolean[] result = {null};
        CashButtonChannelingConfig.start(host, new ZenrovelUserData(userID), new ICashButtonCallbackHandler() {
            public void onSuccess() { result[0] = true; }
            public void onFailure() { result[0] = false; }
        });
        waitFor(() -> result[0] != null);
        assertTrue(result[0]);
    }

    /** The activity the given one started last, created and resumed. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the recorded intent, so each started screen is built once.
        // The class-name check fails clearly when a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void cashHistoryShowsTheDaysRows() throws Exception {
        signIn("screens-history");
        CashHistoryListActivity.Companion.start(host);
        CashHistoryListActivity history = next(host, CashHistoryListActivity.class);
        AvtcbLyCashHistoryListActivityBinding binding = history.getBinding();
        // The history screen always shows 14 tabs before any data loads.
        assertEquals(14, binding.avtCpChlaTabLayout.getTabCount());
        RecyclerView list = binding.avtCpChlaWrapCashHistoryList.findViewById(R.id.avt_cp_crwvl_inner_list);
        // The row count is read only once the list reports CONTENT; before that it may still be
        // empty or loading.
        waitFor(() -> binding.avtCpChlaWrapCashHistoryList.getStatus() == ComplexListView.ComplexStatus.CONTENT);
        // Two rows and a today amount of 30 are what the server returns for this user.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("30", binding.avtCpChlaTvTodayAmount.getText().toString());
    }

    @Test
    public void inspectionShowsThe503sMessage() throws Exception {
        signIn("screens-inspection");
        // The next answers carry 503, and the finally block restores normal answers even if an
        // assertion fails.
        Reward.answer(503);
        try {
            CashHistoryListActivity.Companion.start(host);
            CashHistoryListActivity history = next(host, CashHistoryListActivity.class);
            // peek leaves the intent in place, so next() can still take it.
            waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
            InspectionActivity inspection = next(history, InspectionActivity.class);
            assertEquals("서비스 점검 중입니다. 잠시 후 다시 이용해 주세요.",
                    inspection.getBinding().avtCpIaTvMessage.getText().toString());
        } finally {
            Reward.answer(0);
        }
    }

    @Test
    public void noticesListOpensTheNoticeItShows() throws Exception {
        signIn("screens-notices");
        NoticeListActivity.Companion.start(host);
        NoticeListActivity notices = next(host, NoticeListActivity.class);
        RecyclerView list = notices.getBinding().avtCpNlaWrapList.findViewById(R.id.avt_cp_crwvl_inner_list);
        // Waits until both the adapter count and the laid-out children reach 3, so getChildAt(1)
        // is a real row.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        NoticeViewActivity notice = next(notices, NoticeViewActivity.class);
        waitFor(() -> notice.getBinding().avtCpNvaTvTitle.length() > 0);
        assertEquals("개인정보 처리방침 변경 안내", notice.getBinding().avtCpNvaTvTitle.getText().toString());
        assertEquals("처리방침이 변경됩니다.", notice.getBinding().avtCpNvaTvContent.getText().toString().trim());
    }

    @Test
    public void termsListOpensTheTermsOfARowAndTheCommonTermsOpen() throws Exception {
        TermsListActivity.Companion.start(host);
        TermsListActivity terms = next(host, TermsListActivity.class);
        RecyclerView list = terms.getBinding().avtCpTlaWrapList.findViewById(R.id.avt_cp_crwvl_inner_list);
        // Terms need no sign-in; idling the main looper lets the list lay out its two rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        TermsViewActivity privacy = next(terms, TermsViewActivity.class);
        // The second row opens the privacy terms, and the web view's last loaded URL shows which
        // page was loaded.
        assertEquals("https://www.reward.example/terms/privacy",
                shadowOf(privacy.getBinding().avtCpTvaWvView).getLastLoadedUrl());

        // The common terms for "service" load an address under the service path, so only the
        // prefix is checked.
        CommonTermsViewActivity.Companion.start(host, new TermsParcel("service"));
        CommonTermsViewActivity service = next(host, CommonTermsViewActivity.class);
        assertTrue(shadowOf(service.getBinding().avtCpCtvaWvTermsView).getLastLoadedUrl()
                .startsWith("https://www.reward.example/terms/service/"));
    }

    @Test
    public void pickListOpensTheItemAndThePickSpendsItsCash() throws Exception {
        signIn("screens-pick");
        PickMainActivity.Companion.start(host, new UseCashParcel(false, null));
        PickMainActivity pick = next(host, PickMainActivity.class);
        RecyclerView list = pick.getBinding().avtCpPmaPickItemList.findViewById(R.id.avt_cp_crwvl_inner_list);
        waitFor(() -> list.getChildCount() == 2);
        // The name is read before the click, so the detail screen's name can be compared with the
        // row's.
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.avt_cp_lrpcl_tv_name)).getText().toString();
        // The click goes to the row's content wrapper, the view that opens the item.
        list.getChildAt(1).findViewById(R.id.avt_cp_lrpcl_wrap_content).performClick();
        PickViewActivity item = next(pick, PickViewActivity.class);
        assertEquals(name, item.getBinding().avtCpPvaTvName.getText().toString());
        int before = AppDataStore.Cash.INSTANCE.getBalance();
        // Commas are removed before parsing, so "1,050" becomes 1050. After the pick, the balance
        // must have dropped by exactly this amount.
        int shown = Integer.parseInt(item.getBinding().avtCpPvaTvAmount.getText().toString().replace(",", ""));
        item.getBinding().avtCpPvaButtonPick.performClick();
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() < before);
        assertEquals(before - shown, AppDataStore.Cash.INSTANCE.getBalance());
    }

    @Test
    public void pickAndPurchaseListsThatFailedToLoadShowTheirRetryWhichLoadsThem() throws Exception {
        signIn("screens-pick-retry");
        List<ComplexListView> lists = new ArrayList<>();
        // Both lists load while the server answers 403 and must end in ERROR. The answer is reset
        // before the retries, so the retries can load.
        Reward.answer(403);
        try {
            PickMainActivity.Companion.start(host, new UseCashParcel(false, null));
            lists.add(next(host, PickMainActivity.class).getBinding().avtCpPmaPickItemList);
            PurchaseMainActivity.Companion.start(host, new UseCashParcel(false, null));
            lists.add(next(host, PurchaseMainActivity.class).getBinding().avtCpPmaPurchaseItemList);
            waitFor(() -> lists.stream().allMatch(list -> list.getStatus() == ComplexListView.ComplexStatus.ERROR));
        } finally {
            Reward.answer(0);
        }
        for (ComplexListView list : lists) {
            // Each list's own retry button must bring it to CONTENT.
            list.findViewById(R.id.avt_cp_crwvl_button_retry).performClick();
            waitFor(() -> list.getStatus() == ComplexListView.ComplexStatus.CONTENT);
        }
    }

    @Test
    public void exchangeGoesThroughTheHostAndTooLittleCashShowsTheTransferPopup() throws Exception {
        signIn("screens-exchange");
        List<String> requested = new ArrayList<>();
        // The host's exchange handler is called with each request; requested counts the calls.
        CashButtonExchangeConfig.init(requested::add);
        ExchangeMainActivity.Companion.start(host, new UseCashParcel(false, null));
        ExchangeMainActivity main = next(host, ExchangeMainActivity.class);
        RecyclerView list = main.getBinding().avtCpEmaExchangeItemList.findViewById(R.id.avt_cp_crwvl_inner_list);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick(); // 100 points for 100 cash
        ExchangeConfirmActivity confirm = next(main, ExchangeConfirmActivity.class);
        confirm.getBinding().avtCpEcaButtonTransfer.performClick();
        waitFor(() -> requested.size() == 1);
        // The host reports that the exchange completed, which lets the confirm screen move on to
        // the complete screen.
        CashButtonExchangeConfig.onCompleted(true, "");
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        next(confirm, ExchangeCompleteActivity.class);
        // The balance settles at 900 after the 100-cash exchange.
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() == 900);

        // The second row needs 1,000 cash while 900 is left. So the transfer shows
        // TransferPopupDialog and does not ask the host again: requested stays at 1.
        list.getChildAt(1).performClick(); // 1,050 points for 1,000 cash
        ExchangeConfirmActivity second = next(main, ExchangeConfirmActivity.class);
        second.getBinding().avtCpEcaButtonTransfer.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof TransferPopupDialog && popup.isShowing());
        assertEquals(1, requested.size());
    }

    /** The bank transfer screen, a bank picked and the holder of account 110123456789 looked up. */
    private BankingMainActivity bankingWithTheHolderLookedUp(String device) throws Exception {
        signIn(device);
        BankingMainActivity.Companion.start(host, new UseCashParcel(true, null));
        BankingMainActivity main = next(host, BankingMainActivity.class);
        RecyclerView banks = main.getBinding().avtCpBmaBankList;
        // Waits for the two banks and picks the second. After the lookup, three products are laid
        // out.
        waitFor(() -> banks.getChildCount() == 2);
        banks.getChildAt(1).performClick();
        main.getBinding().avtCpBmaEtAccountNumber.setText("110123456789");
        main.getBinding().avtCpBmaButtonRealName.performClick();
        waitFor(() -> main.getBinding().avtCpBmaLyProducts.getChildCount() == 3);
        return main;
    }

    @Test
    public void bankTransferAsksForPhoneVerificationThenCompletes() throws Exception {
        BankingMainActivity main = bankingWithTheHolderLookedUp("screens-banking");
        assertEquals("홍길동", main.getBinding().avtCpBmaTvAccountName.getText().toString());
        // The first product costs 1,000 cash, and after verification the balance is expected to
        // reach 0.
        main.getBinding().avtCpBmaLyProducts.getChildAt(0).performClick(); // 500 won for 1,000 cash
        main.getBinding().avtCpBmaButtonTransfer.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null); // err_need_phone_verification
        VerifyPhoneNumberActivity verify = next(main, VerifyPhoneNumberActivity.class);
        ((TextView) verify.findViewById(R.id.avt_cp_pnif_et_phone_number)).setText("010-2222-3333");
        verify.findViewById(R.id.avt_cp_pnif_button_request).performClick();
        waitFor(() -> verify.findViewById(R.id.avt_cp_pncf_et_code) != null);
        ((TextView) verify.findViewById(R.id.avt_cp_pncf_et_code)).setText("123456");
        verify.findViewById(R.id.avt_cp_pncf_button_confirm).performClick();
        waitFor(verify::isFinishing);
        // Once verification finishes, the same transfer is tried again and completes.
        main.getBinding().avtCpBmaButtonTransfer.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, BankingCompleteActivity.class);
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() == 0);
    }

    @Test
    public void aBankTransferToAnAccountNumberChangedAfterItsLookupAsksForTheHolderAgain() throws Exception {
        BankingMainActivity main = bankingWithTheHolderLookedUp("screens-banking-changed");
        main.getBinding().avtCpBmaLyProducts.getChildAt(0).performClick();
        // The number changes after the lookup. The transfer must stop with a toast asking to
        // confirm the holder again.
        main.getBinding().avtCpBmaEtAccountNumber.setText("110987654321");
        main.getBinding().avtCpBmaButtonTransfer.performClick();
        assertEquals("예금주 확인", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUseCashTabOpensTheBankTransferFromItsMenu() throws Exception {
        signIn("screens-use");
        AvtDashBoardMainActivity.Companion.start(host, MainParcel.Companion.createWithTab(BottomTabMenuType.USE), false);
        AvtDashBoardMainActivity main = next(host, AvtDashBoardMainActivity.class);
        ViewGroup grid = main.findViewById(R.id.avt_cp_ucmf_ly_grid);
        assertEquals(4, grid.getChildCount()); // pick, purchase, transfer, exchange
        // The third cell of the grid is the bank transfer.
        grid.getChildAt(2).performClick();
        next(main, BankingMainActivity.class);
    }

    @Test
    public void aUsedCashCouponRaisesTheBalance() throws Exception {
        signIn("screens-coupon");
        AvtDashBoardMainActivity.Companion.start(host, MainParcel.Companion.createWithTab(BottomTabMenuType.INVENTORY), false);
        AvtDashBoardMainActivity main = next(host, AvtDashBoardMainActivity.class);
        RecyclerView list = main.findViewById(R.id.avt_cp_imf_wrap_list).findViewById(R.id.avt_cp_crwvl_inner_list);
        // The one-element array lets the lambda report the row it finds. The rows are scanned
        // again on every check, since they may arrive later.
        View[] row = {null};
        waitFor(() -> {
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.avt_cp_lri_tv_name);
                if (name != null && "500캐시 쿠폰".contentEquals(name.getText())) row[0] = list.getChildAt(c);
            }
            return row[0] != null;
        });
        int before = AppDataStore.Cash.INSTANCE.getBalance();
        row[0].performClick();
        InventoryViewActivity coupon = next(main, InventoryViewActivity.class);
        coupon.getBinding().avtCpIvaButtonConfirm.performClick();
        // Using the coupon must raise the balance by exactly 500.
        waitFor(() -> AppDataStore.Cash.INSTANCE.getBalance() == before + 500);
    }

    @Test
    public void aWrongInviteCodeIsRefusedAFriendsCodePays() throws Exception {
        signIn("screens-invite");
        InviteFriendMainActivity.Companion.start(host);
        InviteFriendMainActivity invite = next(host, InviteFriendMainActivity.class);
        invite.getBinding().avtCpIfmaButtonInputCode.performClick();
        InviteInputCodeActivity input = next(invite, InviteInputCodeActivity.class);
        // A wrong code must show the caution text and keep the screen open.
        input.getBinding().avtCpIicaEtInviteCode.setText("WRONG1");
        input.getBinding().avtCpIicaInputCodeConfirm.performClick();
        TextView caution = input.getBinding().avtCpIicaTvInviteInputCodeCaution;
        waitFor(() -> caution.isShown());
        assertEquals("초대코드를 확인해 주세요.", caution.getText().toString());

        int before = AppDataStore.Cash.INSTANCE.getBalance();
        input.getBinding().avtCpIicaEtInviteCode.setText("friend01");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the button's debounce
        input.getBinding().avtCpIicaInputCodeConfirm.performClick();
        // A friend's code closes the screen and adds 500 to the balance.
        waitFor(() -> input.isFinishing() && AppDataStore.Cash.INSTANCE.getBalance() == before + 500);
    }

    @Test
    public void phoneVerificationAsksForACodeAndRefusesAWrongOne() throws Exception {
        signIn("screens-verify");
        CashHistoryListActivity.Companion.start(host);
        CashHistoryListActivity history = next(host, CashHistoryListActivity.class);
        // Flower raises the need for phone verification while the history screen is on top, and
        // the verification screen is started from it.
        Flower.INSTANCE.needPhoneVerification();
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        VerifyPhoneNumberActivity verify = next(history, VerifyPhoneNumberActivity.class);
        ((TextView) verify.findViewById(R.id.avt_cp_pnif_et_phone_number)).setText("010-1234-5678");
        verify.findViewById(R.id.avt_cp_pnif_button_request).performClick();
        waitFor(() -> verify.findViewById(R.id.avt_cp_pncf_et_code) != null);
        ((TextView) verify.findViewById(R.id.avt_cp_pncf_et_code)).setText("000000");
        verify.findViewById(R.id.avt_cp_pncf_button_confirm).performClick();
        waitFor(() -> verify.findViewById(R.id.avt_cp_pncf_tv_caution).isShown());
        ((TextView) verify.findViewById(R.id.avt_cp_pncf_et_code)).setText("123456");
        verify.findViewById(R.id.avt_cp_pncf_button_confirm).performClick();
        waitFor(verify::isFinishing);
    }

    @Test
    public void phoneVerificationKeepsItsCodeStepWhenTheScreenIsRecreated() throws Exception {
        signIn("screens-verify-recreated");
        CashHistoryListActivity.Companion.start(host);
        CashHistoryListActivity history = next(host, CashHistoryListActivity.class);
        Flower.INSTANCE.needPhoneVerification();
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        // The controller is kept so the verification screen can be recreated once it reaches the
        // code step.
        ActivityController<VerifyPhoneNumberActivity> controller = Robolectric.buildActivity(VerifyPhoneNumberActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        ((TextView) controller.get().findViewById(R.id.avt_cp_pnif_et_phone_number)).setText("010-1234-5678");
        controller.get().findViewById(R.id.avt_cp_pnif_button_request).performClick();
        waitFor(() -> controller.get().findViewById(R.id.avt_cp_pncf_et_code) != null);
        // recreate destroys the screen and builds it again, as a configuration change would.
        VerifyPhoneNumberActivity verify = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView number = verify.findViewById(R.id.avt_cp_pncf_tv_phone_number);
        // The code step must survive recreation, showing the number without hyphens. A missing
        // view gives a failed comparison with null rather than a NullPointerException.
        assertEquals("01012345678", number == null ? null : number.getText().toString());
        ((TextView) verify.findViewById(R.id.avt_cp_pncf_et_code)).setText("123456");
        verify.findViewById(R.id.avt_cp_pncf_button_confirm).performClick();
        waitFor(verify::isFinishing);
    }
}
