/*
 * The chat's input bar. It sends text (with emoji codes picked from the face panel), a voice clip
 * recorded while the hold-to-talk button is held (sliding up cancels), a picture or a video picked
 * from the gallery, and, in a private chat, a red packet (handed on as an empty RedPacketMessageBean).
 * Every message goes to the MessageHandler; the recording states go to the ChatInputHandler:
 * 1 recording, 2 ended, 3 finger in the cancel zone, 4 too short, 5 failed.
 */
package com.pk.im.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.pk.im.R;
import com.pk.im.component.AudioPlayer;
import com.pk.im.engine.GlideEngine;
import com.pk.im.entity.RedPacketMessageBean;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.fragment.ChatFragment;
import com.pk.im.fragment.FaceFragment;
import com.pk.im.presenter.ChatPresenter;
import com.pk.im.utils.ChatMessageBuilder;
import com.zalvalio.cheers.activity.FaceGroupListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class InputView extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    public interface ChatInputHandler {
        void onInputAreaClick();

        void onRecordStatusChanged(int status);
    }

    private final IMMentionEditText textInput;
    private final TextView voiceButton, voiceSwitch, faceButton, moreButton, sendButton;
    private final View moreActions, extraArea;
    private MessageHandler messageHandler;
    private ChatInputHandler chatInputHandler;
    private ChatPresenter presenter;
    private FaceFragment faceFragment;
    private boolean audioCancel;
    private float startY;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(com.zalvalio.cheers.R.layout.im_chat_input, this, true);
        textInput = findViewById(R.id.chat_message_input);
        voiceButton = findViewById(R.id.chat_voice_input);
        voiceSwitch = findViewById(R.id.voice_input_switch);
        faceButton = findViewById(R.id.face_btn);
        moreButton = findViewById(R.id.more_btn);
        sendButton = findViewById(R.id.send_btn);
        moreActions = findViewById(com.zalvalio.cheers.R.id.im_more_actions);
        extraArea = findViewById(R.id.input_extra_area);
        init();
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setChatInputHandler(ChatInputHandler chatInputHandler) {
        this.chatInputHandler = chatInputHandler;
    }

    /** A tap on the empty part of the message list: keyboard and panels go away. */
    public void onEmptyClick() {
        hideSoftInput();
        hidePanels();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                moreButton.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        textInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hidePanels();
                if (chatInputHandler != null) {
                    chatInputHandler.onInputAreaClick();
                }
            }
            return false;
        });
        sendButton.setOnClickListener(v -> {
            String text = textInput.getText() == null ? "" : textInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            send(ChatMessageBuilder.buildTextMessage(text));
            textInput.setText("");
        });
        voiceSwitch.setOnClickListener(v -> {
            boolean toVoice = voiceButton.getVisibility() != VISIBLE;
            hidePanels();
            voiceButton.setVisibility(toVoice ? VISIBLE : GONE);
            textInput.setVisibility(toVoice ? GONE : VISIBLE);
            voiceSwitch.setText(toVoice ? "键盘" : "语音");
            if (toVoice) {
                hideSoftInput();
            } else {
                showSoftInput();
            }
        });
        faceButton.setOnClickListener(v -> {
            if (extraArea.getVisibility() == VISIBLE) {
                hidePanels();
                showSoftInput();
                return;
            }
            hideSoftInput();
            moreActions.setVisibility(GONE);
            voiceButton.setVisibility(GONE);
            textInput.setVisibility(VISIBLE);
            voiceSwitch.setText("语音");
            showFacePanel();
        });
        moreButton.setOnClickListener(v -> {
            boolean show = moreActions.getVisibility() != VISIBLE;
            hideSoftInput();
            hidePanels();
            moreActions.setVisibility(show ? VISIBLE : GONE);
        });
        findViewById(com.zalvalio.cheers.R.id.im_action_image).setOnClickListener(v -> pick(SelectMimeType.ofImage()));
        findViewById(com.zalvalio.cheers.R.id.im_action_video).setOnClickListener(v -> pick(SelectMimeType.ofVideo()));
        findViewById(com.zalvalio.cheers.R.id.im_action_red).setOnClickListener(v -> {
            hidePanels();
            send(new RedPacketMessageBean());
        });
        voiceButton.setOnTouchListener((v, event) -> onVoiceTouch(event));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Red packets exist only between two users: the room's danmaku panel has no such action.
        Fragment host = hostFragment();
        findViewById(com.zalvalio.cheers.R.id.im_action_red).setVisibility(host instanceof ChatFragment ? VISIBLE : GONE);
    }

    private boolean onVoiceTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (getContext() instanceof FragmentActivity) {
                        PermissionX.init((FragmentActivity) getContext()).permissions(Manifest.permission.RECORD_AUDIO)
                                .request((allGranted, granted, denied) -> {
                                });
                    }
                    return false;
                }
                audioCancel = false;
                startY = event.getY();
                voiceButton.setText(R.string.release_end);
                recordStatus(1);
                AudioPlayer.getInstance().startRecord(this::onRecordEnd);
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean cancel = startY - event.getY() > 100;
                if (cancel != audioCancel) {
                    audioCancel = cancel;
                    recordStatus(cancel ? 3 : 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                voiceButton.setText(R.string.hold_say);
                AudioPlayer.getInstance().stopRecord();
                return true;
        }
        return false;
    }

    private void onRecordEnd(Boolean success) {
        AudioPlayer player = AudioPlayer.getInstance();
        if (!success) {
            recordStatus(player.getDuration() < 1000 && player.getDuration() > 0 ? 4 : 5);
        } else if (audioCancel) {
            recordStatus(2);
        } else if (player.getDuration() < 1000) {
            recordStatus(4);
        } else {
            recordStatus(2);
            send(ChatMessageBuilder.buildAudioMessage(player.getPath(), player.getDuration()));
        }
    }

    private void recordStatus(int status) {
        if (chatInputHandler != null) {
            chatInputHandler.onRecordStatusChanged(status);
        }
    }

    private void pick(int mimeType) {
        hidePanels();
        PictureSelector.create(getContext())
                .openGallery(mimeType)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String path = TextUtils.isEmpty(media.getRealPath()) ? media.getAvailablePath() : media.getRealPath();
                            if (mimeType == SelectMimeType.ofVideo()) {
                                sendVideo(path, (int) (media.getDuration() / 1000));
                            } else {
                                send(ChatMessageBuilder.buildImageMessage(path));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** The cover is the video's first frame, saved as a JPEG in the cache directory. */
    private void sendVideo(String videoPath, int seconds) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            File cover = new File(getContext().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            send(ChatMessageBuilder.buildVideoMessage(cover.getPath(), videoPath, seconds));
        } catch (Exception e) {
            android.widget.Toast.makeText(getContext(), "视频读取失败", android.widget.Toast.LENGTH_SHORT).show();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void send(TUIMessageBean msg) {
        if (messageHandler != null) {
            messageHandler.sendMessage(msg);
        }
    }

    private void showFacePanel() {
        FragmentManager manager = fragmentManager();
        if (manager == null) {
            return;
        }
        if (faceFragment == null) {
            faceFragment = new FaceFragment();
        }
        faceFragment.setListener(new FaceGroupListener(textInput));
        extraArea.setVisibility(VISIBLE);
        manager.beginTransaction().replace(R.id.input_extra_area, faceFragment).commitAllowingStateLoss();
    }

    private void hidePanels() {
        moreActions.setVisibility(GONE);
        extraArea.setVisibility(GONE);
    }

    private Fragment hostFragment() {
        try {
            return FragmentManager.findFragment(this);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private FragmentManager fragmentManager() {
        Fragment host = hostFragment();
        if (host != null) {
            return host.getChildFragmentManager();
        }
        return getContext() instanceof FragmentActivity ? ((FragmentActivity) getContext()).getSupportFragmentManager() : null;
    }

    private void showSoftInput() {
        textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(textInput, 0);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        textInput.clearFocus();
    }
}
