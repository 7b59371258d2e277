/*
 * Robolectric tests that log a user in through the StandIns rule, open the Me tab with Screens,
 * and drive the profile screens by clicks, menu items, dialogs and the picture selector, then
 * check both UserSession's user and the views shown. Child screens are opened with Screens.open or
 * follow and their results are handed back with Screens.result, which needs the child to have
 * finished and reuses the intent Screens found last, so each result must come before the next
 * open. Server work finishes asynchronously, so checks on the session wait with StandIns.waitFor.
 * After each test, Screens.closeAll destroys every activity built, so no listeners reach the next
 * test.
 */
package com.belvinex.jiaoyou.me;

import static com.belvinex.jiaoyou.me.Screens.follow;
import static com.belvinex.jiaoyou.me.Screens.open;
import static com.belvinex.jiaoyou.me.Screens.result;
import static com.belvinex.jiaoyou.me.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import app.core.UserSession;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.CitySelActivity;
import com.belvinex.jiaoyou.activity.EditJobsSelActivity;
import com.belvinex.jiaoyou.activity.EditNicknameActivity;
import com.belvinex.jiaoyou.activity.EditMyAnswerActivity;
import com.belvinex.jiaoyou.activity.EditSignatureActivity;
import com.belvinex.jiaoyou.activity.EditUsersTagsSelActivity;
import com.belvinex.jiaoyou.activity.MyProblemSelActivity;
import com.belvinex.jiaoyou.activity.EditUsersInfoActivity;
import com.belvinex.jiaoyou.activity.MemberCentreActivity;
import com.belvinex.jiaoyou.activity.MyHomeActivity;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.model.PictureModel;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.UsersTagModel;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My home page, edit profile basics, photos, tags and profile questions. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {
    @Rule
    public StandIns standIns = new StandIns();

    /**
     * Runs after every test, failing ones too, so the activities Screens built are destroyed
     * before the next test builds its own.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Logs Alice in, opens the Me tab and clicks layout01; open then waits for the MyHomeActivity
     * that click starts and builds it.
     */
    private MyHomeActivity myHome() throws Exception {
        standIns.login("13900000011", "Alice", 0);
        MainNavFragment04 me = Screens.meTab();
        return open(me.getActivity(), me.binding.layout01, MyHomeActivity.class);
    }

    @Test
    public void myHomeShowsTheSessionUser() throws Exception {
        MyHomeActivity home = myHome();
        UsersLoginModel me = UserSession.getInstance().getUser();
        assertEquals("Alice", home.nameText.getText().toString());
        assertEquals("Alice", home.titleView.getText().toString());
        // The ageItem row is compared with the uid written as decimal text by String.valueOf.
        assertEquals(String.valueOf(me.uid), home.ageItem.centerText.getText().toString());
    }

    @Test
    public void editBasicsSavesToServerAndRefreshesHome() throws Exception {
        MyHomeActivity home = myHome();
        // The edit menu item starts EditUsersInfoActivity; follow takes it from the
        // started-activity queue and builds it.
        shadowOf(home).clickMenuItem(R.id.edit);
        EditUsersInfoActivity edit = follow(home, EditUsersInfoActivity.class);

        EditNicknameActivity nick = open(edit, edit.binding.nicknameSetting, EditNicknameActivity.class);
        // The spaces around the name are typed on purpose: the session later holds "Alicia", so
        // the saved nickname is trimmed.
        nick.binding.nicknameEdit.setText(" Alicia ");
        shadowOf(nick).clickMenuItem(R.id.save);
        // Must come before the next open, because result reuses the intent Screens recorded last
        // and a later open would replace it.
        result(edit, nick);
        EditSignatureActivity sign = open(edit, edit.binding.signatureSetting, EditSignatureActivity.class);
        sign.binding.signature.setText("hello there");
        shadowOf(sign).clickMenuItem(R.id.save);
        result(edit, sign);
        CitySelActivity city = open(edit, edit.binding.hometownSetting, CitySelActivity.class);
        // Picking row 0 is what lets the check below compare with cities.get(0) and
        // provinces.get(0).
        row(city.binding.recyclerView2, 0).performClick();
        result(edit, city);
        EditJobsSelActivity job = open(edit, edit.binding.jobsSetting, EditJobsSelActivity.class);
        row(job.binding.itemDetailList, 1).performClick();
        result(edit, job);
        // The education dialog's list item 2 is expected to become eduList.get(2), and emotion
        // item 1 emotions.get(1).
        edit.binding.eduSetting.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
        edit.binding.emotionSetting.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        // DatePickerDialog months count from zero, so updateDate(1995, 4, 6) means 6 May 1995,
        // which is why the birthday is expected as "1995-05-06".
        edit.binding.birthdaySetting.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1995, 4, 6);
        Screens.press(DialogInterface.BUTTON_POSITIVE);

        // Only this save sends what the sub-screens and dialogs collected; the session is read
        // after the edit screen has finished.
        shadowOf(edit).clickMenuItem(R.id.save);
        StandIns.waitFor(edit::isFinishing);
        UsersLoginModel me = UserSession.getInstance().getUser();
        assertEquals("Alicia", me.nickname);
        assertEquals("hello there", me.signature);
        assertEquals(city.cities.get(0).id, me.hometownCity.id);
        assertEquals(job.jobs.get(1).name, me.job.name);
        assertEquals(edit.eduList.get(2).name, me.edu.name);
        assertEquals(edit.emotions.get(1).name, me.emotion.name);
        // The birthday is held as epoch milliseconds and formatted here in the default time zone.
        assertEquals("1995-05-06", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(me.birthday)));
        assertEquals("Alicia", home.nameText.getText().toString());
        assertEquals(me.job.name, home.jobItem.centerText.getText().toString());
        // The home location row joins the first province's name and the city name with one space.
        assertEquals(city.provinces.get(0).name + " " + me.hometownCity.name, home.locationItem.centerText.getText().toString());
    }

    private EditUsersInfoActivity editProfile() throws Exception {
        MyHomeActivity home = myHome();
        shadowOf(home).clickMenuItem(R.id.edit);
        return follow(home, EditUsersInfoActivity.class);
    }

    @Test
    public void signatureAloneIsSavedForAUserWithoutHometown() throws Exception {
        EditUsersInfoActivity edit = editProfile();
        UserSession.getInstance().getUser().signature = null; // never written one: the server may leave it out
        EditSignatureActivity sign = open(edit, edit.binding.signatureSetting, EditSignatureActivity.class);
        sign.binding.signature.setText("signature".repeat(4)); // 36 characters, 30 fit
        shadowOf(sign).clickMenuItem(R.id.save);
        result(edit, sign);
        shadowOf(edit).clickMenuItem(R.id.save);
        StandIns.waitFor(edit::isFinishing);
        // Waited for rather than asserted, so the session may change after the edit screen
        // finishes; the expected value is the first 30 of the 36 characters.
        StandIns.waitFor(() -> "signature".repeat(4).substring(0, 30).equals(UserSession.getInstance().getUser().signature));
    }

    @Test
    public void addedPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        EditUsersInfoActivity edit = editProfile();
        // pickPicture taps slot 0 and hands a new 40 x 30 PNG to the selector's result callback;
        // the edit screen's pictures list then has two entries, while the saved user afterwards
        // has one picture.
        Screens.pickPicture(row(edit.binding.avatarRecyclerView, 0), 40, 30);
        assertEquals(2, edit.pictures.size());

        shadowOf(edit).clickMenuItem(R.id.save);
        StandIns.waitFor(edit::isFinishing);
        UsersLoginModel me = UserSession.getInstance().getUser();
        assertEquals(1, me.pictures.size());
        // A positive id shows the server assigned one to the uploaded picture.
        assertTrue(me.pictures.get(0).id > 0);
        assertEquals(me.pictures.get(0).path, me.avatarUrl);
        // The avatar URL must lie under the api's base URL in the picture path, and equals the
        // first picture's path.
        assertTrue(me.avatarUrl.startsWith(standIns.api.baseUrl() + "/oss/jiaoyou/v2/picture/"));
    }

    @Test
    public void chosenTagsAreSavedAndShown() throws Exception {
        EditUsersInfoActivity edit = editProfile();
        EditUsersTagsSelActivity tags = open(edit, edit.binding.addTagButton, EditUsersTagsSelActivity.class);
        // Tags 0 and 2 of the first category row are clicked; the saved list's second entry is
        // expected to be tag 2.
        TagFlowLayout first = row(tags.binding.recyclerView, 0).findViewById(R.id.flowlayout);
        first.getChildAt(0).performClick();
        first.getChildAt(2).performClick();
        shadowOf(tags).clickMenuItem(R.id.save);
        StandIns.waitFor(tags::isFinishing);
        List<UsersTagModel> mine = UserSession.getInstance().getUser().usersTags;
        assertEquals(2, mine.size());
        assertEquals(tags.categories.get(0).usersTags.get(2).name, mine.get(1).name);
        // Two saved tags leave the edit screen's tag group with three child views.
        assertEquals(3, edit.binding.tagGroup.getChildCount());
    }

    @Test
    public void answerIsAddedThenDeleted() throws Exception {
        standIns.login("13900000011", "Alice", 0);
        Screens.meTab();
        // The edit screen is built only after the Me tab has put allproblem.json into the disk
        // cache.
        StandIns.waitFor(() -> !CacheDiskUtils.getInstance().getString("allproblem.json", "").isEmpty());
        // Built directly with a null intent instead of through the home screen.
        EditUsersInfoActivity edit = Screens.build(EditUsersInfoActivity.class, null);
        MyProblemSelActivity pick = open(edit, row(edit.binding.replyRecyclerView, 0), MyProblemSelActivity.class);
        EditMyAnswerActivity answer = open(pick, row(pick.binding.recyclerView, 1), EditMyAnswerActivity.class);
        answer.binding.answer.setText("cats".repeat(27)); // 108 characters, 100 fit
        shadowOf(answer).clickMenuItem(R.id.save);
        StandIns.waitFor(answer::isFinishing);
        result(pick, answer);
        assertTrue(pick.isFinishing());
        // The new answer comes first in the list, and its text is cut to 100 characters, 25 times
        // "cats".
        assertEquals(2, edit.answers.size());
        assertEquals("cats".repeat(25), edit.answers.get(0).content);
        assertEquals(pick.problems.get(1).id, edit.answers.get(0).myProblem.id);

        // A long press must not open the answer editor; the loop drains every started intent,
        // since the queue is shared by all screens.
        StandIns.longPress(row(edit.binding.replyRecyclerView, 0));
        for (Intent i = shadowOf(edit).getNextStartedActivity(); i != null; i = shadowOf(edit).getNextStartedActivity()) {
            assertNotEquals("the long press opens no answer editor", EditMyAnswerActivity.class.getName(), i.getComponent().getClassName());
        }
        // The negative button of the dialog raised by the long press removes the answer; removal
        // finishes asynchronously, so the test waits for the list to shrink to one.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        StandIns.waitFor(() -> edit.answers.size() == 1);
        assertTrue(UserSession.getInstance().getUser().myAnswers.isEmpty());
    }

    @Test
    public void ninthPhotoOfANonMemberLeadsToTheMemberCentre() throws Exception {
        standIns.login("13900000011", "Alice", 0);
        // Eight pictures put into the session before the edit screen is built make row 8 the slot
        // after them, the ninth photo.
        for (int i = 0; i < 8; i++) {
            UserSession.getInstance().getUser().pictures.add(new PictureModel(i + 1, 10, 10, "p" + i, "image/png", 1));
        }
        EditUsersInfoActivity edit = Screens.build(EditUsersInfoActivity.class, null);
        row(edit.binding.avatarRecyclerView, 8).performClick();
        // For this non-member, the dialog's negative button leads to MemberCentreActivity; started
        // waits up to ten seconds for it.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        Screens.started(edit, MemberCentreActivity.class);
    }
}
