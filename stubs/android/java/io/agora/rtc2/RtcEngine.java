/*
 * Stand-in for io.agora.rtc2.RtcEngine (Agora RTC SDK). The served SDK cannot run here: it needs
 * its native engine, a camera and Agora's servers, and its create() returns null. This one keeps
 * the channels inside this process. Engines that join the same channel under the same app id see
 * each other as the SDK reports remote users: a user counts once it may send (a broadcaster, or
 * anyone outside live broadcasting), and the others hear of its joining, leaving, role changes
 * and of its microphone and camera going on or off. Callbacks come on one worker thread, in
 * order, as the SDK calls them off the main thread. No audio or video is captured, sent or drawn,
 * so volume reports say 0 and the render, camera, beauty and audio-route calls only answer
 * ERR_OK. Each create() gives a new engine, so several users can share a process; the static
 * destroy() releases every engine that is not in a channel (the room leaves before destroying).
 */
package io.agora.rtc2;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_NOT_INITIALIZED = 7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    private static final int REMOTE_STATE_STOPPED = 0;
    private static final int REMOTE_STATE_DECODING = 2;
    private static final int REMOTE_REASON_INTERNAL = 0;
    private static final int REMOTE_REASON_MUTED = 5;
    private static final int REMOTE_REASON_UNMUTED = 6;
    private static final int REMOTE_REASON_OFFLINE = 7;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int USER_OFFLINE_BECOME_AUDIENCE = 2;
    /** Bits of what the others know about a user. */
    private static final int SEEN = 1, AUDIO = 2, VIDEO = 4;

    private static final Object LOCK = new Object();
    /** Members of each channel, by app id and channel name. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "RtcEngine-callbacks");
        t.setDaemon(true);
        return t;
    });

    private final String appId;
    private volatile IRtcEngineEventHandler handler;
    private boolean destroyed;
    private String channelKey;
    private int uid;
    private long joinedAt;
    private int profile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean audioMuted;
    private boolean publishMicrophone = true;
    private boolean publishCamera = true;
    private boolean subscribeAudio = true;
    /** SEEN/AUDIO/VIDEO as last told to the other members. */
    private int shown;
    private int volumeInterval;
    private ScheduledFuture<?> volumeTask;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine.create needs a context and an app id");
        }
        RtcEngine engine = new RtcEngine(config.mAppId, config.mEventHandler);
        synchronized (LOCK) {
            ENGINES.add(engine);
        }
        return engine;
    }

    /** Releases every engine that is not in a channel; later calls on them fail. */
    public static void destroy() {
        synchronized (LOCK) {
            for (Iterator<RtcEngine> it = ENGINES.iterator(); it.hasNext(); ) {
                RtcEngine e = it.next();
                if (e.channelKey != null) continue;
                e.destroyed = true;
                e.handler = null;
                it.remove();
            }
        }
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case Constants.ERR_OK: return "no error";
            case ERR_INVALID_ARGUMENT: return "invalid argument";
            case ERR_NOT_INITIALIZED: return "engine not initialized or destroyed";
            case ERR_JOIN_CHANNEL_REJECTED: return "already in a channel";
            case Constants.ERR_TOKEN_EXPIRED: return "token expired";
            case Constants.ERR_INVALID_TOKEN: return "invalid token";
            default: return "unknown error " + error;
        }
    }

    /**
     * Joins channelId as uid (0: a free uid is chosen), then reports onJoinChannelSuccess and the
     * users already there; the options give the profile, role and tracks.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            if (channelId == null || channelId.isEmpty()) return -ERR_INVALID_ARGUMENT;
            if (channelKey != null) return -ERR_JOIN_CHANNEL_REJECTED;
            channelKey = appId + "/" + channelId;
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelKey, k -> new ArrayList<>());
            int chosen = uid;
            while (chosen == 0 || uidTaken(members, chosen)) chosen = RANDOM.nextInt(Integer.MAX_VALUE);
            this.uid = chosen;
            joinedAt = System.currentTimeMillis();
            if (options != null) {
                if (options.channelProfile != null) profile = options.channelProfile;
                apply(options);
            }
            members.add(this);
            final int myUid = chosen;
            post(this, h -> h.onJoinChannelSuccess(channelId, myUid, 0));
            for (RtcEngine other : members) {
                if (other != this) tell(this, other.uid, 0, other.shown, 0);
            }
            announce(USER_OFFLINE_BECOME_AUDIENCE);
            restartVolumeReports();
        }
        return Constants.ERR_OK;
    }

    /** Leaves the channel: the others see this user go offline, and onLeaveChannel follows. */
    public int leaveChannel() {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            if (channelKey == null) return Constants.ERR_OK;
            List<RtcEngine> members = CHANNELS.get(channelKey);
            for (RtcEngine other : members) {
                if (other != this) tell(other, uid, shown, 0, USER_OFFLINE_QUIT);
            }
            shown = 0;
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channelKey);
            channelKey = null;
            restartVolumeReports();
            post(this, h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return Constants.ERR_OK;
    }

    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            if (options != null) apply(options);
            announce(USER_OFFLINE_BECOME_AUDIENCE);
        }
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            this.role = role;
            announce(USER_OFFLINE_BECOME_AUDIENCE);
        }
        return Constants.ERR_OK;
    }

    public int enableVideo() {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            videoEnabled = true;
            announce(USER_OFFLINE_BECOME_AUDIENCE);
        }
        return Constants.ERR_OK;
    }

    public int enableLocalAudio(boolean enabled) {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            audioEnabled = enabled;
            announce(USER_OFFLINE_BECOME_AUDIENCE);
        }
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            audioMuted = muted;
            announce(USER_OFFLINE_BECOME_AUDIENCE);
        }
        return Constants.ERR_OK;
    }

    /**
     * Reports every interval ms (0 or less: never) the users whose audio this engine gets,
     * uid 0 being itself.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        synchronized (LOCK) {
            if (destroyed) return -ERR_NOT_INITIALIZED;
            volumeInterval = interval;
            restartVolumeReports();
        }
        return Constants.ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return answer();
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return answer();
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return answer();
    }

    public int switchCamera() {
        return answer();
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return answer();
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return answer();
    }

    /** For calls with nothing to drive here: ERR_OK unless the engine was destroyed. */
    private int answer() {
        synchronized (LOCK) {
            return destroyed ? -ERR_NOT_INITIALIZED : Constants.ERR_OK;
        }
    }

    private void apply(ChannelMediaOptions o) {
        if (o.clientRoleType != null) role = o.clientRoleType;
        if (o.publishMicrophoneTrack != null) publishMicrophone = o.publishMicrophoneTrack;
        if (o.publishCameraTrack != null) publishCamera = o.publishCameraTrack;
        if (o.autoSubscribeAudio != null) subscribeAudio = o.autoSubscribeAudio;
    }

    private static boolean uidTaken(List<RtcEngine> members, int uid) {
        for (RtcEngine m : members) {
            if (m.uid == uid) return true;
        }
        return false;
    }

    /** What the others should know about this user now. */
    private int state() {
        if (channelKey == null) return 0;
        if (profile == Constants.CHANNEL_PROFILE_LIVE_BROADCASTING && role != Constants.CLIENT_ROLE_BROADCASTER) return 0;
        int s = SEEN;
        if (audioEnabled && !audioMuted && publishMicrophone) s |= AUDIO;
        if (videoEnabled && publishCamera) s |= VIDEO;
        return s;
    }

    /** Tells the other members what changed about this user since they last heard. */
    private void announce(int offlineReason) {
        int now = state();
        if (now == shown) return;
        for (RtcEngine other : CHANNELS.get(channelKey)) {
            if (other != this) tell(other, uid, shown, now, offlineReason);
        }
        shown = now;
    }

    /** Queues the callbacks that take engine `to` from state `before` of user `about` to `after`. */
    private static void tell(RtcEngine to, int about, int before, int after, int offlineReason) {
        if (before == after) return;
        int elapsed = (int) (System.currentTimeMillis() - to.joinedAt);
        if ((before & SEEN) == 0) post(to, h -> h.onUserJoined(about, elapsed));
        int reason = (after & SEEN) == 0 ? REMOTE_REASON_OFFLINE : (before & SEEN) == 0 ? REMOTE_REASON_INTERNAL : -1;
        if (((before ^ after) & AUDIO) != 0) {
            boolean on = (after & AUDIO) != 0;
            int why = reason >= 0 ? reason : on ? REMOTE_REASON_UNMUTED : REMOTE_REASON_MUTED;
            post(to, h -> h.onRemoteAudioStateChanged(about, on ? REMOTE_STATE_DECODING : REMOTE_STATE_STOPPED, why, elapsed));
        }
        if (((before ^ after) & VIDEO) != 0) {
            boolean on = (after & VIDEO) != 0;
            int why = reason >= 0 ? reason : on ? REMOTE_REASON_UNMUTED : REMOTE_REASON_MUTED;
            post(to, h -> h.onRemoteVideoStateChanged(about, on ? REMOTE_STATE_DECODING : REMOTE_STATE_STOPPED, why, elapsed));
        }
        if ((after & SEEN) == 0) post(to, h -> h.onUserOffline(about, offlineReason));
    }

    /** Queues a callback for the handler the engine has now (so onLeaveChannel outlives destroy). */
    private static void post(RtcEngine to, Consumer<IRtcEngineEventHandler> call) {
        IRtcEngineEventHandler h = to.handler;
        if (h != null) WORKER.execute(() -> call.accept(h));
    }

    private void restartVolumeReports() {
        if (volumeTask != null) volumeTask.cancel(false);
        volumeTask = null;
        if (volumeInterval > 0 && channelKey != null) {
            volumeTask = WORKER.scheduleAtFixedRate(this::reportVolumes, volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
        }
    }

    /** Nothing is captured or received, so every speaker's volume is 0. */
    private void reportVolumes() {
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        synchronized (LOCK) {
            if (channelKey == null) return;
            if ((state() & AUDIO) != 0) speakers.add(new IRtcEngineEventHandler.AudioVolumeInfo());
            for (RtcEngine other : CHANNELS.get(channelKey)) {
                if (other == this || !subscribeAudio || (other.shown & AUDIO) == 0) continue;
                IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                info.uid = other.uid;
                speakers.add(info);
            }
        }
        IRtcEngineEventHandler h = handler;
        if (h != null) h.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), 0);
    }
}
