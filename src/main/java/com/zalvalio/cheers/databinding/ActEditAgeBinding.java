/*
 * Binds the act_edit_age layout: a RelativeLayout root holding a chat_input_layout row, an
 * IMMentionEditText, a lin_info container, a message RecyclerView, a send Button and the top
 * include wrapped as IncludeTop7Binding. inflate creates the tree from the layout and forwards the
 * root to bind, the only path to an instance. bind resolves the six ids in field order and throws
 * a NullPointerException naming the first one that is absent. The class holds view references
 * only, with no listeners or state of its own.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.im.view.IMMentionEditText;
import com.zalvalio.cheers.R;

public final class ActEditAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatInputLayout;

  /**
   * The view under chat_message_input must really be an IMMentionEditText, because
   * findChildViewById casts to the type the assignment asks for.
   */
  @NonNull
  public final IMMentionEditText chatMessageInput;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final RecyclerView messageRecyclerview;

  @NonNull
  public final Button sendBtn;

  /**
   * This is wrapped through IncludeTop7Binding, so top exposes that include's own fields, not
   * those of IncludeTop1Binding.
   */
  @NonNull
  public final IncludeTop7Binding top;

  private ActEditAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatInputLayout, @NonNull IMMentionEditText chatMessageInput,
      @NonNull LinearLayout linInfo, @NonNull RecyclerView messageRecyclerview,
      @NonNull Button sendBtn, @NonNull IncludeTop7Binding top) {
    this.rootView = rootView;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageInput = chatMessageInput;
    this.linInfo = linInfo;
    this.messageRecyclerview = messageRecyclerview;
    this.sendBtn = sendBtn;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still provides
    // layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.act_edit_age, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search the whole subtree under rootView, so a view nested inside chat_input_layout
      // is still found by its own id.
      id = R.id.chat_input_layout;
      LinearLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      IMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerview == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This runs only after top is confirmed present. An exception from the nested bind is not
      // turned into the missing-id message.
      IncludeTop7Binding binding_top = IncludeTop7Binding.bind(top);

      // The root cast to RelativeLayout happens last. A root of another type throws
      // ClassCastException even when all six children exist.
      return new ActEditAgeBinding((RelativeLayout) rootView, chatInputLayout, chatMessageInput,
          linInfo, messageRecyclerview, sendBtn, binding_top);
    }
    // For example, if only send_btn is absent, the first four lookups succeed and the message
    // names send_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
