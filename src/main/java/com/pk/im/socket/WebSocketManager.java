/*
 * Process-wide WebSocket client built on OkHttp. connectWebSocket opens the socket and, once it is
 * open, starts a repeating heartbeat on a Handler. Each incoming text frame is posted to EventBus
 * as a SocketEvent. send, sendHeart and disconnect all work on the one current webSocket. The
 * static From, To, token and orderCode strings are shared with the rest of the app, and sendHeart
 * reads From when it builds its message.
 */
package com.pk.im.socket;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pk.im.entity.Heart;
import com.pk.im.event.SocketEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class WebSocketManager {

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads once it is assigned, and the inner null check stops two threads from each creating
     * one.
     */
    private static volatile WebSocketManager instance;
    private OkHttpClient client;
    public  String TAG = "mysocket";
    private WebSocket webSocket;
    /**
     * Static and volatile because OkHttp's listener callbacks write it on its own threads while
     * isConnect reads it from the caller's thread.
     */
    private static  volatile boolean isconnect;//是否连接
    private Handler handler;
    /**
     * Cache of the heartbeat JSON; sendHeart builds it only while it is empty.
     */
    public static String heart="";
    private Gson gson;
    public static String From="";//发送人guid
    public static String token="";
    public static String orderCode="";
    public static String To="";//接收员guid
    public static String NET_HOST="https://im.example/web/";

    private WebSocketManager() {
        client = new OkHttpClient.Builder()
                .build();
    }

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }




    public void connectWebSocket(String url) {
        Log.i("mysocket","url="+url);
        Request request = new Request.Builder().url(url).build();
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one, such as the main thread.
        if(handler==null){
            handler=new Handler();
        }
        // Cancels a heartbeat left from an earlier connection before a new one is scheduled.
        // Without this, each reconnect would add another repeating loop.
        handler.removeCallbacksAndMessages(null);
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.i(TAG, "WebSocket连接成功");
                isconnect = true;
                // 连接后每5秒发送一次心跳
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendHeart();
                        handler.postDelayed(this,5_000);
                    }
                },2_000);

            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // 这里是接收到文本消息的回调
                Log.i(TAG, "文本消息=" + text);
                // Every text frame goes out unparsed; EventBus subscribers decide what it means.
                EventBus.getDefault().post(new SocketEvent(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // 这里是接收到二进制消息的回调
                Log.i(TAG, "二进制消息=" + bytes.toString());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // 这里是连接关闭的回调
                if (webSocket == WebSocketManager.this.webSocket) {
                    isconnect = false;
                    handler.removeCallbacksAndMessages(null);
                }
                Log.i(TAG, "onClosed");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // 这里是连接失败的回调
                if (webSocket == WebSocketManager.this.webSocket) {
                    isconnect = false;
                    handler.removeCallbacksAndMessages(null);
                }
                Log.i(TAG, "onFailure=" + t.getMessage());
            }
        });
    }

    public void sendHeart() {

        // Built once, so the heartbeat carries the From value current at that moment; clearing
        // heart forces a rebuild with the newer From.
        if(TextUtils.isEmpty(heart)){
            if(gson==null){
                gson=new Gson();
            }
            Heart info_h=new Heart();
            info_h.setFrom(From);
            info_h.setTo("server");
            info_h.setName("");
            info_h.setPhoto("");
            Heart.TextDTO text=new Heart.TextDTO();
            text.setMessage("heart");
            info_h.setText(text);
            info_h.setType("heart");
            heart=gson.toJson(info_h);
        }
        send(heart);
    }

    public void sendOrder(){
    }

    public void sendOrderTips(){

    }

    public void send(String message) {
        // When no socket exists the message is silently dropped, with no queueing and no error.
        if (webSocket != null) {
            webSocket.send(message);
            Log.i("test21","message="+message);
        }
    }

    public boolean isConnect(){
        // True only after onOpen and before onClosed, onFailure or disconnect; a socket object
        // alone is not enough.
        return webSocket != null && isconnect;
    }

    public void disconnect() {
        if (webSocket != null) {
            isconnect=false;
            handler.removeCallbacksAndMessages(null);
            // 1000 is the WebSocket normal-closure code. Setting webSocket to null afterwards
            // makes later send calls no-ops.
            webSocket.close(1000, "Goodbye");
            webSocket=null;
        }
    }
}
