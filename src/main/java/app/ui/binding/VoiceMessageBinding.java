/*
 * Binds the item_imessage_05_01 layout to typed fields under a LinearLayout root: an avatar, time
 * and voice labels, an unread-dot image, an AudioPlayAnimView, two LinearLayout containers and a
 * recall label. inflate creates the view tree and passes it to bind, which looks up the eight
 * children one after another. The binding is constructed only if every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first id not found. The instance only holds the
 * view references and does no further work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.AudioPlayAnimView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VoiceMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageVoice;

  @NonNull
  public final LinearLayout msgContentLay;

  @NonNull
  public final TextView recall;

  @NonNull
  public final ImageView unreadDot;

  @NonNull
  public final AudioPlayAnimView voiceAnim;

  @NonNull
  public final LinearLayout voiceContentLay;

  /**
   * Nothing is null-checked here; only bind guarantees non-null arguments, so code that constructs
   * an instance directly must supply all nine views itself.
   */
  public VoiceMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView messageTime, @NonNull TextView messageVoice,
      @NonNull LinearLayout msgContentLay, @NonNull TextView recall, @NonNull ImageView unreadDot,
      @NonNull AudioPlayAnimView voiceAnim, @NonNull LinearLayout voiceContentLay) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageTime = messageTime;
    this.messageVoice = messageVoice;
    this.msgContentLay = msgContentLay;
    this.recall = recall;
    this.unreadDot = unreadDot;
    this.voiceAnim = voiceAnim;
    this.voiceContentLay = voiceContentLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent is, so it returns the inflated root itself
    // rather than the parent. The root is attached by addView instead, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_imessage_05_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_voice;
      TextView messageVoice = ViewBindings.findChildViewById(rootView, id);
      if (messageVoice == null) {
        break missingId;
      }

      id = R.id.msg_content_lay;
      LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLay == null) {
        break missingId;
      }

      id = R.id.recall;
      TextView recall = ViewBindings.findChildViewById(rootView, id);
      if (recall == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      ImageView unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      // The lookup's result is cast to AudioPlayAnimView on assignment, so a child of another
      // class under voice_anim throws ClassCastException rather than being reported as missing.
      id = R.id.voice_anim;
      AudioPlayAnimView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_content_lay;
      LinearLayout voiceContentLay = ViewBindings.findChildViewById(rootView, id);
      if (voiceContentLay == null) {
        break missingId;
      }

      return new VoiceMessageBinding((LinearLayout) rootView, avatar, messageTime, messageVoice,
          msgContentLay, recall, unreadDot, voiceAnim, voiceContentLay);
    }
    // Reached only through a break, with id set to the lookup that failed. A root with no children
    // fails at the first lookup, so the message names avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
