/*
 * Gives typed, null-checked access to the views of the act_wine_chat layout. A caller gets an
 * instance from inflate, which inflates that layout and passes the tree to bind, or calls bind
 * directly on a tree inflated elsewhere. bind looks up every required child id in a fixed order.
 * If one is absent it stops at that id and throws with its resource name; otherwise it passes all
 * found views to the private constructor, which stores them in final fields. During that lookup
 * the nested top view is wrapped in its own IncludeTop6Binding, and getRoot returns the outer
 * ConstraintLayout that the whole tree hangs from.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;
import cn.pk.mylibrary.widget.RoundImageView;

import com.pk.im.view.IMMentionEditText;

import com.zalvalio.cheers.R;
import com.zalvalio.cheers.ui.CustomRecyclerView;
import com.zalvalio.cheers.ui.LaneView;

import io.agora.api.example.common.widget.VideoReportLayout;

/**
 * Holds one reference for each view that bind requires, plus the root. The private constructor
 * sets every one of them once and none is ever reassigned, so a binding stays tied to the single
 * view tree it was built from. To work with another tree, call bind or inflate again for a new
 * instance.
 */
public final class ActWineChatBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind gets it by casting the
   * View it was given, so that View must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView calendarView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout flMessage;

  /**
   * Typed as VideoReportLayout from the io.agora example widget package. The view under
   * fl_remotetop must be of that class, or the typed assignment in bind throws ClassCastException
   * before the null check is reached.
   */
  @NonNull
  public final VideoReportLayout flRemotetop;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageChange;

  @NonNull
  public final RoundImageView imageDef;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final ImageView imageShowGift;

  @NonNull
  public final ImageView imageVoiceTop;

  @NonNull
  public final ImageView isVipTop;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivGameFinish;

  @NonNull
  public final ImageView ivGameGhwj;

  @NonNull
  public final ImageView ivGameRank;

  @NonNull
  public final ImageView ivGameZd;

  /**
   * ivStep1 to ivStep6, ivStepClose1 to ivStepClose6 and layoutStep1 to layoutStep6 are separate
   * fields, each found by its own id. There is no array or loop over them, so code that walks the
   * set must name each field.
   */
  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final ImageView ivStep5;

  @NonNull
  public final ImageView ivStep6;

  @NonNull
  public final ImageView ivStepClose1;

  @NonNull
  public final ImageView ivStepClose2;

  @NonNull
  public final ImageView ivStepClose3;

  @NonNull
  public final ImageView ivStepClose4;

  @NonNull
  public final ImageView ivStepClose5;

  @NonNull
  public final ImageView ivStepClose6;

  /**
   * The four LaneView fields use the app's own ui class. bind requires each of their ids, so
   * removing any one from the layout makes every bind call throw.
   */
  @NonNull
  public final LaneView laneview;

  @NonNull
  public final LaneView laneviewGame;

  @NonNull
  public final LaneView laneviewInto;

  @NonNull
  public final LaneView laneviewVipOrRank;

  @NonNull
  public final FrameLayout layoutAudio;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final FrameLayout layoutGift;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final FrameLayout layoutMore;

  @NonNull
  public final LinearLayout layoutShowGift;

  @NonNull
  public final ConstraintLayout layoutStep1;

  @NonNull
  public final ConstraintLayout layoutStep2;

  @NonNull
  public final ConstraintLayout layoutStep3;

  @NonNull
  public final ConstraintLayout layoutStep4;

  @NonNull
  public final ConstraintLayout layoutStep5;

  @NonNull
  public final ConstraintLayout layoutStep6;

  @NonNull
  public final LinearLayout linGame;

  @NonNull
  public final LinearLayout linPerson;

  @NonNull
  public final IMMentionEditText inputText;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final LinearLayout lin;

  /**
   * Declared as the library's MaxRecyclerView, while recyclerview4 is the app's CustomRecyclerView
   * and the two b_person lists are plain RecyclerView. Code that needs subclass-specific members
   * must go through the matching field.
   */
  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final CustomRecyclerView recyclerview4;

  @NonNull
  public final RecyclerView recyclerviewBPerson;

  @NonNull
  public final RecyclerView recyclerviewBPerson1;

  /**
   * Unlike the other fields, this holds not a View but the binding of an included layout, built in
   * bind from the view with id top. Reach the included layout's views through this object.
   */
  @NonNull
  public final IncludeTop6Binding top;

  @NonNull
  public final TextView tvAudioMember;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGiftMember;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNicknameTop;

  @NonNull
  public final LinearLayout videoContainer;

  /**
   * Typed FrameLayout, while videoContainer and videoContainerRow2 are LinearLayout. bind expects
   * each of these ids to carry exactly the class declared here.
   */
  @NonNull
  public final FrameLayout videoContainerRow1;

  @NonNull
  public final LinearLayout videoContainerRow2;

  /**
   * Private, so instances come only from bind. Parameters are positional and many share a type.
   * Swapping two ImageView or ConstraintLayout arguments in bind's call still compiles but stores
   * views in the wrong fields, so keep bind's argument order identical to this list.
   */
  private ActWineChatBinding(@NonNull ConstraintLayout rootView, @NonNull CardView calendarView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView faceBtn, @NonNull FrameLayout flHead,
      @NonNull FrameLayout flMessage, @NonNull VideoReportLayout flRemotetop,
      @NonNull RoundImageView image, @NonNull ImageView imageAudio, @NonNull ImageView imageBg,
      @NonNull ImageView imageChange, @NonNull RoundImageView imageDef,
      @NonNull RoundImageView imageHead, @NonNull ImageView imageShowGift,
      @NonNull ImageView imageVoiceTop, @NonNull ImageView isVipTop, @NonNull ImageView ivDot,
      @NonNull ImageView ivGameFinish, @NonNull ImageView ivGameGhwj, @NonNull ImageView ivGameRank,
      @NonNull ImageView ivGameZd, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull ImageView ivStep4, @NonNull ImageView ivStep5,
      @NonNull ImageView ivStep6, @NonNull ImageView ivStepClose1, @NonNull ImageView ivStepClose2,
      @NonNull ImageView ivStepClose3, @NonNull ImageView ivStepClose4,
      @NonNull ImageView ivStepClose5, @NonNull ImageView ivStepClose6,
      @NonNull LaneView laneview, @NonNull LaneView laneviewGame, @NonNull LaneView laneviewInto,
      @NonNull LaneView laneviewVipOrRank, @NonNull FrameLayout layoutAudio,
      @NonNull ConstraintLayout layoutCenter, @NonNull LinearLayout layoutChat,
      @NonNull FrameLayout layoutGift, @NonNull LinearLayout layoutJoin,
      @NonNull FrameLayout layoutMore, @NonNull LinearLayout layoutShowGift,
      @NonNull ConstraintLayout layoutStep1, @NonNull ConstraintLayout layoutStep2,
      @NonNull ConstraintLayout layoutStep3, @NonNull ConstraintLayout layoutStep4,
      @NonNull ConstraintLayout layoutStep5, @NonNull ConstraintLayout layoutStep6,
      @NonNull LinearLayout linGame, @NonNull LinearLayout linPerson,
      @NonNull MaxRecyclerView recyclerview, @NonNull CustomRecyclerView recyclerview4,
      @NonNull RecyclerView recyclerviewBPerson, @NonNull RecyclerView recyclerviewBPerson1,
      @NonNull IncludeTop6Binding top, @NonNull TextView tvAudioMember, @NonNull TextView tvChat,
      @NonNull TextView tvGiftMember, @NonNull TextView tvJoin, @NonNull TextView tvNicknameTop,
      @NonNull LinearLayout videoContainer, @NonNull FrameLayout videoContainerRow1,
      @NonNull LinearLayout videoContainerRow2, @NonNull IMMentionEditText inputText,
      @NonNull EditText etNickname, @NonNull LinearLayout layoutNickname, @NonNull LinearLayout lin) {
    // Plain field stores with no checks. bind upholds the @NonNull contract, because it never
    // reaches this constructor while any lookup has returned null.
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clBg = clBg;
    this.faceBtn = faceBtn;
    this.flHead = flHead;
    this.flMessage = flMessage;
    this.flRemotetop = flRemotetop;
    this.image = image;
    this.imageAudio = imageAudio;
    this.imageBg = imageBg;
    this.imageChange = imageChange;
    this.imageDef = imageDef;
    this.imageHead = imageHead;
    this.imageShowGift = imageShowGift;
    this.imageVoiceTop = imageVoiceTop;
    this.isVipTop = isVipTop;
    this.ivDot = ivDot;
    this.ivGameFinish = ivGameFinish;
    this.ivGameGhwj = ivGameGhwj;
    this.ivGameRank = ivGameRank;
    this.ivGameZd = ivGameZd;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.ivStep6 = ivStep6;
    this.ivStepClose1 = ivStepClose1;
    this.ivStepClose2 = ivStepClose2;
    this.ivStepClose3 = ivStepClose3;
    this.ivStepClose4 = ivStepClose4;
    this.ivStepClose5 = ivStepClose5;
    this.ivStepClose6 = ivStepClose6;
    this.laneview = laneview;
    this.laneviewGame = laneviewGame;
    this.laneviewInto = laneviewInto;
    this.laneviewVipOrRank = laneviewVipOrRank;
    this.layoutAudio = layoutAudio;
    this.layoutCenter = layoutCenter;
    this.layoutChat = layoutChat;
    this.layoutGift = layoutGift;
    this.layoutJoin = layoutJoin;
    this.layoutMore = layoutMore;
    this.layoutShowGift = layoutShowGift;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.layoutStep4 = layoutStep4;
    this.layoutStep5 = layoutStep5;
    this.layoutStep6 = layoutStep6;
    this.linGame = linGame;
    this.linPerson = linPerson;
    this.recyclerview = recyclerview;
    this.recyclerview4 = recyclerview4;
    this.recyclerviewBPerson = recyclerviewBPerson;
    this.recyclerviewBPerson1 = recyclerviewBPerson1;
    this.top = top;
    this.tvAudioMember = tvAudioMember;
    this.tvChat = tvChat;
    this.tvGiftMember = tvGiftMember;
    this.tvJoin = tvJoin;
    this.tvNicknameTop = tvNicknameTop;
    this.videoContainer = videoContainer;
    this.videoContainerRow1 = videoContainerRow1;
    this.videoContainerRow2 = videoContainerRow2;
    this.inputText = inputText;
    this.etNickname = etNickname;
    this.layoutNickname = layoutNickname;
    this.lin = lin;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can use
   * the root as a ConstraintLayout without casting, for example when setting it as an Activity's
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent. It delegates with a null parent and false, so the returned root is
   * detached and the inflater makes no layout parameters for any parent type.
   */
  @NonNull
  public static ActWineChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.act_wine_chat and returns a binding over it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActWineChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater build layout parameters that suit
    // the parent's type without attaching. It also makes the call return the inflated root itself
    // rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.act_wine_chat, parent, false);
    if (attachToParent) {
      // The root is attached after inflation but before bind, so it is already in the parent when
      // the lookups run. The lookups search only beneath the root, so the parent's other children
      // can never satisfy them.
      parent.addView(root);
    }
    // May still throw here if the inflated layout lacks a required id. In that case, when
    // attachToParent was true, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. Every id below must be present under rootView and
   * rootView must be a ConstraintLayout, or this throws. Nothing is inflated or attached here, and
   * on failure no binding is created.
   */
  @NonNull
  public static ActWineChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The block's last statement is a return, so control never falls off its end. The only way
    // past the block is a break, which means the code after it runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so it always names the latest attempt. If iv_step3
      // and tv_join are both absent, the error names iv_step3, because it is tried first.
      id = R.id.calendarView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. The generic result takes its type from the variable, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      CardView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_remotetop;
      VideoReportLayout flRemotetop = ViewBindings.findChildViewById(rootView, id);
      if (flRemotetop == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_audio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_change;
      ImageView imageChange = ViewBindings.findChildViewById(rootView, id);
      if (imageChange == null) {
        break missingId;
      }

      id = R.id.image_def;
      RoundImageView imageDef = ViewBindings.findChildViewById(rootView, id);
      if (imageDef == null) {
        break missingId;
      }

      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_show_gift;
      ImageView imageShowGift = ViewBindings.findChildViewById(rootView, id);
      if (imageShowGift == null) {
        break missingId;
      }

      id = R.id.image_voice_top;
      ImageView imageVoiceTop = ViewBindings.findChildViewById(rootView, id);
      if (imageVoiceTop == null) {
        break missingId;
      }

      id = R.id.is_vip_top;
      ImageView isVipTop = ViewBindings.findChildViewById(rootView, id);
      if (isVipTop == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_game_finish;
      ImageView ivGameFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivGameFinish == null) {
        break missingId;
      }

      id = R.id.iv_game_ghwj;
      ImageView ivGameGhwj = ViewBindings.findChildViewById(rootView, id);
      if (ivGameGhwj == null) {
        break missingId;
      }

      id = R.id.iv_game_rank;
      ImageView ivGameRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRank == null) {
        break missingId;
      }

      id = R.id.iv_game_zd;
      ImageView ivGameZd = ViewBindings.findChildViewById(rootView, id);
      if (ivGameZd == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.iv_step4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.iv_step5;
      ImageView ivStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5 == null) {
        break missingId;
      }

      id = R.id.iv_step6;
      ImageView ivStep6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep6 == null) {
        break missingId;
      }

      id = R.id.iv_step_close1;
      ImageView ivStepClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose1 == null) {
        break missingId;
      }

      id = R.id.iv_step_close2;
      ImageView ivStepClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose2 == null) {
        break missingId;
      }

      id = R.id.iv_step_close3;
      ImageView ivStepClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose3 == null) {
        break missingId;
      }

      id = R.id.iv_step_close4;
      ImageView ivStepClose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose4 == null) {
        break missingId;
      }

      id = R.id.iv_step_close5;
      ImageView ivStepClose5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose5 == null) {
        break missingId;
      }

      id = R.id.iv_step_close6;
      ImageView ivStepClose6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose6 == null) {
        break missingId;
      }

      id = R.id.laneview;
      LaneView laneview = ViewBindings.findChildViewById(rootView, id);
      if (laneview == null) {
        break missingId;
      }

      id = R.id.laneview_game;
      LaneView laneviewGame = ViewBindings.findChildViewById(rootView, id);
      if (laneviewGame == null) {
        break missingId;
      }

      id = R.id.laneview_into;
      LaneView laneviewInto = ViewBindings.findChildViewById(rootView, id);
      if (laneviewInto == null) {
        break missingId;
      }

      id = R.id.laneview_vip_or_rank;
      LaneView laneviewVipOrRank = ViewBindings.findChildViewById(rootView, id);
      if (laneviewVipOrRank == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      FrameLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      FrameLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_join;
      LinearLayout layoutJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layout_more;
      FrameLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_show_gift;
      LinearLayout layoutShowGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowGift == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      ConstraintLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      ConstraintLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layout_step3;
      ConstraintLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.layout_step4;
      ConstraintLayout layoutStep4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep4 == null) {
        break missingId;
      }

      id = R.id.layout_step5;
      ConstraintLayout layoutStep5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep5 == null) {
        break missingId;
      }

      id = R.id.layout_step6;
      ConstraintLayout layoutStep6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep6 == null) {
        break missingId;
      }

      id = R.id.lin_game;
      LinearLayout linGame = ViewBindings.findChildViewById(rootView, id);
      if (linGame == null) {
        break missingId;
      }

      id = R.id.lin_person;
      LinearLayout linPerson = ViewBindings.findChildViewById(rootView, id);
      if (linPerson == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview4;
      CustomRecyclerView recyclerview4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview4 == null) {
        break missingId;
      }

      id = R.id.recyclerview_b_person;
      RecyclerView recyclerviewBPerson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBPerson == null) {
        break missingId;
      }

      id = R.id.recyclerview_b_person1;
      RecyclerView recyclerviewBPerson1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBPerson1 == null) {
        break missingId;
      }

      // Looked up as a plain View, because the included layout decides its type; only its presence
      // is checked here.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout's binding is built even when a
      // later id turns out to be missing. Anything this call throws leaves bind directly rather
      // than through the missingId path.
      IncludeTop6Binding binding_top = IncludeTop6Binding.bind(top);

      id = R.id.tv_audio_member;
      TextView tvAudioMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioMember == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_gift_member;
      TextView tvGiftMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMember == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_nickname_top;
      TextView tvNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTop == null) {
        break missingId;
      }

      // The last three lookups cover the video containers. Adding a new required view takes five
      // matching changes: a field, a constructor parameter, its assignment, a lookup block here
      // and an argument in the constructor call below, all in the same relative position.
      id = R.id.video_container;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_row1;
      FrameLayout videoContainerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRow1 == null) {
        break missingId;
      }

      id = R.id.video_container_row2;
      LinearLayout videoContainerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRow2 == null) {
        break missingId;
      }

      id = R.id.input_text;
      IMMentionEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView is not checked at
      // compile time, so a root of another type fails here with ClassCastException even though all
      // its children were found.
      return new ActWineChatBinding((ConstraintLayout) rootView, calendarView, clBg, faceBtn,
          flHead, flMessage, flRemotetop, image, imageAudio, imageBg, imageChange, imageDef,
          imageHead, imageShowGift, imageVoiceTop, isVipTop, ivDot, ivGameFinish, ivGameGhwj,
          ivGameRank, ivGameZd, ivStep1, ivStep2, ivStep3, ivStep4, ivStep5, ivStep6, ivStepClose1,
          ivStepClose2, ivStepClose3, ivStepClose4, ivStepClose5, ivStepClose6, laneview,
          laneviewGame, laneviewInto, laneviewVipOrRank, layoutAudio, layoutCenter, layoutChat,
          layoutGift, layoutJoin, layoutMore, layoutShowGift, layoutStep1, layoutStep2, layoutStep3,
          layoutStep4, layoutStep5, layoutStep6, linGame, linPerson, recyclerview, recyclerview4,
          recyclerviewBPerson, recyclerviewBPerson1, binding_top, tvAudioMember, tvChat,
          tvGiftMember, tvJoin, tvNicknameTop, videoContainer, videoContainerRow1,
          videoContainerRow2, inputText, etNickname, layoutNickname, lin);
    }
    // Turns the numeric id back into its full resource name in the package:type/entry form that
    // Resources uses, so the message names the missing view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull promise on the fields; callers
    // that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
