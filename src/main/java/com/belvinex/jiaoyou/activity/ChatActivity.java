/*
 * Runs a one-to-one chat screen. It loads stored messages for the session built from the
 * "to_account" extra and pages older ones on pull-to-refresh. It sends text, sticker, image, voice
 * and location messages through MessageSender, and keeps the list current through EventBus events
 * for new, updated, status-changed and read messages. Sending is gated by checkCanSend, which
 * reads conversation info fetched from the server with a retry counter; a refusal opens the
 * membership sheet. Gift, membership and coin top-up bottom sheets resize a spacer view under the
 * list. Runtime permissions for camera, storage, audio and location go through
 * PermissionsDispatcher callbacks and per-feature pending flags.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMContactTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.fragment.CoinTopupBottomSheetDialogFragment;
import com.belvinex.jiaoyou.fragment.GiftStoreBottomSheetDialogFragment;
import com.belvinex.jiaoyou.fragment.MemberBottomSheetDialogFragment;
import com.belvinex.jiaoyou.im.bean.IMReadData;
import com.belvinex.jiaoyou.im.bean.IMRecallData;
import com.belvinex.jiaoyou.im.bean.Imessage;
import com.belvinex.jiaoyou.model.ChatConversationInfoModel;
import com.belvinex.jiaoyou.model.CoinPriceModel;
import com.belvinex.jiaoyou.model.GiftStoreModel;
import com.belvinex.jiaoyou.model.MapInfoModel;
import com.belvinex.jiaoyou.model.MemberPriceModel;
import com.belvinex.jiaoyou.model.PoiModel;
import com.belvinex.jiaoyou.model.SendGiftModel;
import com.belvinex.jiaoyou.model.WalletModel;
import com.belvinex.jiaoyou.net.ChatConversationInfoRequest;
import com.belvinex.jiaoyou.net.IMContactListRequest;
import com.belvinex.jiaoyou.net.SendGiftRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.ui.widget.AudioPlayAnimView;
import com.belvinex.library.chattoolbar.model.MediaModel;
import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.core.graphics.drawable.DrawableCompat;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;

import dialog.ListDialogBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.permission.ChatPermissions;

import app.adapter.IMessageAdapter;

import app.ui.binding.ChatBinding;

import app.model.holder.MessageTableHolder;
import app.model.holder.MessageTableListHolder;
import app.model.holder.LongHolder;
import app.model.holder.MessageTableRef;
import app.model.holder.PayResponseHolder;
import app.model.holder.EmptyEvent;
import app.model.holder.StickerPacksTableHolder;
import app.model.holder.ConversationTableHolder;

import pay.PayHelper;

import chat.SessionHelper;
import chat.ChatState;
import chat.MessageSender;

import util.AlertDialogHelper;
import utils.ChatImageEngine;
import util.DateFormatter;
import imageutil.BitmapOptionsUtils;
import prefs.PrefUtils;
import app.storage.StorageDirs;

import app.pictureselect.PictureLauncher;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import org.jetbrains.annotations.NotNull;

import app.toolbar.model.ToolbarMode;

import app.chattoolbar.listener.ChatToolbarListener;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.core.Navigator;
import app.core.AppState;
import app.core.LocationManager;
import app.core.UserSession;
import app.core.ServerTimeManager;

import dao.ConversationDao;
import dao.ContactRepository;
import dao.ConversationStore;
import dao.StickerPacksDao;
import dao.VipChecker;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class ChatActivity extends BaseActivity {

    /**
     * Page size for both the first load and each pull-to-refresh page. A page that comes back
     * shorter than this turns off further refreshing.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Request code used when opening the photo preview pager from the toolbar's media picker.
     * onActivityResult has no branch for it.
     */
    public static final int REQUEST_PREVIEW = 104;
    /**
     * Request code for ShareLocationActivity. onActivityResult reads a PoiModel from its "poi"
     * extra and sends it as a location message.
     */
    public static final int REQUEST_LOCATION = 103;
    public ChatBinding binding;
    public IMessageAdapter messageAdapter;
    public IMContactTable contact;
    /**
     * List handed to the IMessageAdapter constructor in initRecyclerView. The read-status and
     * send-status handlers walk this list by index and pair each index with an adapter position.
     */
    public List<IMessageTable> messages;
    public AudioRecorder audioRecorder;
    public RxAudioPlayer audioPlayer;
    public String sessionId;
    /**
     * File of the recording in progress. startRecording assigns it, and finishRecording deletes or
     * sends it and then sets it back to null.
     */
    public File audioFile;
    public int toAccount;
    public ConversationTable conversation;
    /**
     * Message the screen should open at, looked up from the "to_top_imessage_id" extra.
     * loadMessages uses it once as the lower bound of its query and then clears it.
     */
    public IMessageTable topMessage;
    /**
     * Latest server answer for this conversation. It supplies the actual recipient uid
     * (getChatToUid) and the send-throttling fields read by checkCanSend. It stays null until a
     * request succeeds.
     */
    public ChatConversationInfoModel conversationInfo;
    /**
     * Last keyboard height, in pixels, over 300. It is persisted under "keyboard_height" and read
     * back in initToolbar2 to size the toolbar panel.
     */
    public int keyboardHeight = 0;
    /**
     * Adapter position of the voice message now playing, or -1 when nothing plays. playVoice
     * compares against it to toggle playback of the same row.
     */
    public int playingPosition = -1;
    /**
     * Controls whether onPause collapses the toolbar panel. It is set to false before opening the
     * media preview so the panel survives that trip, and onPause resets it to true.
     */
    public boolean keepEditMode = true;
    /**
     * Number of conversation-info requests made since the last successful response.
     * ConversationInfoRequest.request increments it, and requestConversationInfo refuses to send
     * once it reaches 3.
     */
    public int conversationInfoRetries = 0;

    /**
     * Callbacks for the coin top-up sheet. The sheet reports its height so the spacer view below
     * the list can match it, which keeps the last message visible above the sheet.
     */
    public CoinTopupBottomSheetDialogFragment.Listener coinTopupListener = new CoinTopupBottomSheetDialogFragment.Listener() {
        @Override
        public void onSheetShown(Dialog sheet) {
            // The 300 ms delay gives the sheet time to appear before the spacer is shown and the
            // list jumps to its last item.
            new Handler().postDelayed(() -> showAndScroll(), 300);
        }

        private void showAndScroll() {
            binding.heightView.setVisibility(View.VISIBLE);
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }

        @Override
        public void onHeightMeasured(Dialog sheet, int height) {
            // heightView is a spacer whose height is set to the reported sheet height. It is shown
            // on open and hidden again on dismiss.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.heightView.getLayoutParams();
            params.height = height;
            binding.heightView.setLayoutParams(params);
        }

        @Override
        public void onSheetDismissed(Dialog sheet) {
            binding.heightView.setVisibility(View.GONE);
        }

        @Override
        public void onBuyClick(Dialog sheet, CoinPriceModel model) {
            sheet.dismiss();
            // The sheet is dismissed first, then payment starts with the price's payInfo and the
            // argument 1. The membership sheet passes 0 instead.
            PayHelper.getInstance().pay(ChatActivity.this, model.payInfo, 1);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must be inflated and set as content before initIntentData, because that
        // method and everything it calls reach views through binding.
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters here. initIntentData creates audioRecorder, and initListeners attaches an
        // error listener to it only when it is non-null.
        initIntentData();
        initListeners();
    }

    private void showFreezeTips() {
        showFreezeDialog();
    }

    /**
     * Sets up the input toolbar. It applies the saved keyboard height, installs the image engine
     * and loads sticker packs. In review mode it passes 1 to setMenuGiftVisibility.
     */
    public final void initToolbar2() {
        try {
            // Reads the height stored by onKeyboardHeightChanged so the emoji and more panels open
            // at keyboard size.
            keyboardHeight = PrefUtils.getInt(this, "keyboard_height");
            binding.chatToolbar.setToolBarHeight(keyboardHeight);
            binding.chatToolbar.setImageEngine(new ChatImageEngine());
            loadStickerPacks();
            if (Navigator.getInstance().isReviewMode()) {
                binding.chatToolbar.setMenuGiftVisibility(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the peer account from the intent, derives sessionId from it and builds the audio
     * singletons. After validation it sets up the toolbar and list, shows any cached contact name,
     * and sends two network requests whose callbacks refresh the title and conversation info.
     */
    public final void initIntentData() {
        try {
            toAccount = getIntent().getIntExtra("to_account", -1);
            sessionId = SessionHelper.getSessionId(toAccount);
            // An absent extra gives id 0 to ConversationStore.findById. A null result leaves
            // loadMessages on its newest-page path.
            topMessage = ConversationStore.findById(getIntent().getLongExtra("to_top_imessage_id", 0));

            messages = new ArrayList<>();
            audioRecorder = AudioRecorder.getInstance();
            audioPlayer = RxAudioPlayer.getInstance();

            // An account of 0 or below (the extra defaults to -1), or an empty session id, shows
            // an alert whose OK button finishes the activity. The rest of the setup is skipped.
            if (toAccount <= 0 || TextUtils.isEmpty(sessionId)) {
                AlertDialogHelper.showAlert(this, R.string.tips, R.string.users_account_error, R.string.ok, (dialog, which) -> onExitConfirmClick(dialog, which));
                return;
            }

            // initRecyclerView calls loadMessages, so the adapter holds stored messages before the
            // contact and conversation-info requests return.
            initToolbar2();
            initRecyclerView();
            contact = ContactRepository.findByUid(toAccount);
            if (contact != null) {
                setChatTitle(contact.nickname);
            }

            // ContactListRequest takes a list of uids; only the peer's uid is sent. Its
            // onPostExecute replaces contact and the title.
            List<Integer> uids = new ArrayList<>();
            uids.add(toAccount);
            new ContactListRequest().request(uids);
            new ConversationInfoRequest().request(toAccount);

            // Account 10000 gets no toolbarLay. The same account is also excluded from gift taps,
            // avatar taps, long-press menus and the options menu elsewhere in this class.
            if (toAccount == 10000) {
                binding.toolbarLay.setVisibility(View.GONE);
            } else {
                binding.toolbarLay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for the invalid-account alert. It closes the dialog, then the activity.
     */
    private void onExitConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public final void initListeners() {
        try {
            // Routes every input-toolbar event into this activity: typed text, stickers, media,
            // panel switches, voice recording and the menu buttons.
            binding.chatToolbar.setChatToolBarListener(new ChatToolbarListener() {
                @Override
                public void onMoreItemClick(int position) {
                    Intent intent = new Intent();
                    // Only item 0 is handled. It opens the location picker directly, without the
                    // location permission request used by the menu_location button.
                    if (position == 0) {
                        intent.setClass(ChatActivity.this, ShareLocationActivity.class);
                        startActivityForResult(intent, REQUEST_LOCATION);
                    }
                }

                @Override
                public boolean onInterceptText(String text) {
                    // Returns false when checkCanSend refuses or an exception is thrown. It
                    // returns true otherwise, including for text that is empty or only whitespace,
                    // which is not sent.
                    try {
                        if (!checkCanSend()) {
                            return false;
                        }
                        // Text that is blank after trim, for example "   ", passes the gate but
                        // builds no message.
                        if (UserSession.getInstance().getUser() != null && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
                            Imessage message = new Imessage();
                            message.msgId = Navigator.getInstance().generateUuid();
                            message.msgType = 0;
                            message.content = text;
                            message.toAccount = toAccount;
                            // toAccount keeps the chat's own account, while actualToAccount and
                            // the send target use getChatToUid. That value may be a different uid
                            // taken from conversationInfo.
                            message.actualToAccount = getChatToUid();
                            message.status = getSendStatus();
                            message.sendUid = UserSession.getInstance().getUser().uid;
                            MessageSender.getInstance().send(message, getChatToUid());
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                public void onStickerSelected(StickersModel sticker) {
                    try {
                        if (!checkCanSend()) return;
                        // No sticker message is built without a signed-in user with a non-zero
                        // uid.
                        if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().uid == 0 || sticker == null)
                            return;
                        Imessage message = new Imessage();
                        message.msgId = Navigator.getInstance().generateUuid();
                        message.msgType = 3;
                        message.content = sticker.content;
                        message.toAccount = toAccount;
                        message.actualToAccount = getChatToUid();
                        message.sendUid = UserSession.getInstance().getUser().uid;
                        message.status = getSendStatus();
                        // The sticker id is narrowed to int by this cast.
                        message.stickerId = (int) sticker.id;
                        message.stickerUri = sticker.uri;
                        message.stickerAnimatedUri = sticker.animatedUri;
                        MessageSender.getInstance().send(message, getChatToUid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMediaSelected(List<MediaModel> medias, int position) {
                    try {
                        // Clears keepEditMode so the onPause triggered by opening the preview
                        // leaves the toolbar panel open.
                        keepEditMode = false;
                        Intent intent = new Intent(ChatActivity.this, ChatPhotoViewPagerPreviewActivity.class);
                        intent.putParcelableArrayListExtra("photo", (ArrayList) medias);
                        intent.putExtra("position", position);
                        startActivityForResult(intent, REQUEST_PREVIEW);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onKeyboardHeightChanged(int height) {
                    // Heights of 300 or less are ignored. A new height, say 840 after 760, is
                    // stored both in the field and in preferences; a repeat of 840 writes nothing.
                    if (height > 300 && keyboardHeight != height) {
                        keyboardHeight = height;
                        PrefUtils.putInt(ChatActivity.this, "keyboard_height", height);
                    }
                }

                @Override
                public void onBarClick() {
                }

                @Override
                public void onStickerStoreClick() {
                    Intent intent = new Intent(ChatActivity.this, StickerStoreHomeActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onExpandChanged(int type, boolean cancel) {
                    try {
                        if (type == 1) {
                            // Any playing voice message is stopped first, so playback and
                            // recording never overlap.
                            stopVoicePlay(playingPosition);
                            startVoiceRecording(ChatActivity.this);
                        } else if (type == 2) {
                            stopVoiceRecording(ChatActivity.this, cancel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onInputChanged(String text) {

                }

                @Override
                public void onEditModelChanged(ToolbarMode mode) {
                    // Opening any panel other than DEFAULT shrinks the visible list, so it scrolls
                    // to the last item again.
                    if (mode != ToolbarMode.DEFAULT) {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }

                @Override
                public void onClick(View view) {
                    try {
                        int id = view.getId();
                        // Camera, album, voice and location each set their pending flag to true
                        // before asking ChatPermissions. The matching @OnShowRationale or
                        // @OnPermissionDenied handler later reads that flag.
                        if (id == com.belvinex.library.chattoolbar.R.id.menu_camera) {
                            setCameraPermissionPending(true);
                            ChatPermissions.requestCamera(ChatActivity.this);
                        } else if (id == com.belvinex.library.chattoolbar.R.id.menu_album) {
                            setStoragePermissionPending(true);
                            ChatPermissions.requestStorage(ChatActivity.this);
                        } else if (id == com.belvinex.library.chattoolbar.R.id.menu_voice) {
                            setRecordAudioPending(true);
                            ChatPermissions.requestAudio(ChatActivity.this);
                        } else if (id == com.belvinex.library.chattoolbar.R.id.menu_gift) {
                            showGiftDialog();
                        } else if (id == com.belvinex.library.chattoolbar.R.id.menu_location) {
                            setLocationPermissionPending(true);
                            ChatPermissions.requestLocation(ChatActivity.this);
                        } else if (id == com.belvinex.library.chattoolbar.R.id.menu_more) {
                            binding.chatToolbar.switchEditModel(ToolbarMode.MORE);
                        } else if (id == com.belvinex.library.chattoolbar.R.id.menu_emoji) {
                            binding.chatToolbar.switchEditModel(ToolbarMode.EMOJI);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPathsSelected(List<String> paths, boolean origin) {
                }
            });

            // A recorder error stops the recording and shows a toast through onRecordError.
            if (audioRecorder != null) {
                audioRecorder.setOnErrorListener(this::onRecordError);
            }
            // Pull-to-refresh loads the page of messages older than the first row.
            binding.refreshLayout.setOnRefreshListener(this::loadMoreMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the recorder with an error code, which is not inspected. It stops the recorder and
     * reports the failure.
     */
    private void onRecordError(int what) {
        try {
            if (audioRecorder != null) {
                audioRecorder.stopRecord();
            }
            ToastUtils.showShort(R.string.recorder_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages older history. The first row's sendTime is the cursor: up to PAGE_SIZE earlier
     * messages from ConversationStore.loadBefore are marked by DateFormatter.markTimeShow and
     * inserted at position 0. Nothing loads when the list is empty or no conversation row exists.
     */
    private void loadMoreMessages(RefreshLayout refreshLayout) {
        try {
            if (messageAdapter.getItemCount() > 0 && conversation != null) {
                IMessageTable table = messageAdapter.getItem(0);
                if (table != null) {
                    List<IMessageTable> list = ConversationStore.loadBefore(conversation.id, PAGE_SIZE, table.sendTime);
                    if (list != null && list.size() > 0) {
                        messageAdapter.addData(0, DateFormatter.markTimeShow(list));
                    }
                    // A short page means history is exhausted. For example, 12 rows against a
                    // PAGE_SIZE of 20 sets no-more-data, as does a null result.
                    if (list == null || list.size() < PAGE_SIZE) {
                        binding.refreshLayout.setNoMoreData(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so the refresh indicator stops even when the load throws.
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Loads the first page for this session. With no conversation row, refreshing stays off and
     * no-more-data is set. With a topMessage, it loads everything after it and scrolls to the top.
     * Otherwise it loads the newest PAGE_SIZE messages and scrolls to the bottom.
     */
    public final void loadMessages() {
        try {
            conversation = ConversationDao.findBySessionId(sessionId);
            if (conversation != null) {
                // Pull-to-refresh is enabled only once a stored conversation exists, since paging
                // needs conversation.id.
                binding.refreshLayout.setEnableRefresh(true);
                long sendTime = System.currentTimeMillis();
                List<IMessageTable> list;
                if (topMessage != null) {
                    // Starts one millisecond before the target message's sendTime, so the query's
                    // lower bound sits just below that message.
                    sendTime = topMessage.sendTime - 1;
                    list = ConversationStore.loadAfter(conversation.id, sendTime);
                } else {
                    IMessageTable table = ConversationStore.findLast(conversation.id);
                    if (table != null) {
                        // A stored message can carry a sendTime ahead of the device clock. If now
                        // is 1000 and the last message is at 5000, the bound becomes 15000 so that
                        // message still falls inside loadBefore.
                        if (table.sendTime > sendTime) {
                            sendTime = table.sendTime + 10000;
                        }
                    }
                    list = ConversationStore.loadBefore(conversation.id, PAGE_SIZE, sendTime);
                }
                if (list != null) {
                    messageAdapter.setList(DateFormatter.markTimeShow(list));
                    // topMessage is cleared after the jump, so later reloads show the newest page.
                    if (topMessage != null) {
                        binding.recyclerView.scrollToPosition(0);
                        topMessage = null;
                    } else {
                        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
                if (list == null || list.size() < PAGE_SIZE) {
                    binding.refreshLayout.setNoMoreData(true);
                }
            } else {
                binding.refreshLayout.setNoMoreData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the adapter over a fresh messages list, attaches it, fills it through loadMessages,
     * then wires taps and long presses on child views.
     */
    public final void initRecyclerView() {
        try {
            messages = new ArrayList<>();
            messageAdapter = new IMessageAdapter(messages);
            binding.recyclerView.setAdapter(messageAdapter);
            loadMessages();

            messageAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
            messageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> onItemChildLongClick(adapter, view, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tap on part of a message row by the child view id. The row's data is read from the
     * adapter at the tapped position.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            IMessageTable table = (IMessageTable) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.voice_content_lay) {
                playVoice(table, position);
            } else if (id == R.id.location_content_lay) {
                openLocation(table);
            } else if (id == R.id.gift_content_lay) {
                // Gift rows and avatars do nothing in the chat with account 10000.
                if (toAccount != 10000) {
                    showGiftDialog();
                }
            } else if (id == R.id.message_img) {
                openImagePreview(table);
            } else if (id == R.id.message_send_fail) {
                showResendDialog(position);
            } else if (id == R.id.avatar) {
                if (toAccount != 10000) {
                    // The avatar opens the user's own home when the sender is the signed-in user,
                    // and the peer's profile otherwise. A missing user always takes the peer
                    // branch.
                    boolean isMe = UserSession.getInstance().getUser() != null && table.sender_uid == UserSession.getInstance().getUser().uid;
                    if (isMe) {
                        Navigator.getInstance().openMyHome(this);
                    } else {
                        Navigator.getInstance().openUsersHome(this, table.sender_uid);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true, so the long press is treated as consumed even when no menu is shown.
     */
    private boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (toAccount != 10000) {
            int id = view.getId();
            if (id == R.id.message_img
                    || id == R.id.message_text
                    || id == R.id.voice_content_lay
                    || id == R.id.message_sticker
                    || id == R.id.location_content_lay
                    || id == R.id.gift_content_lay) {
                showMessageMenu(position);
            }
        }
        return true;
    }

    /**
     * Opens full-screen image preview. It passes the message's conversation id and row id so the
     * preview can locate the image.
     */
    public final void openImagePreview(IMessageTable table) {
        try {
            Intent intent = new Intent(this, ChatImagePreviewActivity.class);
            intent.putExtra("conversation_id", table.conversation.getTargetId());
            intent.putExtra("id", table.id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before resending a failed message. OK runs resendMessage for the same adapter position,
     * and Cancel only dismisses.
     */
    public final void showResendDialog(int position) {
        try {
            AlertDialogHelper.showConfirm(this,
                    R.string.tips, R.string.resend_msg,
                    R.string.ok, (dialog1, which1) -> resendMessage(position, dialog1, which1),
                    R.string.cancel, (dialog2, which2) -> cancelDialog(dialog2, which2));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends a failed message as if new. It restamps it with server time, rewrites the
     * conversation summary, moves the row to the end of the list and hands it to
     * MessageSender.resend. The dialog is dismissed even when the guard fails.
     */
    private void resendMessage(int position, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            IMessageTable table = messageAdapter.getItem(position);

            if (checkCanSend() && table != null && UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().uid != 0) {
                // Server time rather than device time is used, so the resent message sorts by the
                // server's clock.
                table.sendTime = ServerTimeManager.getInstance().currentServerTime();
                ConversationStore.update(table);

                // The conversation's preview fields (content, sender, times, type) are copied from
                // the resent message before saving.
                ConversationTable conversation = table.conversation.getTarget();
                conversation.content = table.content;
                conversation.send_uid = UserSession.getInstance().getUser().uid;
                conversation.send_time = table.sendTime;
                conversation.mtime = table.sendTime;
                conversation.msg_type = table.msgType;
                ConversationDao.save(conversation);

                // The row is removed and appended rather than updated in place, because its new
                // sendTime makes it the latest message.
                messageAdapter.removeAt(position);
                messageAdapter.addData(table);
                binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

                MessageSender.getInstance().resend(table, getSendStatus(), getChatToUid());
                EventBusHelper.getDefault().post(new EmptyEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status value given to outgoing messages: 7 when VipChecker.isVip reports the peer account,
     * otherwise 1. An exception in the check also yields 1.
     */
    public final int getSendStatus() {
        try {
            if (VipChecker.isVip(toAccount)) {
                return 7;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Uid messages are actually sent to. It is conversationInfo.toUid when the server supplied a
     * positive one, else the chat's own toAccount, which also covers the time before
     * conversationInfo arrives.
     */
    public final int getChatToUid() {
        try {
            if (conversationInfo != null && conversationInfo.toUid > 0) {
                return conversationInfo.toUid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toAccount;
    }

    /**
     * Builds the long-press menu as a list of labels. Copy appears for type 0 (text), recall only
     * under the condition below, and delete always. An own text message sent 60 s ago gets copy,
     * recall, delete.
     */
    public final void showMessageMenu(int position) {
        try {
            ListDialogBuilder builder = new ListDialogBuilder(this);
            builder.setTitle(R.string.operating);

            List<String> menus = new ArrayList<>();
            IMessageTable table = (IMessageTable) messageAdapter.getData().get(position);
            if (table.msgType == 0) {
                menus.add(getString(R.string.copy));
            }
            // Recall is offered for own messages within two minutes, except for call records
            if (table.msgType != 5 && table.msgType != 6 && table.isSend) {
                // Uses createTime against the device clock. 119 999 ms since creation still offers
                // recall; 120 000 ms does not.
                if (System.currentTimeMillis() - table.createTime < 120000L) {
                    menus.add(getString(R.string.recall));
                }
            }
            menus.add(getString(R.string.delete));
            // The chosen index is mapped back to a label through the same menus list, so the
            // handler sees exactly what was shown.
            builder.setItems(menus.toArray(new String[0]), (dialog1, which1) -> onMessageMenuClick(menus, table, position, dialog1, which1));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the chosen menu item by comparing its label with the copy, recall and delete
     * strings. Those three strings must stay distinct for the match to work.
     */
    private void onMessageMenuClick(List<String> list, IMessageTable table, int position, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            if (list.get(which).equals(getString(R.string.copy))) {
                copyToClipboard(table.content);
            } else if (list.get(which).equals(getString(R.string.recall))) {
                IMRecallData data = new IMRecallData();
                data.msgId = table.msgId;
                // Reads the signed-in user without a null check; a missing user throws here and
                // the catch below ends the handler.
                data.fromUid = UserSession.getInstance().getUser().uid;
                data.toAccount = toAccount;
                MessageSender.getInstance().sendRecall(data);

                table.isRecall = true;
                ConversationStore.update(table);
                ConversationDao.updateLastMessage(table.conversation.getTargetId());
                // Posting MessageTableRef also reaches this activity's own onUpdateIMessageEvent,
                // which rebinds the recalled row. EmptyEvent carries no data.
                EventBusHelper.getDefault().post(new MessageTableRef(table));
                EventBusHelper.getDefault().post(new EmptyEvent());
            } else if (list.get(which).equals(getString(R.string.delete))) {
                // A playing voice message is stopped before its row disappears, so playback state
                // never points at a removed position.
                if (table.isPlayVoice) {
                    stopVoicePlay(position);
                }

                messageAdapter.removeAt(position);
                ConversationStore.delete(table.id);
                ConversationDao.updateLastMessage(table.conversation.getTargetId());
                EventBusHelper.getDefault().post(new EmptyEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts plain text on the clipboard and confirms with a toast. Nothing happens when the
     * clipboard service is unavailable.
     */
    public final void copyToClipboard(String content) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData mClipData = ClipData.newPlainText("Label", content);
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort(R.string.copy_text_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays or stops a voice message. An unread incoming message is marked read first. Tapping the
     * playing row stops it; tapping another stops the current one and starts the new one. Rows
     * with an empty localPath are not played.
     */
    public void playVoice(IMessageTable table, int position) {
        try {
            // Only messages from the other side get voiceIsRead, so a user's own voice messages
            // never change here.
            if (UserSession.getInstance().getUser() != null && !table.voiceIsRead && table.sender_uid != UserSession.getInstance().getUser().uid) {
                table.voiceIsRead = true;
                ConversationStore.update(table);
                messageAdapter.notifyItemChanged(position);
            }
            // The size check guards against a position made stale by removals between binding and
            // the tap.
            if (!TextUtils.isEmpty(table.localPath) && messageAdapter.getData().size() > position) {
                if (playingPosition == position) {
                    stopVoicePlay(playingPosition);
                } else {
                    if (playingPosition >= 0) {
                        stopVoicePlay(playingPosition);
                    }
                    PlayConfig request;
                    // The local file is used when it still exists, otherwise the message's fileUrl
                    // is streamed.
                    if (!TextUtils.isEmpty(table.localPath) && new File(table.localPath).exists()) {
                        request = PlayConfig.file(new File(table.localPath)).looping(false).build();
                    } else {
                        request = PlayConfig.url(table.fileUrl).looping(false).build();
                    }
                    // The player runs on the io scheduler. The observer keeps row state and the
                    // animation in step with playback.
                    audioPlayer.play(request)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Boolean>() {
                                // On subscription the row is flagged as playing, its position
                                // recorded, and the animation view started if the row is currently
                                // laid out.
                                @Override
                                public void onSubscribe(@NotNull Disposable b) {
                                    try {
                                        ((IMessageTable) messageAdapter.getData().get(position)).isPlayVoice = true;
                                        playingPosition = position;
                                        AudioPlayAnimView anim = (AudioPlayAnimView) messageAdapter.getViewByPosition(playingPosition, R.id.voice_anim);
                                        if (anim != null) {
                                            anim.startAnim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNext(@NotNull Boolean boolValue) {
                                }

                                // Both normal completion and errors go through stopVoicePlay, so
                                // playingPosition returns to -1 either way.
                                @Override
                                public void onComplete() {
                                    stopVoicePlay(position);
                                }

                                @Override
                                public void onError(@NotNull Throwable e) {
                                    stopVoicePlay(position);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback and clears the playing state of the row at position. A negative position does
     * nothing. The row flag and animation are reset only when the position is still inside the
     * list.
     */
    public void stopVoicePlay(int position) {
        try {
            if (position >= 0) {
                playingPosition = -1;
                audioPlayer.stopPlay();
                if (messageAdapter.getData().size() > position) {
                    ((IMessageTable) messageAdapter.getData().get(position)).isPlayVoice = false;
                    AudioPlayAnimView anim = (AudioPlayAnimView) messageAdapter.getViewByPosition(position, R.id.voice_anim);
                    if (anim != null) {
                        anim.stopAnim();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads sticker packs from StickerPacksDao into the toolbar's sticker panel. It runs at
     * setup and on both sticker-pack events.
     */
    public final void loadStickerPacks() {
        try {
            List<StickerPacksModel> packs = StickerPacksDao.getStickerPacks();
            binding.chatToolbar.getStickerEmojiToolbar().setStickerData(packs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a type-4 location message built from a picked PoiModel. The POI title and snippet
     * become the address title and address. A refused checkCanSend or a null POI sends nothing.
     */
    public final void sendLocationMessage(PoiModel poi) {
        try {
            if (!checkCanSend()) return;
            if (poi != null) {
                Imessage message = new Imessage();
                message.msgId = Navigator.getInstance().generateUuid();
                message.msgType = 4;
                message.content = null;
                message.toAccount = toAccount;
                message.actualToAccount = getChatToUid();
                message.sendUid = UserSession.getInstance().getUser().uid;
                message.status = getSendStatus();
                message.latitude = poi.latitude;
                message.longitude = poi.longitude;
                message.addressTitle = poi.title;
                message.address = poi.snippet;
                MessageSender.getInstance().send(message, getChatToUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the map screen for a received location message, copying coordinates, title and address
     * into a MapInfoModel.
     */
    public void openLocation(IMessageTable message) {
        try {
            MapInfoModel bean = new MapInfoModel();
            bean.latitude = message.latitude;
            bean.longitude = message.longitude;
            bean.title = message.addressTitle;
            bean.address = message.address;

            Intent intent = new Intent(this, LocationMapActivity.class);
            intent.putExtra("location", bean);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether a message may be sent. Any of review mode, AppState enabled, a member user
     * or a positive AppState page size allows it. If none holds, the membership sheet opens and
     * false is returned. An allowed send is still refused with the server's tips while
     * frequentThawTime is in the future.
     */
    public final boolean checkCanSend() {
        boolean canSend;
        try {
            // AppState's enabled flag and page size come from the isFree and freeCount fields of
            // the conversation-info response.
            canSend = Navigator.getInstance().isReviewMode()
                    || AppState.getInstance().isEnabled()
                    || (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().isMember)
                    || AppState.getInstance().getPageSize() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            if (!canSend) {
                showMemberDialog();
            } else {
                // frequentThawTime is compared with device time in milliseconds. A thaw time of
                // now plus 30 000 blocks sends for about 30 s.
                if (conversationInfo != null && conversationInfo.frequentThawTime > System.currentTimeMillis()) {
                    ToastUtils.showShort(conversationInfo.frequentSendMsgTips);
                    return false;
                }
            }
            return canSend;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canSend;
    }

    /**
     * Issues another conversation-info request while fewer than 3 have been made since the last
     * success. Each request counts itself.
     */
    public final void requestConversationInfo() {
        try {
            if (conversationInfoRetries < 3) {
                new ConversationInfoRequest().request(toAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the conversation read locally through ConversationStore.markRead and sends a read
     * receipt to getChatToUid. The receipt is skipped without a signed-in user with a non-zero
     * uid.
     */
    public final void markReadOnServer(ConversationTable conversation) {
        try {
            ConversationStore.markRead(conversation.id, false);
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().uid != 0) {
                IMReadData ack = new IMReadData();
                ack.fromUid = UserSession.getInstance().getUser().uid;
                ack.toUid = getChatToUid();
                MessageSender.getInstance().sendRead(ack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears unread state when the screen resumes. It acts only if the stored conversation has a
     * positive unread_count, so a conversation already at zero sends no receipt.
     */
    public void markConversationRead() {
        try {
            ConversationTable table = ConversationDao.findBySessionId(sessionId);
            if (table != null && table.unread_count > 0) {
                table.unread_count = 0;
                ConversationDao.save(table);
                ConversationStore.clearUnread(table.id);
                EventBusHelper.getDefault().post(new EmptyEvent());
                markReadOnServer(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the toolbar panel and shows the membership sheet after 300 ms. The sheet's
     * callbacks size and toggle the spacer below the list and start payment for the chosen price.
     */
    public void showMemberDialog() {
        try {
            if (binding.chatToolbar.getEditModel() != ToolbarMode.DEFAULT) {
                binding.chatToolbar.switchEditModel(ToolbarMode.DEFAULT);
            }
            MemberBottomSheetDialogFragment fragment = MemberBottomSheetDialogFragment.newInstance(true, new MemberBottomSheetDialogFragment.PriceSelectListener() {
                @Override
                public void onDialogHeightReady(Dialog sheet, int height) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.heightView.getLayoutParams();
                    params.height = height;
                    binding.heightView.setLayoutParams(params);
                }

                @Override
                public void onPriceSelected(MemberPriceModel model) {
                    PayHelper.getInstance().pay(ChatActivity.this, model.payInfo, 0);
                }

                @Override
                public void onDialogDismissed(Dialog sheet) {
                    binding.heightView.setVisibility(View.GONE);
                }

                @Override
                public void onDialogShown(Dialog sheet) {
                    new Handler().postDelayed(() -> showAndScroll(), 300);
                }

                private void showAndScroll() {
                    binding.heightView.setVisibility(View.VISIBLE);
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                }
            });
            // The sheet is shown from a delayed post rather than immediately. The activity's
            // fragment manager must still be usable when it fires.
            new Handler().postDelayed(() -> showDialogFragment(fragment), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the text of titleView and does nothing while it is null.
     */
    public final void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Adds the peer-profile action for every chat except account 10000, tinting its icon with the
     * int -16777216. Returns true in all cases so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        try {
            if (toAccount != 10000) {
                getMenuInflater().inflate(R.menu.chat_menu, menu);
                MenuItem item = menu.findItem(R.id.users);
                Drawable drawable = item.getIcon();
                DrawableCompat.setTint(drawable, -16777216);
                item.setIcon(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The profile action opens toAccount's home. All items still fall through to the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.users) {
                Navigator.getInstance().openUsersHome(this, toAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reports whether a touch lies outside the toolbar's on-screen rectangle, obtained with
     * getLocationInWindow plus its width and height. Points on the edges count as outside. Returns
     * false if anything throws.
     */
    public final boolean isTouchOutsideToolbar(MotionEvent ev) {
        try {
            int[] location = {0, 0};
            binding.chatToolbar.getLocationInWindow(location);

            int left = location[0];
            int top = location[1];
            int width = binding.chatToolbar.getWidth();
            int bottom = top + binding.chatToolbar.getHeight();

            // With the toolbar at left 0, top 1500, width 1080 and height 200, a touch at y 1400
            // is outside and one at y 1600 is inside.
            return ev.getX() <= left || ev.getX() >= left + width || ev.getY() <= top || ev.getY() >= bottom;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A finger going down outside the toolbar while the keyboard or a panel is open collapses the
     * toolbar instead of reaching the list.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && isTouchOutsideToolbar(ev)
                && (KeyboardUtils.isSoftInputVisible(this) || binding.chatToolbar.getEditModel() != ToolbarMode.DEFAULT)) {
            binding.chatToolbar.switchEditModel(ToolbarMode.DEFAULT);
            // Returning false without calling super means this down event is not delivered to any
            // view.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Unregisters from EventBus (registered in onStart), clears the global current-session marker
     * and stops location updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBusHelper.getDefault().unregister(this);
            // ChatState.currentSessionId holds this session only between onResume and onPause or
            // onDestroy.
            ChatState.getInstance().currentSessionId = "";
            LocationManager.getInstance().stopLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setChatTitle(String title) {
        setTitle(title);
    }

    /**
     * Collapses the toolbar panel and opens the gift store for the peer. A chosen gift is sent
     * with GiftSendRequest. The sheet's close request opens coin top-up with price 0.
     */
    public void showGiftDialog() {
        try {
            if (binding.chatToolbar.getEditModel() != ToolbarMode.DEFAULT) {
                binding.chatToolbar.switchEditModel(ToolbarMode.DEFAULT);
            }
            // Without a loaded contact, the sheet gets empty strings for avatar and name.
            String avatar = contact != null ? contact.avatarUrl : "";
            String name = contact != null ? contact.nickname : "";
            GiftStoreBottomSheetDialogFragment dialogFragment = GiftStoreBottomSheetDialogFragment.newInstance(avatar, name, false, new GiftStoreBottomSheetDialogFragment.GiftStoreListener() {
                @Override
                public void onShown(Dialog sheet) {
                    new Handler().postDelayed(() -> showAndScroll(), 300);
                }

                @Override
                public void onLayoutReady(Dialog sheet, int height) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.heightView.getLayoutParams();
                    params.height = height;
                    binding.heightView.setLayoutParams(params);
                }

                @Override
                public void onDismissed(Dialog sheet) {
                    binding.heightView.setVisibility(View.GONE);
                }

                private void showAndScroll() {
                    binding.heightView.setVisibility(View.VISIBLE);
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                }

                @Override
                public void onGiftSelected(Dialog sheet, GiftStoreModel model) {
                    sheet.dismiss();
                    // Only the gift id and the peer account are sent. Balance and top-up handling
                    // happen in GiftSendRequest.onPostExecute.
                    new GiftSendRequest().request(toAccount, model.id);
                }

                @Override
                public void onCloseRequested(Dialog sheet) {
                    sheet.dismiss();
                    CoinTopupBottomSheetDialogFragment.newInstance(0, true, coinTopupListener).show(getSupportFragmentManager(), "dialog");
                }
            });
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses an open panel unless keepEditMode was cleared for the media preview, resets
     * keepEditMode, clears the current-session marker and stops voice playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (binding.chatToolbar.getEditModel() != ToolbarMode.DEFAULT && keepEditMode) {
                binding.chatToolbar.switchEditModel(ToolbarMode.DEFAULT);
            }
            keepEditMode = true;
            ChatState.getInstance().currentSessionId = "";
            if (audioPlayer != null) {
                audioPlayer.stopPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives newly stored messages on the main thread. Only the first one in the batch whose
     * conversation's session_id equals this screen's session is appended and scrolled to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddIMessageEvent(MessageTableListHolder event) {
        try {
            if (event.tables != null) {
                IMessageTable message = null;
                for (IMessageTable table : event.tables) {
                    if (table.conversation.getTarget().session_id.equals(sessionId)) {
                        message = table;
                        break;
                    }
                }
                if (message != null) {
                    // DateFormatter.markTimeShow receives the current list and the new message,
                    // and its result is what gets appended.
                    messageAdapter.addData(DateFormatter.markTimeShow(messageAdapter.getData(), message));
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    // An incoming message is acknowledged at once because the chat is open; the
                    // user's own messages are not.
                    if (UserSession.getInstance().getUser() != null && message.sender_uid != UserSession.getInstance().getUser().uid) {
                        markReadOnServer(message.conversation.getTarget());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticker packs were added elsewhere, so the toolbar's sticker data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStickerPacksEvent(StickerPacksTableHolder event) {
        try {
            loadStickerPacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes an open toolbar panel; only with the toolbar in DEFAULT does it leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.chatToolbar.getEditModel() != ToolbarMode.DEFAULT) {
            binding.chatToolbar.switchEditModel(ToolbarMode.DEFAULT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When the peer has read this session, every row in messages not yet flagged msgIsRead is
     * flagged and rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationReadStatusEvent(ConversationTableHolder event) {
        try {
            if (event.table.session_id.equals(sessionId)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable table = messages.get(i);
                    if (!table.msgIsRead) {
                        table.msgIsRead = true;
                        messageAdapter.notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks unread messages as read and sets this session as current each time the screen returns
     * to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            markConversationRead();
            ChatState.getInstance().currentSessionId = sessionId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with EventBus only if not yet registered, since onStart can run many times before
     * onDestroy unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!EventBusHelper.getDefault().isRegistered(this)) {
                EventBusHelper.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored row whose id matches the event's message, in this session only. The
     * first match ends the search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMessageSendStatusEvent(MessageTableHolder event) {
        try {
            if (event.table != null && event.table.conversation.getTarget().session_id.equals(sessionId)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable table = messages.get(i);
                    if (table.id == event.table.id) {
                        // The incoming copy takes over the row's isTimeShow, so a time header
                        // computed for the list is not lost.
                        event.table.isTimeShow = table.isTimeShow;
                        // Rebind the item only when it moves between the status groups 0/1 and the rest
                        boolean changeShowStatus = (event.table.status == 0
                                || event.table.status == 1)
                                != (table.status == 0
                                || table.status == 1);
                        if (changeShowStatus) {
                            messageAdapter.setData(i, event.table);
                        } else {
                            // Without a change of status group, the list element is swapped
                            // silently with no adapter notification.
                            messages.set(i, event.table);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticker packs were removed elsewhere, so the toolbar's sticker data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveStickerPacksEvent(LongHolder event) {
        try {
            loadStickerPacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each flag starts true and is set true again before a request. The rationale handler sets it
     * false after proceeding, so a denial that follows a rationale shows no settings dialog; a
     * denial without one does.
     */
    public boolean storagePermissionPending = true;
    public boolean cameraPermissionPending = true;
    public boolean recordAudioPending = true;
    public boolean locationPermissionPending = true;

    private void setCameraPermissionPending(boolean call) {
        this.cameraPermissionPending = call;
    }

    private void setLocationPermissionPending(boolean call) {
        this.locationPermissionPending = call;
    }

    private void setRecordAudioPending(boolean call) {
        this.recordAudioPending = call;
    }

    private void setStoragePermissionPending(boolean call) {
        this.storagePermissionPending = call;
    }

    /**
     * Passes the permission result to ChatPermissions.handlePermissionResult with this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChatPermissions.handlePermissionResult(ChatActivity.this, requestCode, grantResults);
    }

    /**
     * Opens the location picker for a result handled in onActivityResult under REQUEST_LOCATION.
     */
    public final void openLocationPicker() {
        Intent intent = new Intent(this, ShareLocationActivity.class);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    /**
     * Rationale callback for location. It proceeds at once without showing anything and clears the
     * location pending flag.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void openLocationPicker(final PermissionRequest request) {
        request.proceed();
        setLocationPermissionPending(false);
    }

    /**
     * Shows the permission dialog only while the location pending flag is still set.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void openLocationPickerDenied() {
        if (locationPermissionPending) {
            showPermissionDialog(R.string.permission_request_rationale4);
        }
    }

    /**
     * Permanent denial of location has no handling here.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void openLocationPickerNeverAskAgain() {
    }

    /**
     * With microphone permission granted, the toolbar switches to its voice panel.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void startVoiceInput() {
        binding.chatToolbar.switchEditModel(ToolbarMode.VOICE);
    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO})
    public void startVoiceInput(final PermissionRequest request) {
        request.proceed();
        setRecordAudioPending(false);
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    public void startVoiceInputDenied() {
        if (recordAudioPending) {
            showPermissionDialog(R.string.permission_request_rationale2);
        }
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    public void startVoiceInputNeverAskAgain() {
    }

    /**
     * Opens the gallery picker once storage permission is granted and sends each picked image
     * through sendImageMessage, which applies checkCanSend to each one.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickStorageImages() {
        PictureLauncher.openImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    for (LocalMedia file : result) {
                        // Only items whose path passes FileUtils.isFileExists are sent from the album;
                        // camera results are sent without this check.
                        if (FileUtils.isFileExists(file.getPath())) {
                            sendImageMessage(file);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickStorageImages(final PermissionRequest request) {
        request.proceed();
        setStoragePermissionPending(false);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickStorageImagesDenied() {
        if (storagePermissionPending) {
            showPermissionDialog(R.string.permission_request_rationale3);
        }
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickStorageImagesNeverAskAgain() {
    }

    /**
     * Opens camera capture once storage and camera permissions are granted and sends every
     * captured image.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickCameraOrImage() {
        PictureLauncher.openCameraCapture(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    for (LocalMedia file : result) {
                        sendImageMessage(file);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickCameraOrImage(final PermissionRequest request) {
        request.proceed();
        setCameraPermissionPending(false);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickCameraOrImageDenied() {
        if (cameraPermissionPending) {
            showPermissionDialog(R.string.permission_request_rationale3);
        }
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickCameraOrImageNeverAskAgain() {
    }

    /**
     * Forwards payment responses delivered over EventBus to PayHelper.handleWechatPayEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResponseHolder data) {
        PayHelper.getInstance().handleWechatPayEvent(data);
    }

    /**
     * Rebinds the row whose id matches an updated message in this session, keeping its isTimeShow,
     * for example after a recall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateIMessageEvent(MessageTableRef event) {
        try {
            if (event.table != null && event.table.conversation.getTarget().session_id.equals(sessionId)) {
                for (int i = 0; i < messages.size(); i++) {
                    IMessageTable table = messages.get(i);
                    if (table.id == event.table.id) {
                        event.table.isTimeShow = table.isTimeShow;
                        messageAdapter.setData(i, event.table);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a type-1 image message. It picks the file path, reads its dimensions, flags GIFs by
     * MIME type and records the size from LocalMedia. A refused checkCanSend sends nothing.
     */
    public final void sendImageMessage(LocalMedia image) {
        try {
            if (!checkCanSend()) return;
            String path;
            // Path priority is sandbox copy, then compressed output, then the original path.
            if (image.isToSandboxPath()) {
                path = image.getSandboxPath();
            } else if (image.isCompressed()) {
                path = image.getCompressPath();
            } else {
                path = image.getPath();
            }
            // outWidth and outHeight of the options returned by BitmapOptionsUtils become imgW and
            // imgH.
            BitmapFactory.Options options = BitmapOptionsUtils.getBitmapOptions(path);
            Imessage message = new Imessage();
            message.msgId = Navigator.getInstance().generateUuid();
            message.msgType = 1;
            message.content = null;
            message.toAccount = toAccount;
            message.actualToAccount = getChatToUid();
            message.sendUid = UserSession.getInstance().getUser().uid;
            message.status = getSendStatus();
            message.localPath = path;
            message.imgW = options.outWidth;
            message.imgH = options.outHeight;
            // Any MIME type containing "gif", such as "image/gif", sets isGif.
            message.isGif = image.getMimeType().contains("gif");
            message.fileSize = image.getSize();
            MessageSender.getInstance().send(message, getChatToUid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a type-2 voice message for a recorded file. The duration comes from the recorder and
     * the size from FileUtils.getLength on the path.
     */
    public final void sendVoiceMessage(String path, int duration) {
        try {
            if (!checkCanSend()) return;
            Imessage message = new Imessage();
            message.msgId = Navigator.getInstance().generateUuid();
            message.msgType = 2;
            message.content = null;
            message.toAccount = toAccount;
            message.actualToAccount = getChatToUid();
            message.sendUid = UserSession.getInstance().getUser().uid;
            message.status = getSendStatus();
            message.localPath = path;
            message.duration = duration;
            message.fileSize = FileUtils.getLength(path);
            MessageSender.getInstance().send(message, getChatToUid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry used by the toolbar listener; it delegates to startRecording on the given
     * activity.
     */
    public static void startVoiceRecording(ChatActivity activity) {
        activity.startRecording();
    }

    /**
     * Starts recording AAC in an MPEG-4 container from the microphone into a new file under the
     * VOICE storage directory. It then polls the recorder every 100 ms to update the voice
     * toolbar's level and duration.
     */
    public final void startRecording() {
        try {
            // The file name is the current time in milliseconds plus ".m4a", for example
            // "1700000000000.m4a".
            String uuid = System.currentTimeMillis() + ".m4a";
            audioFile = new File(StorageDirs.getPath(StorageDirs.VOICE), uuid);
            if (audioRecorder != null) {
                audioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, audioFile);
                audioRecorder.startRecord();
                Handler handler = new Handler();
                // Refresh the amplitude and duration shown in the voice toolbar while recording
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (audioRecorder.isStarted()) {
                            int voiceLevel = audioRecorder.getMaxAmplitude();
                            // Scales the peak amplitude to 0–100 with integer math, so 16384
                            // becomes 16384 * 100 / 32768 = 50.
                            voiceLevel = (voiceLevel * 100 / 32768);
                            binding.chatToolbar.getVoiceToolbar().setAmplitude(voiceLevel);
                            binding.chatToolbar.getVoiceToolbar().setDuration(audioRecorder.progress());
                            // The runnable reposts itself while the recorder reports started and
                            // stops as soon as it does not.
                            handler.postDelayed(this, 100);
                        } else {
                            handler.removeCallbacks(this);
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry used by the toolbar listener; it delegates to finishRecording.
     */
    public static void stopVoiceRecording(ChatActivity activity, boolean canceled) {
        activity.finishRecording(canceled);
    }

    /**
     * Stops the recorder and reads its duration. A cancelled recording, or one with a duration
     * under 2, is passed by path to FileUtils.delete instead of being sent. audioFile is cleared
     * on every path that does not throw.
     */
    public final void finishRecording(boolean canceled) {
        // Stays 0 when there is no recorder, which sends an uncancelled recording down the
        // too-short branch.
        int duration = 0;
        try {
            if (audioRecorder != null) {
                duration = audioRecorder.stopRecord();
            }
            if (canceled) {
                ToastUtils.showShort("取消发送");
                FileUtils.delete(audioFile.getAbsolutePath());
            } else {
                if (duration < 2) {
                    ToastUtils.showShort("录音时间太短");
                    FileUtils.delete(audioFile.getAbsolutePath());
                } else {
                    sendVoiceMessage(audioFile.getAbsolutePath(), duration);
                }
            }
            // Not reached when an earlier step throws, in which case audioFile keeps its value.
            audioFile = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once location permission is granted, the picker opens. Location updates start only when no
     * user is signed in or the user's type is 1.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationAllowed() {
        openLocationPicker();
        if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().type == 1) {
            LocationManager.getInstance().startLocation();
        }
    }

    /**
     * Only successful results are handled, and only REQUEST_LOCATION with data. A "poi" extra
     * turns into a location message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOCATION && intent != null) {
                try {
                    PoiModel poi = intent.getParcelableExtra("poi");
                    if (poi != null) {
                        sendLocationMessage(poi);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Contact lookup for the peer. The first returned contact replaces contact and sets the title.
     */
    public class ContactListRequest extends IMContactListRequest {

        @Override
        public void onPostExecute(List<IMContactTable> users) {
            try {
                if (users != null && users.size() > 0) {
                    contact = users.get(0);
                    // The contact is saved locally only if a conversation exists under its uid as
                    // a string.
                    if (ConversationDao.exists(String.valueOf(contact.uid))) {
                        ContactRepository.save(contact);
                    }
                    setChatTitle(contact.nickname);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Explains a denied permission; the confirm button opens this app's system details page.
     */
    public void showPermissionDialog(int resId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_12, null);
            FancyButton button1 = view.findViewById(R.id.button1);
            FancyButton button2 = view.findViewById(R.id.button2);
            button2.setText(getString(R.string.iv_confirm));
            TextView tipsView = view.findViewById(R.id.content);
            // The rationale text is the given string resource formatted with the app name.
            tipsView.setText(getString(resId, getString(R.string.app_name)));

            // Non-cancelable, so the dialog closes only through its two buttons.
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
            }
            dialog.show();

            button1.setOnClickListener(v -> dismissDialog(dialog, v));
            button2.setOnClickListener(v -> onSettingsClick(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for the dialog's first button; it only dismisses.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the system details page for this package so the user can grant the permission there.
     */
    private void onSettingsClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }

    /**
     * Target of the delayed post in showMemberDialog; it shows the membership sheet with tag
     * "dialog".
     */
    private void showDialogFragment(MemberBottomSheetDialogFragment dialog) {
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Conversation-info request whose result gates sending. Success resets the retry counter and
     * copies wallet and membership data into the session user. A null result or an error asks for
     * a retry through requestConversationInfo.
     */
    public class ConversationInfoRequest extends ChatConversationInfoRequest {

        @Override
        public void onPostExecute(ChatConversationInfoModel model) {
            try {
                // Assigned before the null check, so a null response also clears any earlier
                // conversationInfo.
                conversationInfo = model;
                if (model != null) {
                    conversationInfoRetries = 0;
                    if (UserSession.getInstance().getUser() != null) {
                        // A wallet is created when missing so the coin balance and membership can
                        // be written into it.
                        if (UserSession.getInstance().getUser().wallet == null) {
                            UserSession.getInstance().getUser().wallet = new WalletModel();
                        }
                        UserSession.getInstance().getUser().wallet.coinNum = model.coinNum;
                        UserSession.getInstance().getUser().isMember = model.isMember;
                        UserSession.getInstance().getUser().wallet.isMember = model.isMember;
                        UserSession.getInstance().getUser().isFreeze = model.isFreeze;
                    }
                    // These two values feed the isEnabled and getPageSize checks in checkCanSend.
                    AppState.getInstance().setEnabled(model.isFree);
                    AppState.getInstance().setPageSize(model.freeCount);
                    if (model.isFreeze) {
                        showFreezeTips();
                    }
                } else {
                    retryConversationInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            retryConversationInfo();
        }

        /**
         * Every request, first or retry, goes through here, so three consecutive failures reach a
         * count of 3 and requestConversationInfo stops.
         */
        @Override
        public Call request(int fuid) {
            conversationInfoRetries++;
            return super.request(fuid);
        }
    }

    /**
     * Shared retry path for a null response and for an error result.
     */
    private void retryConversationInfo() {
        requestConversationInfo();
    }

    /**
     * Gift-send request. Code 0 stores the returned balance and saves the user; code 1 opens coin
     * top-up with the gift's price. Other codes do nothing.
     */
    public class GiftSendRequest extends SendGiftRequest {

        @Override
        public void onPostExecute(SendGiftModel model) {
            if (model != null) {
                try {
                    if (model.code == 0) {
                        UserSession.getInstance().getUser().wallet.coinNum = model.balance;
                        UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                    } else if (model.code == 1) {
                        CoinTopupBottomSheetDialogFragment.newInstance(model.price, true, coinTopupListener).show(getSupportFragmentManager(), "dialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Errors only show the server's message; the wallet is left unchanged.
            ToastUtils.showShort(error.msg);
        }
    }

    /**
     * Cancel handler for the resend dialog; it only dismisses.
     */
    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
